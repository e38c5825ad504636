/*
 * Builds the organization info view from a data-binding layout and fills it in from RemoteConfig
 * feature flags and OrganizationInfo. It binds the view model shared with the hosting activity and
 * wires the close and upgrade buttons through setOnDebounceClick to the two handler methods.
 */
package com.telvelia.vortex.organizationInfo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvelia.vortex.R
import com.telvelia.vortex.RemoteConfig
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentOrganizationInfoBinding
import com.telvelia.vortex.upgradeorganization.UpgradeOrganizationActivity

class OrganizationInfoFragment : Fragment() {
    private val mViewModel: OrganizationInfoViewModel by activityViewModels()

    fun onUpgradeClick(view: View) {
        Analytics.track("global:upgrade")
        startActivity(Intent(activity, UpgradeOrganizationActivity::class.java))
    }

    fun onCloseClick(view: View) {
        // Finishes the whole hosting activity, not just this fragment, and does nothing when no
        // activity is attached.
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentOrganizationInfoBinding = FragmentOrganizationInfoBinding.inflate(
            inflater, container, false
        )

        // The three region views are shown or hidden together, and only when the multiple storage
        // location flag is on.
        if (RemoteConfig.featureMultipleStorageLocation) {
            binding.regionTitle.visibility = View.VISIBLE
            binding.regionContent.visibility = View.VISIBLE
            binding.regionDesc.visibility = View.VISIBLE
        } else {
            binding.regionTitle.visibility = View.GONE
            binding.regionContent.visibility = View.GONE
            binding.regionDesc.visibility = View.GONE
        }

        // A free plan is labelled Unlicensed; any other plan is labelled Licensed.
        binding.organizationTypeText.setText(
            getString(
                if (OrganizationInfo.isFreePlan) {
                    R.string.Unlicensed
                } else {
                    R.string.Licensed
                }
            )
        )

        // The upgrade block needs both the feature flag and a free plan, so a licensed
        // organization never sees it.
        binding.upgrade.root.visibility = if (RemoteConfig.featureUpgradeOrganizationPlan && OrganizationInfo.isFreePlan)
            View.VISIBLE else View.GONE

        // Setting the lifecycle owner lets the binding observe lifecycle-aware data for this
        // fragment.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        binding.close.setOnDebounceClick { onCloseClick(it) }

        binding.upgrade.upgradeButton.setOnDebounceClick { onUpgradeClick(it) }
        return binding.root
    }
}
