package com.telvelia.vortex.main.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.defaultNavOptions
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.databinding.FragmentMesaageComposeBinding

class SystemEventPickerFragment : Fragment() {
    /**
     * Shared at activity scope, so selections made here survive navigating to the search screens
     * and back.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(
            inflater,
            R.layout.fragment_mesaage_compose,
            container,
            false
        ).apply {
            // The caller can ask for the displayed event list to be refreshed
            if(this@SystemEventPickerFragment.arguments?.getString("sourceFragment").toBoolean()){
                // A missing or non-"true" argument reads as false and skips this. The display list
                // is refreshed before the select-all state is recomputed from it.
                this@SystemEventPickerFragment.viewModel.applySystemEventDisplay()
                this@SystemEventPickerFragment.viewModel.toggleSystemEventSelectAll()
            }
            viewModel = this@SystemEventPickerFragment.viewModel
            // Without a lifecycle owner, LiveData bound in the layout would not update.
            lifecycleOwner = this@SystemEventPickerFragment
        }

        binding.composeView.setContent {
            Column(
                modifier = Modifier.background(colorResource(R.color.surface02)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val navigationBarTitle = stringResource(R.string.message_event_type)
                val navigationBarRightText = stringResource(R.string.save)
                // Recomputed on every recomposition and passed to the navigation bar along with
                // the Save handlers.
                var hasSelectedSystemEvent = viewModel.systemEventDisplay.any {
                    it.attribute.selectedType.value == SelectedType.SELECTED
                }

                // The left action returns without saving. The right action commits the selection
                // first.
                NavigationBar(navigationBarTitle,true, navigationBarRightText,
                    { findNavController().safeNavigate(
                        R.id.action_systemEventPickerFragment_to_searchMessageFragment,null,defaultNavOptions()
                    ) },
                    {
                        // Selection is committed before the content is rebuilt, and both happen
                        // before navigating, so the search screen sees the new values.
                        viewModel?.updateSystemEventSelected()
                        viewModel.updateSystemEventContent()
                        findNavController().safeNavigate(
                            R.id.action_systemEventPickerFragment_to_searchMessageFragment,null,defaultNavOptions()
                        )
                    },
                    hasSelectedSystemEvent
                )

                SystemEventSearchBlock {
                    findNavController().safeNavigate(
                        R.id.action_systemEventPickerFragment_to_systemEventSearchFragment,null,defaultNavOptions())
                }

                SystemEventSelectAllButton(viewModel)

                LazyColumn(contentPadding = PaddingValues(vertical = 16.dp)) {
                    // Rows are keyed by position, so the click index must still match
                    // systemEventDisplay when it fires.
                    items(viewModel?.systemEventDisplay!!.size){ itemIndex->
                        SystemEventRowItem(viewModel?.systemEventDisplay!![itemIndex]) {
                            viewModel?.selectSystemEvent(itemIndex)
                            // Each single toggle may change whether everything is selected.
                            viewModel.toggleSystemEventSelectAll()
                        }
                    }

                }

            }
        }


        return binding.root
    }
}
