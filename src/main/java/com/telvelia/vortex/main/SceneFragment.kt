/*
 * Inflates the scene layout through data binding and passes it the activity-scoped MainViewModel
 * and OutdatedFirmwareManager. It also wires the toolbar's side menu button to open the host
 * activity's drawer from the start edge.
 */
package com.telvelia.vortex.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentSceneBinding
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager

class SceneFragment : Fragment() {

  /**
   * activityViewModels scopes this to the host activity, so the fragment shares the same instance
   * as the activity and its other fragments.
   */
  private val mainViewModel: MainViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned view to the container
    // itself.
    val binding: FragmentSceneBinding =
      DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_scene,
        container,
        false
      )
    binding.run {
      mainViewModel = this@SceneFragment.mainViewModel
      // Setting the lifecycle owner lets LiveData expressions in the layout refresh on their own.
      lifecycleOwner = this@SceneFragment
      outdatedFirmwareManager = OutdatedFirmwareManager
      sceneCollapsingToolbar.sideMenuButton.setOnDebounceClick {
        onSideMenuButtonClick(this@SceneFragment, it)
      }
    }
    return binding.root
  }

  companion object {
    /**
     * Finds the drawer by id on the activity; if the fragment is detached or no drawer exists, the
     * click does nothing.
     */
    private fun onSideMenuButtonClick(fragment: SceneFragment, v: View) =
      fragment.activity?.apply {
        findViewById<DrawerLayout?>(R.id.drawerLayout)?.openDrawer(GravityCompat.START)
      }
  }
}
