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

class AccessGroupSearchFragment : Fragment() {

    /**
     * The view model is scoped to the activity, so this screen shares one SearchMessageViewModel
     * instance with the other fragments of that activity.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentMesaageComposeBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mesaage_compose, container, false
        )
        binding.lifecycleOwner = this

        // The UI is Compose content hosted in the inflated layout. Its callback goes to the access
        // group picker through safeNavigate with the default nav options.
        binding.composeView.setContent {
            AccessGroupSearchScreen(viewModel) {
                findNavController().safeNavigate(
                    R.id.action_accessGroupSearchFragment_to_accessGroupPickerFragment,
                    null,
                    defaultNavOptions()
                )
            }
        }
        return binding.root
    }
}
