/*
 * Fills the side menu header with the organization name and uses its first letter as the headshot
 * text. For owners or admins, it also shows the switch-organization button and makes the
 * organization info area open OrganizationInfoActivity.
 */
package com.telvelia.vortex.main

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.telvelia.vortex.R
import com.telvelia.vortex.common.PrivilegeProvider
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.organizationInfo.OrganizationInfoActivity

class OrganizationNameHandler(private val activity: MainActivity) : (String) -> Unit {
  override fun invoke(organizationName: String) {
    with(activity.binding.sideMenu.sideMenu.getHeaderView(0)) {
      // An empty name leaves the header unchanged, which also keeps first() from throwing on an
      // empty string.
      if (organizationName.isNotEmpty()) {
        findViewById<TextView>(R.id.organizationNameTextView).text = organizationName
        // For example, a name starting with Z puts "Z" in the headshot.
        findViewById<TextView>(R.id.headShotTextView).text = organizationName.first().toString()
        // Other users get no visibility change and no click listener here, so the button keeps
        // whatever visibility it already had.
        if (PrivilegeProvider.isOrganizationOwnerOrAdmin()) {
          findViewById<ImageButton>(R.id.switchOrganizationImageButton).visibility = View.VISIBLE
          findViewById<View>(R.id.organizationInfo).apply {
            setOnDebounceClick { onOrganizationInfoClick(activity, it) }
          }
        }
      }
    }
  }

  companion object {
    private fun onOrganizationInfoClick(activity: MainActivity, v: View) {
      // The drawer is closed before the new activity starts, so the side menu is not left open
      // behind it.
      activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
      activity.startActivity(Intent(activity, OrganizationInfoActivity::class.java))
    }
  }
}
