/*
 * Inflates the feedback-success layout with data binding and, on a debounced tap of its close
 * view, pops the navigation back stack down to the help destination.
 */
package com.telvelia.vortex.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentFeedbackSuccessBinding

class FeedbackSuccessFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentFeedbackSuccessBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_feedback_success, container, false
        )
        // Lets LiveData expressions in the layout observe with this fragment as their lifecycle
        // owner.
        binding.lifecycleOwner = this
        binding.close.setOnDebounceClick { onCloseClick(it) }
        return binding.root
    }

    private fun onCloseClick(view: View?) {
        // Passing false for inclusive keeps helpFragment on the stack as the visible screen, while
        // every destination above it, this one included, is removed.
        findNavController()
            .popBackStack(R.id.helpFragment, false)
    }
}
