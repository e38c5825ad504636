/*
 * Fills one pager page with a grid of LiveViewFragment children, taking the page index from its
 * "page" argument and the column and child count from the shared view model's current layout, each
 * falling back to 1.
 */
package com.telvelia.vortex.multichannel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.gridlayout.widget.GridLayout
import com.telvelia.vortex.R
import com.telvelia.vortex.databinding.FragmentLiveViewPageBinding

class LiveViewPageFragment : Fragment() {
  private val viewModel by activityViewModels<MultiChannelViewModel>()
  private lateinit var gridLayout: GridLayout
  private var page = -1

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    page = requireArguments().getInt("page")

    val binding = DataBindingUtil.inflate<FragmentLiveViewPageBinding>(
      inflater,
      R.layout.fragment_live_view_page,
      container,
      false
        )
    binding.lifecycleOwner = this
    gridLayout = binding.gridLayout
    gridLayout.columnCount = viewModel.currentLayout.value?.column ?: 1
    val count = viewModel.currentLayout.value?.count ?: 1
    val fragmentManager = childFragmentManager

    fragmentManager.beginTransaction().apply {
      // Child fragments already in the child manager are removed in the same transaction, so after
      // commit the grid holds just the count new children.
      fragmentManager.fragments.forEach {
        remove(it)
      }
      for (i in 0 until count) {
        add(R.id.gridLayout, LiveViewFragment().apply {
          arguments = Bundle(1).apply {
            putInt("page", page)
            // Positions run consecutively across pages: with count 4, page 2 holds positions 8 to
            // 11.
            putInt("position", page * count + i)
          }
        }, null)
      }
      commit()
    }
    return binding.root
  }
}
