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

class AccessEventSearchFragment : Fragment() {

    /**
     * activityViewModels shares one SearchMessageViewModel with other fragments in the same
     * activity, so search state survives navigation between them.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(
            inflater,
            R.layout.fragment_mesaage_compose,
            container,
            false
        )

        // This lets the layout's bindings follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        // The screen gets only this callback, not the NavController. Navigation runs only when the
        // screen calls it.
        binding.composeView.setContent {
            AccessEventSearchScreen(
                viewModel,
                {
                    findNavController().safeNavigate(
                        R.id.action_accessEventSearchFragment_to_accessEventPickerFragment,
                        null,
                        defaultNavOptions()
                    )
                }
            )
        }

        return binding.root
    }
}
