/*
 * Supplies the pager with one LiveViewPageFragment per page, passing its index in the "page"
 * argument.
 */
package com.telvelia.vortex.multichannel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class LiveViewPagerAdapter(fragmentManager: FragmentManager, val viewModel: MultiChannelViewModel) : FragmentStatePagerAdapter(fragmentManager) {
  /**
   * Reports no pages until totalPage has a value.
   */
  override fun getCount() = viewModel.totalPage.value ?: 0
  override fun getItem(position: Int): Fragment = LiveViewPageFragment().apply {
    arguments = Bundle(1).apply {
      putInt("page", position)
    }
  }
}
