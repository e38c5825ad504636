/*
 * Shows the detail screen for one alarm setting: a back bar titled with the setting's name, then a
 * two-tab row whose selected index picks which body view is drawn below it. The caller's callbacks
 * pass straight through to the Information and PauseAlarm views. The only state held here is that
 * index, which is shared with TabRow as a mutable state object.
 */
package com.telvelia.vortex.alarm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.compose.NavBarBack
import com.telvelia.vortex.compose.TabRow

@Composable
fun AlarmSettingDetail(
    setting: SettingState,
    onBack: () -> Unit,
    onPause: (pauseType: Int, eventType: Int, canRecover: Boolean) -> Unit,
    onResume: () -> Unit,
    onEvents: () -> Unit,
    onSources: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.surface02))
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavBarBack(setting.name, false, onBack = onBack)

        val titles = listOf(stringResource(R.string.Information), stringResource(R.string.Pause_alarm))
        // Starts on the Information tab (index 0); remember keeps the index across recompositions
        // but resets it if this composable leaves the composition.
        val selectedTab = remember { mutableIntStateOf(0) }

        TabRow(
            selectedState = selectedTab,
            titles = titles,
            onTabClick = {
                if (it == 1) {
                    // Only the pause tab (index 1) is tracked; clicks on Information send no
                    // event.
                    Analytics.track("system:alarm_mgt:pause_alarm")
                }
            }
        )

        // Indexes 0 and 1 follow the order of titles; any other value draws no body below the
        // tabs.
        when (selectedTab.intValue) {
            0 -> Information(setting, onEvents, onSources)
            1 -> PauseAlarm(setting, onPause, onResume)
        }
    }
}
