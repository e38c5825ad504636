package com.telvelia.vortex.main.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import com.telvelia.vortex.compose.NoSearchResult
import com.telvelia.vortex.databinding.FragmentMesaageComposeBinding

class AccessPointPickerFragment :Fragment() {

    /**
     * Activity-scoped, so the picker, the search screen and the message screen share one selection
     * state across navigation.
     */
    internal val viewModel: SearchMessageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(
            inflater,
            R.layout.fragment_mesaage_compose, container, false
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Only when opened without a sourceFragment argument is the display list rebuilt and
        // select-all synced; with one, the current display and its selections are kept.
        if (this.arguments?.getString("sourceFragment").isNullOrEmpty()) {
            viewModel.applyAccessPointDisplay()
            viewModel.toggleAccessPointSelectAll()
        }

        binding.composeView.setContent{
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val title = stringResource(R.string.Access_control_point)
                val doneText = stringResource(R.string.save)

                val onBackClick:()->Unit = {
                    findNavController().safeNavigate(
                        R.id.action_accessPointPickerFragment_to_searchMessageFragment,
                        null,
                        defaultNavOptions()
                    )
                }

                // Unlike back, save runs these three view-model updates, in this order, before
                // returning to the message search.
                val onDoneClick:()->Unit = {
                    viewModel.updateAccessPointSelected()
                    viewModel.updateAccessPointContent()
                    viewModel.checkEnableGroupByDisplay()
                    findNavController().safeNavigate(
                        R.id.action_accessPointPickerFragment_to_searchMessageFragment,
                        null,
                        defaultNavOptions()
                    )
                }

                // Save is enabled only while at least one access point is selected
                val enableDone:Boolean =  viewModel.accessPointDisplay.any {
                    AccessPointItemUtils.selectedType(it) == SelectedType.SELECTED
                }

                NavigationBar(title, true, doneText, onBackClick, onDoneClick, enableDone)
                // While there are no control points, only the empty-result view shows, without
                // search or list.
                if(viewModel.isEmptyControlPoint().value){
                    NoSearchResult()
                } else {
                    SearchBlock(
                        onSearchBtnClick = {
                            findNavController().safeNavigate(
                                R.id.action_accessPointPickerFragment_to_accessPointSearchFragment,
                                null,
                                defaultNavOptions()
                            )
                        }
                    )
                    Column(
                        modifier = Modifier.background(colorResource(id = R.color.surface02)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SelectAllButton(viewModel)
                        LazyColumn {
                            // i is the position in the full accessPointDisplay list, so hidden
                            // rows still count; the view model is indexed by it, not by the
                            // visible position.
                            itemsIndexed(viewModel.accessPointDisplay) { i, item ->
                                if(item.attribute.visible.value) {
                                    AccessPointRowItem(
                                        item = item,
                                        onItemClick = {
                                            viewModel.selectAccessPoint(i)
                                            viewModel.toggleAccessPointSelectAll()
                                        },
                                        onExpandIconClick = { viewModel.setAccessPointExpanded(i) },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        return binding.root
    }

}
