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

class DeviceEventSearchFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so search state outlives this fragment while the picker is
     * shown and after returning.
     */
    private val viewModel by activityViewModels<SearchMessageViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(
            inflater,
            R.layout.fragment_mesaage_compose,
            container,
            false
        )

        binding.lifecycleOwner = this

        binding.composeView.setContent {
            // The trailing lambda opens the device event picker, passing no arguments.
            DeviceEventSearchScreen(viewModel) {
                findNavController().safeNavigate(
                    R.id.action_deviceEventSearchFragment_to_deviceEventPickerFragment,
                    null,
                    defaultNavOptions()
                )
            }
        }

        return binding.root
    }
}
