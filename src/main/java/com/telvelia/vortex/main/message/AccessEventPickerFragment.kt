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
import androidx.compose.foundation.lazy.itemsIndexed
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
import kotlin.text.i_2

class AccessEventPickerFragment : Fragment() {

    /**
     * Scoped to the activity, so the selection is shared with the other fragments this screen
     * navigates to and from, and it lasts across those moves.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(
            inflater,
            R.layout.fragment_mesaage_compose, container, false
        )

        // The display list is rebuilt only when i_2.k accepts the "sourceFragment" argument.
        // Otherwise the current shared state is kept as it is.
        if (i_2.k(arguments?.getString("sourceFragment"))) {
            viewModel.applyAccessEventDisplay()
            // Called after the display list changes, both here and on each row tap.
            viewModel.toggleAccessEventSelectAll()
        }

        binding.viewModel = viewModel
        // Data binding needs a lifecycle owner to observe LiveData in the layout.
        binding.lifecycleOwner = this

        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.surface02)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Close goes back without calling the update methods, so picks made here are not
                // applied. Save applies them first, then goes back. isSaveDone is true only when
                // at least one entry is SELECTED.
                NavigationBar(
                    title = stringResource(R.string.message_event_type),
                    isSaveButtonVisible = true,
                    saveMenuTitle = stringResource(R.string.save),
                    close = {
                        findNavController().safeNavigate(
                            R.id.action_accessEventPickerFragment_to_searchMessageFragment,
                            null,
                            defaultNavOptions()
                        )
                    },
                    saveMenuItemClick = {
                        viewModel.updateAccessEventSelected()
                        viewModel.updateAccessEventContent()
                        findNavController().safeNavigate(
                            R.id.action_accessEventPickerFragment_to_searchMessageFragment,
                            null,
                            defaultNavOptions()
                        )
                    },
                    isSaveDone = viewModel.accessEventDisplay
                        .filter { it.attribute.selectedType.value == SelectedType.SELECTED }
                        .isNotEmpty()
                )
                AccessEventSearchBlock(
                    onStartForResult = {
                        findNavController().safeNavigate(
                            R.id.action_accessEventPickerFragment_to_accessEventSearchFragment,
                            null,
                            defaultNavOptions()
                        )
                    }
                )
                AccessEventSelectAllButton(
                    viewModel = viewModel
                )
                LazyColumn(
                    contentPadding = PaddingValues(
                        horizontal = 0.dp,
                        vertical = 16.dp
                    )
                ) {
                    // The index is a position in accessEventDisplay, so selectAccessEvent must
                    // index that same list.
                    itemsIndexed(viewModel.accessEventDisplay) { index, item ->
                        AccessEventRowItem(item) {
                            viewModel.selectAccessEvent(index)
                            viewModel.toggleAccessEventSelectAll()
                        }
                    }
                }
            }
        }
        return binding.root
    }
}
