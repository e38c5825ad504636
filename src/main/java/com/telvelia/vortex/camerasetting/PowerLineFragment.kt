/*
 * Shows a screen where the user picks a power line frequency of 50 or 60 and saves it, with
 * Compose content hosted in a data-bound fragment layout. Tapping a row writes the number into the
 * activity-scoped view model's powerLineFrequency. Each row reads that same value to decide
 * whether it is marked selected. Save sends the value to the device through setPowerLineFrequency
 * and then leaves the screen. A full-screen overlay built by FullScreenLoading is shown or hidden
 * from the view model's isLoading flag.
 */
package com.telvelia.vortex.camerasetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.compose.MenuRow
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.databinding.FragmentPowerLineBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

class PowerLineFragment: Fragment() {

    /**
     * Scoped to the activity, so this fragment shares device, powerLineFrequency and isLoading
     * with other fragments of the same activity. A value picked here stays in the view model after
     * close, because the close action only pops the back stack and does not reset it.
     */
    private val cameraSettingViewModel: CameraSettingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentPowerLineBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_power_line, container, false)
        binding.lifecycleOwner = this // this refers to the Fragment

        binding.composeView.setContent {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(id = R.color.surface02))
            ) {
                // All five children are placed in this one parent. The loading layer is declared
                // last, so Compose paints it over the bar, menu and text.
                val (navigationBar, spacer, settingsMenuColumn, loadingIcon, descriptionText) = createRefs()

                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .constrainAs(navigationBar) {
                            // Only the top edge is linked, so the bar's horizontal position comes
                            // from fillMaxWidth rather than from start/end constraints.
                            top.linkTo(parent.top)
                        }
                ) {
                    NavigationBar(
                        title = stringResource(id = R.string.PowerLineFrequency),
                        actionText = stringResource(id = R.string.save),
                        closeOnClick = {
                            binding.composeView.findNavController().popBackStack()
                        },
                        actionOnClick = {
                            CoroutineScope(Dispatchers.Main).launch {
                                try {
                                    // The pop on the next line runs only if this call returns
                                    // without throwing. Any exception skips navigation and goes to
                                    // the alert branch instead. The value sent is whatever
                                    // powerLineFrequency holds at the moment Save is tapped.
                                    cameraSettingViewModel.setPowerLineFrequency(cameraSettingViewModel.device, 1, cameraSettingViewModel.powerLineFrequency.value)
                                    binding.composeView.findNavController().popBackStack()
                                } catch (e: Exception) {
                                    // If the fragment is no longer attached when the save fails,
                                    // there is no context. In that case no alert is shown and
                                    // nothing pops the back stack.
                                    val ctx = context ?: return@launch
                                    // Passes a callback that pops the back stack, so leaving the
                                    // screen after a failure depends on when AlertUtility invokes
                                    // it.
                                    AlertUtility.showFailToConnectServerAlert(ctx, ctx.getString(R.string.failed_to_save)) {
                                        binding.composeView.findNavController().popBackStack()
                                    }
                                }
                            }
                        },
                        isEnableActionClick = true
                    )
                }

                // Fixed 56dp gap that pushes the menu below the navigation bar.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .constrainAs(spacer) {
                            top.linkTo(navigationBar.bottom)
                        }
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(colorResource(id = R.color.gray))
                        .constrainAs(settingsMenuColumn) {
                            top.linkTo(spacer.bottom)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Tapping stores 50 in the shared view model. The row counts as selected only
                    // when the stored value equals 50 exactly, so any value other than 50 or 60
                    // leaves both rows unselected.
                    MenuRow(
                        null,
                        null,
                        description = stringResource(id = R.string._50Hz),
                        isSelected = cameraSettingViewModel.powerLineFrequency.value == 50,
                        showDivider = true,
                        onClick = {
                            cameraSettingViewModel.powerLineFrequency.value = 50
                        }
                    )

                    // Mirrors the 50Hz row with 60. It has no divider because it is the last row
                    // in the column.
                    MenuRow(
                        null,
                        null,
                        description = stringResource(id = R.string._60Hz),
                        isSelected = cameraSettingViewModel.powerLineFrequency.value == 60,
                        showDivider = false,
                        onClick = {
                            cameraSettingViewModel.powerLineFrequency.value = 60
                        }
                    )
                }

                Text(
                    text = stringResource(id = R.string.powerLineFrequencyDescription),
                    modifier = Modifier
                        .fillMaxHeight()
                        .constrainAs(descriptionText) {
                            // Hangs the description 12dp below the menu. Its top depends on the
                            // column's wrapped height, so adding rows moves the text down.
                            top.linkTo(settingsMenuColumn.bottom, margin = 12.dp)
                            start.linkTo(parent.start, margin = 16.dp)
                            end.linkTo(parent.end, margin = 16.dp)

                            // The text spans between the two 16dp margins rather than its
                            // intrinsic width, so long strings wrap inside them.
                            width = Dimension.fillToConstraints
                        },
                    color = colorResource(id = R.color.text01),
                )

                /**
                 * Loading icon
                 */
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .constrainAs(loadingIcon) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)

                            // The flag is read when the constraints are built, and the overlay is
                            // switched between Visible and Invisible rather than removed.
                            visibility = if (cameraSettingViewModel.isLoading.value) {
                                Visibility.Visible
                            }
                            else {
                                Visibility.Invisible
                            }
                        }
                ) {
                    FullScreenLoading()
                }
            }
        }

        // Returns the inflated layout root, which contains the composeView given the content
        // above.
        return binding.root
    }
}

/**
 * Draws a black layer at 60% alpha over all the space it is given, with a 44dp circular indicator
 * in the loading colour. The indicator is centred by linking all four of its edges to the
 * parent's.
 */
@Composable
fun FullScreenLoading() {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                colorResource(R.color.black).copy(alpha = 0.6f)
            )
    ) {
        val (indicator) = createRefs()
        CircularProgressIndicator(
            modifier = Modifier
                .size(44.dp)
                .constrainAs(indicator) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }


            , color = colorResource(R.color.loading)
        )
    }



}
