/*
 * Builds the message center screen by inflating a data-bound layout tied to the activity's shared
 * MainViewModel, then filling a ViewPager2 with message tabs chosen by the organization's plan and
 * linking it to the toolbar's TabLayout. Toolbar buttons appear only when feature toggles allow
 * them. The snooze-rule button is refreshed whenever the snooze rule manager signals an update.
 * Tab selections are reported to analytics, and the side menu button opens the host activity's
 * drawer.
 */
package com.telvelia.vortex.main.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telvelia.vortex.R
import com.telvelia.vortex.alarm.AlarmSettingListActivity
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.SnoozeRuleManager
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentMessageCenterBinding
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager
import com.telvelia.vortex.main.MainViewModel
import com.telvelia.vortex.main.message.snoozerule.SnoozeRuleListActivity
import com.telvelia.vortex.widget.SimpleOnTabSelectedListener

class MessageCenterFragment : Fragment() {

    private val featureToggle = FeatureToggle.shared()
    private val snoozeRuleManager = SnoozeRuleManager.shared()
    /**
     * Scoped to the host activity, so this fragment shares one MainViewModel instance with the
     * activity and its other fragments.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentMessageCenterBinding.inflate(inflater, container, false).apply {
            mainViewModel = this@MessageCenterFragment.mainViewModel
            // Setting a lifecycle owner lets LiveData expressions in the layout update the views
            // on their own.
            lifecycleOwner = this@MessageCenterFragment
            outdatedFirmwareManager = OutdatedFirmwareManager
        }

        viewPager = binding.pager

        if (featureToggle.alarmSetting()) {
            binding.messageCollapsingToolbar.alarmSettingsButton.apply {
                visibility = View.VISIBLE
                setOnDebounceClick(::openAlarmSettings)
            }
        }

        if (featureToggle.canSnoozeMessage()) {
            // Observed with the view's lifecycle so the observer is dropped when the view is
            // destroyed. The emitted value is ignored, and the rule count is re-read from the
            // manager on each update.
            snoozeRuleManager.updated.observe(viewLifecycleOwner) {
                binding.messageCollapsingToolbar.snoozeRuleButton.apply {
                    val size = snoozeRuleManager.snoozeRuleList.size
                    // With zero rules the button is hidden; otherwise it shows the count as a
                    // badge, e.g. 3 rules give badge 3.
                    if (size == 0) visibility = View.GONE
                    else {
                        visibility = View.VISIBLE
                        badgeValue = size
                        setOnDebounceClick (::openSnoozeRuleList)
                    }
                }
            }
        }

        val tabs: Array<MessageTab>
        val tabTitles: Array<Int>
        val tabIds: Array<Int>

        // The three arrays are index-aligned: pager position i uses tabs[i], tabTitles[i] and
        // tabIds[i]. Free plans get only Device and System, while other plans take every
        // MessageTab value and rely on its order being Device, System, Access.
        if (!OrganizationInfo.isFreePlan()) {
            tabs = MessageTab.values()
            tabTitles = arrayOf(R.string.tab_device, R.string.tab_system, R.string.tab_access)
            tabIds = arrayOf(R.id.deviceTab, R.id.systemTab, R.id.accessTab)
        } else {
            tabs = arrayOf(MessageTab.Device, MessageTab.System)
            tabTitles = arrayOf(R.string.tab_device, R.string.tab_system)
            tabIds = arrayOf(R.id.deviceTab, R.id.systemTab)
        }

        viewPager.adapter = MessagePagerAdapter(this, tabs)

        tabLayout = binding.messageCollapsingToolbar.tabLayout

        binding.messageCollapsingToolbar.sideMenuButton.setOnDebounceClick(::openDrawer)

        // Called for each pager position. For example, position 1 on a free plan gets id systemTab
        // and the tab_system title.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.id = tabIds[position]
            tab.text = getText(tabTitles[position])
        }.attach()

        tabLayout.addOnTabSelectedListener(object : SimpleOnTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are told apart by the ids given in the mediator, not by position, so the
                // mapping holds on both plans. A null tab matches no branch and tracks nothing.
                when (tab?.id) {
                    R.id.deviceTab -> {
                        Analytics.track("msg:device_tab")
                    }
                    R.id.systemTab -> {
                        Analytics.track("msg:system_tab")
                    }
                    R.id.accessTab -> {
                        Analytics.track("msg:accessctrl_tab")
                    }
                }
            }
        })

        return binding.root
    }

    private fun openAlarmSettings(view: View) {
        Analytics.track("system:alarm_mgt")
        startActivity(Intent(requireContext(), AlarmSettingListActivity::class.java))
    }

    private fun openSnoozeRuleList(view: View) {
        startActivity(Intent(requireContext(), SnoozeRuleListActivity::class.java))
    }

    private fun openDrawer(view: View) {
        // Does nothing if the fragment is detached or the activity has no drawerLayout view;
        // otherwise the drawer slides in from the start edge.
        activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.openDrawer(GravityCompat.START)
    }
}
