package com.telvelia.vortex.main.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.defaultNavOptions
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.databinding.FragmentMesaageComposeBinding

/**
 * Scoped to the activity, so every fragment in the same activity using activityViewModels() gets
 * this same SearchMessageViewModel instance and its search state.
 */
class AccessPointSearchFragment : Fragment() {
    private val viewModel: SearchMessageViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(
            inflater,
            R.layout.fragment_mesaage_compose,
            container,
            false
        ).apply {
            // Without a lifecycle owner, LiveData bound in the layout would never push updates to
            // the views.
            lifecycleOwner = this@AccessPointSearchFragment
            composeView.setContent {
                SearchScreen(viewModel) {
                    findNavController().safeNavigate(
                        R.id.action_accessPointSearchFragment_to_accessPointPickerFragment,
                        null,
                        defaultNavOptions()
                    )
                }
            }
        }
        return binding.root
    }
}
