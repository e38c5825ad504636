/*
 * Shows the snooze rule list screen: it builds the view model for the current organization, routes
 * the rule cards' edit and delete callbacks to this activity, and alerts the user when a delete
 * fails. Delete waits for the user to confirm, and edit opens the settings screen for the chosen
 * rule.
 */
package com.telvelia.vortex.main.message.snoozerule

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.SnoozeRuleItem

class SnoozeRuleListActivity : BaseActivity() {
    private lateinit var viewModel: SnoozeRuleListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isDetectCrash()) return
        viewModel = ViewModelProvider(
            this, SnoozeRuleListViewModelFactory(application, OrganizationInfo.organizationId)
        )[SnoozeRuleListViewModel::class.java]
        setContent {
            // The rule cards report their actions through shared callbacks
            onEdit = { rule ->
                edit(rule)
            }
            onDelete = { rule ->
                delete(rule)
            }
            // Reading processing.value inside the composition redraws the page whenever a delete
            // starts or ends; the trailing lambda closes the screen.
            SnoozeRuleListPage(viewModel.processing.value) {
                finish()
            }
        }
        viewModel.status.observe(this) {
            it.getContentIfNotHandled()?.let {
                // ApplySuccess and ApplyFailed reach the empty branch, so only DeleteFailed shows
                // an alert.
                when (it) {
                    SnoozeRuleStatus.DeleteFailed -> {
                        AlertUtility.showFailToConnectServerAlert(
                            this, getString(R.string.failed_to_unsnooze)
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    fun delete(rule: SnoozeRuleItem) {
        // Nothing is deleted unless the user confirms, and the prompt shows the rule's snoozeFor.
        AlertUtility.showRemoveRuleAlert(
            this, rule.snoozeFor, {
                viewModel.delete(rule)
            })
    }

    fun edit(rule: SnoozeRuleItem) {
        // These extra keys must match the ones SnoozeRuleSettingsActivity reads; devicePK carries
        // rule.source.
        val intent = Intent(this, SnoozeRuleSettingsActivity::class.java).apply {
            putExtra("devicePK", rule.source)
            putExtra("eventType", rule.eventType)
            putExtra("ruleName", rule.ruleName)
            putExtra("messageType", rule.messageTypeID)
        }
        startActivity(intent)
    }
}
