/*
 * Shows or hides the nvrManagement menu item, and does nothing if the menu has no such item.
 */
package com.telvelia.vortex.main

import android.view.Menu
import com.telvelia.vortex.R

class NvrManagementVisibilityHandler(private val menu: Menu) : (Boolean) -> Unit {
  override fun invoke(shown: Boolean) {
    menu.findItem(R.id.nvrManagement)?.apply {
      isVisible = shown
    }
  }
}
