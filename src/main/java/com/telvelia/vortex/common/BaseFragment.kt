/*
 * Base fragment whose enabled back-press callback pops the navigation back stack. The callback is
 * tied to viewLifecycleOwner, so it is removed when the view is destroyed and added again for each
 * new view.
 */
package com.telvelia.vortex.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

open class BaseFragment: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
