package com.telvelia.vortex.deletewarning

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.telvelia.vortex.common.BaseActivity
import org.junit.Assert.assertEquals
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
        BaseActivity.isDetectCrash = false
        val contract = DeleteWarningActivity.DeleteArchive()
        val scenario = ActivityScenario.launchActivityForResult<DeleteWarningActivity>(
            contract.createIntent(ApplicationProvider.getApplicationContext(), Unit)
        )
        compose.onNodeWithTag("deleteButton").performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertTrue(contract.parseResult(scenario.result.resultCode, scenario.result.resultData))
    }
}
