/*
 * Builds the Help screen as a Compose layout hosted inside a data-binding view. onCreateView
 * inflates the binding and sets the compose content: a navigation bar whose close action finishes
 * the hosting activity, then a block of rows shown only when the shared feature toggle allows
 * help. That block holds tutorial and FAQ rows, each logging an analytics event and then opening a
 * web page in an external viewer, and a row that navigates to the feedback screen. A version row
 * is always shown, and repeated taps switch its text between the plain version and the version
 * with build code.
 */
package com.telvelia.vortex.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.compose.BasicRow
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.databinding.FragmentComposeBinding

class HelpFragment : Fragment() {

    /**
     * The shared toggle instance is fetched once when the fragment is constructed; its canHelp
     * flag is read each time the content composes.
     */
    private val featureToggle = FeatureToggle.shared()

    /**
     * Formats version_s_s with a fixed version name and the flavor suffix.
     */
    fun getVersion() = getString(R.string.version_s_s, "1.39.0", FlavorConfig.VERSION_NAME_SUFFIX)
    /**
     * Uses the same two arguments as getVersion plus a build code as the third, so the two strings
     * differ and the version row's equality check can tell them apart.
     */
    fun getVersionWithCode() = getString(R.string.version_s_s_s, "1.39.0", FlavorConfig.VERSION_NAME_SUFFIX, "86")
    private fun canShowHelp() = featureToggle.canHelp

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        val binding = FragmentComposeBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@HelpFragment
            composeView.setContent {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(colorResource(id = R.color.surface02)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    NavigationBar(
                        stringResource(R.string.help),
                        false,
                        closeOnClick = { activity?.finish() },
                    )
                    // When this is false, only the navigation bar, the 56dp spacer and the version
                    // row are shown.
                    if (canShowHelp()) {
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp))
                        BasicRow(
                            title = stringResource(R.string.Tutorial),
                            icon = R.drawable.icon_general_new_tab_solid,
                        ) {
                            // The event is flushed right after tracking and before the external
                            // viewer is started.
                            Analytics.track("help:tutorial")
                            Analytics.flush()
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/@example-channel"))
                            startActivity(intent)
                        }
                        BasicRow(
                            title = stringResource(R.string.faq),
                            icon = R.drawable.icon_general_new_tab_solid,
                            showDivider = false,
                        ) {
                            Analytics.track("help:faq")
                            Analytics.flush()
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/hc/en-001/sections/16268878708633-product"))
                            startActivity(intent)
                        }
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .height(16.dp))
                        BasicRow(
                            title = stringResource(R.string.send_feedback),
                            icon = R.drawable.icon_general_arrow_right_solid,
                            showDivider = false,
                            testTag = "helpAndFeedback",
                        ) {
                            // Uses the same nav-graph action id that HelpFragmentDirections wraps.
                            findNavController().safeNavigate(R.id.action_helpFragment_to_feedbackFragment)
                        }
                    }
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp))
                    var clickTimes = 0
                    // remember keeps the shown text across recompositions; it starts as the plain
                    // version.
                    var description by remember { mutableStateOf(getVersion()) }
                    BasicRow(
                        title = stringResource(R.string.version),
                        description = description,
                        showDivider = false,
                    ) {
                        // Every third tap toggles between the plain version and the version with build code
                        clickTimes += 1
                        if (clickTimes >= 3) {
                            clickTimes = 0
                            // The decision compares the current text with getVersion(): plain
                            // becomes version-with-code, and anything else goes back to plain.
                            description = if (description == getVersion()) getVersionWithCode() else getVersion()
                        }
                    }
                }
            }
        }
        return binding.root
    }
}
