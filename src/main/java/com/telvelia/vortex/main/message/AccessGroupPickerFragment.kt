package com.telvelia.vortex.main.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.defaultNavOptions
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.databinding.FragmentMesaageComposeBinding

class AccessGroupPickerFragment : Fragment() {

    /**
     * Shared at activity scope, so the selection survives navigation to the search and message
     * screens.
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
        ).also {
            // String?.toBoolean() is true only for "true", ignoring case, so a missing argument
            // leaves the current display and selection as they are. This runs on every view
            // creation, including a return from the search screen.
            if (arguments?.getString("sourceFragment").toBoolean()) {
                viewModel.applyAccessGroupDisplay()
                // Called after every change to the display or selection, here and in the row
                // click, so the select-all button matches the rows.
                viewModel.toggleAccessGroupSelectAll()
            }
            it.viewModel = viewModel
            // Data binding needs a lifecycle owner to observe LiveData in the layout.
            it.lifecycleOwner = this
            it.composeView.setContent {
                Column(
                    modifier = Modifier
                        .background(colorResource(id = R.color.surface02)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Save is enabled only while at least one row is SELECTED.
                    val selectCount = viewModel.accessGroupDisplay.filter {
                        it.attribute.selectedType.value == SelectedType.SELECTED
                    }
                    // Only Save calls the two update methods before navigating. Cancel navigates
                    // without them.
                    NavigationBar(
                        isCheck = true,
                        title = stringResource(id = R.string.associated_site),
                        actionText = stringResource(id = R.string.save),
                        onCancel = {
                            findNavController().safeNavigate(
                                R.id.action_accessGroupPickerFragment_to_searchMessageFragment,
                                null,
                                defaultNavOptions()
                            )
                        },
                        onCheckClick = {
                            viewModel.updateAccessGroupSelected()
                            viewModel.updateAccessGroupContent()
                            findNavController().safeNavigate(
                                R.id.action_accessGroupPickerFragment_to_searchMessageFragment,
                                null,
                                defaultNavOptions()
                            )
                        },
                        isActionEnable = selectCount.isNotEmpty()
                    )
                    AccessGroupSearchBlock(
                        onClick = {
                            findNavController().safeNavigate(
                                R.id.action_accessGroupPickerFragment_to_accessGroupSearchFragment,
                                null,
                                defaultNavOptions()
                            )
                        }
                    )
                    AccessGroupSelectAllButton(viewModel)
                    LazyColumn {
                        val accessGroupDisplay = viewModel.accessGroupDisplay
                        items(accessGroupDisplay.size) {
                            AccessGroupRowItem(accessGroupDisplay[it]) {
                                // Select first, so the select-all refresh sees the new row state.
                                viewModel.selectAccessGroup(it)
                                viewModel.toggleAccessGroupSelectAll()
                            }
                        }
                    }
                }
            }
        }

        return binding.root
    }
}
