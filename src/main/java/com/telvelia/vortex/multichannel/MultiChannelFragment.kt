/*
 * Runs the multichannel screen's navigation bar and its page pager, backed by the activity's
 * MultiChannelViewModel. Swiping reports the selected page to the view model, and the page counter
 * text follows currentPage. Choosing an entry in the layout bottom sheet calls switchLayoutTo. The
 * currentLayout observer then installs a fresh adapter, so each page is rebuilt with the new grid
 * and the current page is restored. The companion functions hold the click handling and take the
 * fragment explicitly.
 */
package com.telvelia.vortex.multichannel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.databinding.FragmentMultiChannelBinding
import com.telvelia.vortex.debug.Monitor
import com.telvelia.vortex.widget.ModalBottomSheet

class MultiChannelFragment : Fragment() {

  companion object {
    /**
     * Mirrors the activity's start-up: under the same STREAM_INFO flag the monitor is turned off
     * before the activity finishes.
     */
    fun onCloseClick(fragment: MultiChannelFragment, v: View) {
      if (DeveloperOptions.STREAM_INFO) {
        Monitor.enable(false)
      }
      fragment.requireActivity().finish()
    }

    fun onLayoutButtonClick(fragment: MultiChannelFragment, v: View) {
      fragment.apply {
        val modalBottomSheet = ModalBottomSheet().apply {
          setTitle(R.string.layout_title)
          val layouts = LayoutOption.values()
          val checked = fragment.viewModel.currentLayout.value
          // Items follow LayoutOption.values() order, so a list index maps straight back to a
          // layout, and the entry equal to the current layout is marked checked.
          val items = layouts.mapIndexed { index, layoutOption ->
            if (layoutOption == checked) {
              setItemChecked(index)
            }
            hashMapOf(
              "icon" to layoutOption.icon,
              "text" to fragment.getText(layoutOption.textRes)
                     )
          }
          setData(items)
          setOnItemSelectedListener { parent, view, position, id ->
            onLayoutItemSelected(layouts, fragment, parent, view, position, id)
          }
        }
        modalBottomSheet.show(parentFragmentManager, "ModalBottomSheet")
      }
    }

    fun onLayoutItemSelected(layouts: Array<LayoutOption>, fragment: MultiChannelFragment, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
      // Relies on position indexing the same array the items were built from.
      val layout = layouts[position]
      Analytics.track("view:change_layout", mapOf(
        "type" to layout.analyticsValue
                                                 ))
      fragment.viewModel.switchLayoutTo(layout)
    }
  }

  private val viewModel by activityViewModels<MultiChannelViewModel>()
  private lateinit var adapter: LiveViewPagerAdapter
  private lateinit var viewPager: ViewPager

  @SuppressLint("SetTextI18n")
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding = DataBindingUtil.inflate<FragmentMultiChannelBinding>(
      inflater,
      R.layout.fragment_multi_channel,
      container,
      false
        )
    binding.viewModel = viewModel
    binding.lifecycleOwner = this

    binding.navBar.action.visibility = View.GONE
    binding.navBar.title.text = viewModel.group.name

    val fm = childFragmentManager
    adapter = LiveViewPagerAdapter(fm, viewModel)
    viewPager = binding.pager
    // Keeps one page on each side alive, so neighbouring grids stay built.
    viewPager.offscreenPageLimit = 1
    viewPager.adapter = adapter
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {}
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
      override fun onPageSelected(position: Int) = viewModel.changePageTo(position)
    })

    viewModel.currentPage.observe(viewLifecycleOwner) {
      // currentPage is zero-based, so page 0 of 3 shows as 1 and 3.
      val page = viewModel.currentPage.value!! + 1
      val total = viewModel.totalPage.value
      binding.navBar.page.text = getString(R.string.page_number, page.toString(), total.toString())
    }
    viewModel.currentLayout.observe(viewLifecycleOwner) {
      // LiveData delivers the current layout as soon as this observer starts, so the adapter made
      // above is replaced straight away.
      adapter = LiveViewPagerAdapter(fm, viewModel)
      viewPager.adapter = adapter
      // currentPage must already hold a value here, or the !! throws.
      val page = viewModel.currentPage.value!!
      viewPager.setCurrentItem(page, false)
    }

    binding.navBar.close.setOnDebounceClick { v ->
      onCloseClick(this, v)
    }

    binding.navBar.action2.setOnDebounceClick { v ->
      onLayoutButtonClick(this, v)
    }

    return binding.root
  }
}
