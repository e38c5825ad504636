/*
 * Shows a screen whose only wired control is a back button that returns to the previous
 * destination by popping the navigation back stack. The layout is inflated through data binding.
 * Clicks pass through the debounce extension before onBackButtonClicked runs.
 */
package com.telvelia.vortex.adddevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseFragment
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentFindQrCodeBinding

class FindQrCodeFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentFindQrCodeBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_find_qr_code, container, false)
        binding.findTheCodeBackButton.setOnDebounceClick(::onBackButtonClicked)
        return binding.root
    }

    private fun onBackButtonClicked(v: View) {
        // popBackStack returns a Boolean that tells whether anything was popped, and that result
        // is ignored here.
        findNavController().popBackStack()
    }
}
