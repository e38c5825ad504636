/*
 * Hosts the alarm management screen as a Compose NavHost with four routes: a list, a detail page,
 * and event and source lists reached from the detail page. One activity-scoped view model backs
 * every route: tapping a list item hands the item to the view model, and the detail, events and
 * sources routes read the chosen setting back from currentSetting. Each user action is sent to
 * Analytics before it is forwarded to the view model. Progress and exception dialogs are declared
 * after the NavHost, so they draw over whichever route is showing.
 */
package com.telvelia.vortex.alarm

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.compose.ExceptionDialog
import com.telvelia.vortex.compose.progress.ProgressDialog
import kotlinx.coroutines.launch

class AlarmSettingListActivity : BaseActivity() {
    /**
     * The viewModels() delegate scopes this instance to the activity, so every route below reads
     * and writes the same settingList and currentSetting.
     */
    private val viewModel: AlarmSettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isDetectCrash is set, onCreate returns before setContent and the activity shows no
        // content of its own.
        if (isDetectCrash) return
        setContent {
            val navController = rememberNavController()
            val coroutineScope = rememberCoroutineScope()
            NavHost(navController = navController, startDestination = "list") {
                composable("list") {
                    AlarmSettingList(
                        settings = viewModel.settingList,
                        onClose = { finish() },
                        onClick = {
                            Analytics.track("system:alarm_mgt:click_alarm")
                            viewModel.navigateDetail(this@AlarmSettingListActivity, it) {
                                // The route change lives inside the lambda given to
                                // navigateDetail, so "detail" is pushed only if and when the view
                                // model invokes it.
                                navController.navigate("detail")
                            }
                        },
                        onSwitch = { item, on ->
                            val mode = if (on) "on" else "off"
                            Analytics.track("system:alarm_mgt:alarm_toggle", mapOf("mode" to mode))
                            viewModel.switch(item, on)
                        },
                        onRefresh = { callback ->
                            coroutineScope.launch {
                                // refresh and callback run in sequence in one coroutine, so
                                // callback fires only after refresh has returned; the scope
                                // belongs to the composition and is cancelled when it leaves.
                                viewModel.refresh()
                                callback()
                            }
                        }
                    )
                }
                composable("detail") {
                    // A null currentSetting makes this route render nothing instead of failing.
                    viewModel.currentSetting?.let { setting ->
                        AlarmSettingDetail(
                            setting = setting,
                            onBack = { navController.popBackStack("list", false) },
                            onPause = { hours, minutes, idle ->
                                val type = if (idle) {
                                    "custom"
                                } else {
                                    // The pause label joins only the non-zero parts: 1 hour 30
                                    // minutes gives "1h30m", 0 hours 45 minutes gives "45m". When
                                    // idle is true the label is always "custom".
                                    buildString {
                                        if (hours != 0) {
                                            append("${hours}h")
                                        }
                                        if (minutes != 0) {
                                            append("${minutes}m")
                                        }
                                    }
                                }
                                Analytics.track("system:alarm_mgt:pause_alarm_final", mapOf("type" to type))
                                viewModel.pauseAlarmSetting(setting, hours, minutes)
                            },
                            onResume = {
                                Analytics.track("system:alarm_mgt:pause_alarm_delete")
                                AlertUtility.showResumeAlarmAlert(this@AlarmSettingListActivity) {
                                    // These two steps run only if showResumeAlarmAlert invokes
                                    // this callback, so both the final event and the resume wait
                                    // on that alert.
                                    Analytics.track("system:alarm_mgt:pause_alarm_delete_final")
                                    viewModel.resumeAlarmSetting(setting)
                                }
                            },
                            onEvents = { navController.navigate("events") },
                            onSources = { navController.navigate("sources") }
                        )
                    }
                }
                // popBackStack("detail", false) pops every entry above detail and leaves detail
                // itself on the stack. The sources route below does the same.
                composable("events") {
                    viewModel.currentSetting?.let { setting ->
                        EventList(
                            setting = setting,
                            onBack = { navController.popBackStack("detail", false) }
                        )
                    }
                }
                composable("sources") {
                    viewModel.currentSetting?.let { setting ->
                        SourceList(
                            setting = setting,
                            onBack = { navController.popBackStack("detail", false) }
                        )
                    }
                }
            }
            // Both dialogs sit outside the NavHost, so their visibility depends only on view model
            // state, not on the current route.
            ProgressDialog(visibleState = viewModel.progress)
            ExceptionDialog(exceptionState = viewModel.exceptionState)
        }
    }
}
