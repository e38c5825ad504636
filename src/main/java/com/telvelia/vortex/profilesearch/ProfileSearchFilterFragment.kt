/*
 * Shows a profile-search filter screen that lets the user pick a time window and then start a
 * search. Each time the view is created, it resets the window held in the activity-scoped view
 * model to end at the current instant. The Compose content is hosted in a data-binding layout. The
 * date-time picker reads and writes the view model's two state holders directly. The search button
 * launches the view model's search and leaves the screen.
 */
package com.telvelia.vortex.profilesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.minusHours
import com.telvelia.vortex.compose.DateTimePicker
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.compose.PrimaryNormalButton
import com.telvelia.vortex.compose.TitleRow
import com.telvelia.vortex.databinding.FragmentProfileSearchFilterBinding
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileSearchFilterFragment : Fragment() {

    /**
     * Scoped to the activity, so the same instance, and the search it runs, outlives this fragment
     * and is shared with any fragment of that activity that also uses activityViewModels.
     */
    private val viewModel: ProfileSearchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentProfileSearchFilterBinding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_profile_search_filter, container, false
            )

        // Lets LiveData expressions in the bound layout observe with this fragment's lifecycle.
        binding.lifecycleOwner = this

        // New state objects replace the old ones on every onCreateView, so returning to this
        // screen discards any earlier window; Instant.now() is read separately for start and end,
        // so the two are not taken from exactly the same instant.
        viewModel.profileSearchRecordsStartTime =
            mutableStateOf(Instant.now().minusHours(72L))
        viewModel.profileSearchRecordsEndTime = mutableStateOf(Instant.now())

        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(id = R.color.surface02)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NavigationBar(
                    title = stringResource(R.string.search),
                    true,
                    closeOnClick = {
                        binding.composeView.findNavController().popBackStack()
                    }
                )

                TitleRow(
                    title = stringResource(R.string.time_frame)
                )

                val activity = requireActivity()
                // Gets the same state holders assigned above, so edits made in the picker are what
                // faceProfileSearch later sees in the view model.
                DateTimePicker(
                    activity = activity,
                    startTime = viewModel.profileSearchRecordsStartTime,
                    endTime = viewModel.profileSearchRecordsEndTime
                )
                // Takes all leftover height in the outer column, pushing the button block to the
                // bottom edge.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(66.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PrimaryNormalButton(
                        text = stringResource(R.string.search),
                        onClick = {
                            CoroutineScope(Dispatchers.Main).launch {
                                // Runs in a newly created scope rather than one tied to the
                                // fragment, so the immediate popBackStack below does not cancel
                                // the search.
                                viewModel.faceProfileSearch()
                            }
                            binding.composeView.findNavController().popBackStack()
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
        return binding.root
    }
}
