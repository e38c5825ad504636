/*
 * Hosts the screens for editing snooze rules on one device's message slot. It reads the device key
 * and message identifiers from the launching intent and builds a SnoozeRuleViewModel through its
 * factory. Compose navigation then shows a "main" list screen and a "setUntil" duration screen.
 * These two screens share the rule being edited through chosenRule. The view model's status
 * LiveData drives what happens after each request: a successful apply pops back to the list, and a
 * failed apply or delete shows an alert.
 */
package com.telvelia.vortex.main.message.snoozerule

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.amplifyframework.datastore.generated.model.SnoozeFor
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.SnoozeRuleItem
import com.telvelia.vortex.common.toUTCString
import com.telvelia.vortex.deletewarning.DeleteIntentExtras

class SnoozeRuleSettingsActivity : BaseActivity() {
    /**
     * Assigned in onCreate after the crash check, so it stays unassigned when isDetectCrash()
     * returns true.
     */
    lateinit var viewModel: SnoozeRuleViewModel

    /**
     * Picks the event name from snoozeFor: onlyMe sends msg:personal_snooze, and any other value
     * sends msg:personal_snooze_everyone. The type string is passed through unchanged.
     */
    private fun sendCreateSnoozeAnalytics(snoozeFor: SnoozeFor, type: String) {
        if (snoozeFor == SnoozeFor.onlyMe) {
            Analytics.track("msg:personal_snooze", mapOf(Pair("type", type)))
        }
        else {
            Analytics.track("msg:personal_snooze_everyone", mapOf(Pair("type", type)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here skips reading the extras, building the view model and setting content.
        if (isDetectCrash()) {
            return
        }

        //get extras provided by intent
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From TIRAMISU on, the key comes from DeleteIntentExtras.getDevicePrimaryKey. Earlier
            // releases read the "devicePK" extra directly.
            DeleteIntentExtras.getDevicePrimaryKey(intent) as Parcelable?
        } else {
            intent.getParcelableExtra<Parcelable>("devicePK")
        }
        // A missing devicePK, eventType or messageType extra throws at the !!, and a key of
        // another type fails the cast. Only ruleName may be null.
        val devicePK = parcelable!! as DevicePrimaryKey2
        val messageType = intent.getStringExtra("eventType")!!
        val alertRuleName = intent.getStringExtra("ruleName")
        val slotName = intent.getStringExtra("messageType")!!

        val organizationId = OrganizationInfo.organizationId
        val viewModelFactory = SnoozeRuleViewModelFactory(application, organizationId, devicePK, messageType, alertRuleName, slotName)
        // ViewModelProvider hands back the same instance to this activity across configuration
        // changes, so the factory arguments only matter on first creation.
        viewModel = ViewModelProvider(this, viewModelFactory)[SnoozeRuleViewModel::class.java]

        setContent {
            val navController = rememberNavController()
            // Saved with the instance state, as navigation restores "setUntil" after recreation;
            // "setUntil" reads it with !!, so the main screen's callback must assign it before
            // navigating there.
            var chosenRule: SnoozeRuleItem? by rememberSaveable { mutableStateOf(null) }

            NavHost(navController = navController, startDestination = "main") {
                composable("main") {
                    val processing = viewModel.processing.value

                    // The positional lambdas are, in order: close the activity, edit a rule, and
                    // delete a rule.
                    SnoozeRuleSettingsPage(
                        processing,
                        viewModel,
                        { finish() },
                        { rule ->
                            chosenRule = rule
                            navController.navigate("setUntil")
                        }
                    ) { rule ->
                        AlertUtility.showRemoveRuleAlert(this@SnoozeRuleSettingsActivity, rule.snoozeFor) {
                            viewModel.delete(rule)
                        }
                    }
                }

                composable("setUntil") {
                    val processing = viewModel.processing.value

                    SnoozeRuleChooseDuration(
                        processing,
                        chosenRule!!.snoozeFor,
                        chosenRule!!.snoozeUntil,
                        { navController.popBackStack() }
                    ) { newUntil, type ->
                        //when applied after user set a duration
                        val rule = chosenRule!!.copy(snoozeUntil = newUntil.toUTCString())
                        viewModel.apply(rule)

                        // An empty id marks a rule not yet saved, so analytics fire only on
                        // creation. Editing a rule whose id is "abc" sends nothing.
                        if (rule.id.isEmpty()) {
                            sendCreateSnoozeAnalytics(rule.snoozeFor, type)
                        }
                    }
                }
            }

            // Keyed on navController, so the observer is registered once per controller instead of
            // on every recomposition.
            DisposableEffect(navController) {
                viewModel.status.observe(this@SnoozeRuleSettingsActivity) {
                    // Statuses not listed here, and a null result, fall to the empty else branch.
                    when (it.getContentIfNotHandled()) {
                        SnoozeRuleStatus.ApplySuccess -> {
                            // After a successful apply, this returns from "setUntil" to "main".
                            navController.popBackStack()
                        }

                        SnoozeRuleStatus.ApplyFailed -> {
                            AlertUtility.showFailToConnectServerAlert(this@SnoozeRuleSettingsActivity, getString(R.string.failed_to_apply))
                        }

                        SnoozeRuleStatus.DeleteFailed -> {
                            AlertUtility.showFailToConnectServerAlert(this@SnoozeRuleSettingsActivity, getString(R.string.failed_to_unsnooze))
                        }
                        else -> {}
                    }
                }
                onDispose {
                    // LiveData.removeObservers drops every observer this activity owns on status,
                    // not only the one added above.
                    viewModel.status.removeObservers(this@SnoozeRuleSettingsActivity)
                }
            }
        }
    }
}
