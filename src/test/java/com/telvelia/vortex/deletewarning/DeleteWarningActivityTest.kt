/*
 * Launches DeleteWarningActivity through its two result contracts and checks what parseResult
 * makes of the result the activity sets. Each test clears BaseActivity.isDetectCrash, builds the
 * launch intent from the contract itself, drives the Compose screen by its test tags and then
 * reads scenario.result.
 */
package com.telvelia.vortex.deletewarning

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The delete warning hands its confirmation back to the screen that asked. */
@RunWith(AndroidJUnit4::class)
class DeleteWarningActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun confirmingAnArchiveDeleteReturnsTrue() {
        // Set to false as though the launcher's first activity had already run, so the warning can
        // be started on its own.
        BaseActivity.isDetectCrash = false
        // One contract instance both creates the intent and parses the result, which is how a
        // calling screen pairs them.
        val contract = DeleteWarningActivity.DeleteArchive()
        val scenario = ActivityScenario.launchActivityForResult<DeleteWarningActivity>(
            contract.createIntent(ApplicationProvider.getApplicationContext(), Unit)
        )
        // Nothing is typed here before the tap, yet the result must be RESULT_OK, which
        // parseResult turns into true.
        compose.onNodeWithTag("deleteButton").performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertTrue(contract.parseResult(scenario.result.resultCode, scenario.result.resultData))
    }

    @Test
    fun aDeviceDeleteForADeviceNoLongerListedStillShowsTheWarning() {
        BaseActivity.isDetectCrash = false
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val contract = DeleteWarningActivity.DeleteDevice()
        // a device already removed: its key matches no device in the manager
        val key = DevicePrimaryKey2("0002D1FFFFFF", "0002D1FFFFFF")
        // The key travels in the launch intent, so the screen has it even though no device in the
        // manager matches it.
        val scenario = ActivityScenario.launchActivityForResult<DeleteWarningActivity>(contract.createIntent(context, key))
        compose.onNodeWithText(context.getString(R.string.delete_camera_warning_content)).assertExists()
        // The confirmation word is typed into the input before the delete button is tapped.
        compose.onNodeWithTag("deleteInput").performTextInput("DELETE")
        compose.onNodeWithTag("deleteButton").performClick()
        val result = contract.parseResult(scenario.result.resultCode, scenario.result.resultData)
        assertFalse(result.cancel)
        // The result carries back the key the activity was launched with, not one looked up from
        // the manager.
        assertEquals(key, result.devicePK)
    }
}
