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

class SystemEventSearchFragment : Fragment() {

    /**
     * Scoped to the host activity rather than this fragment, so search state outlives navigating
     * to the picker and back.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            group: ViewGroup?,
            bundle: Bundle?
    ): View =
            DataBindingUtil.inflate<FragmentMesaageComposeBinding>(inflater, R.layout.fragment_mesaage_compose, group, false)
                    .apply {
                        // Lets binding expressions in the layout observe LiveData under this
                        // fragment's lifecycle.
                        setLifecycleOwner(this@SystemEventSearchFragment)
                        composeView.setContent {
                            SystemEventSearchScreen(
                                    viewModel = viewModel,
                                    onSourceClick = {
                                        findNavController().safeNavigate(
                                                R.id.action_systemEventSearchFragment_to_systemEventPickerFragment,
                                                null,
                                                navOptions = defaultNavOptions()
                                        )
                                    }
                            )
                        }
                    }.root
}
