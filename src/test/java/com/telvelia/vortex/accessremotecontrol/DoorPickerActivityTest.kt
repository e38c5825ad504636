/*
 * Launches DoorPickerActivity for a result with two doors and the first one preselected. It taps
 * the second door by its label and checks that the activity answers RESULT_OK with that door's
 * index in the list it was given. BaseActivity's crash detection is turned off before the launch.
 */
package com.telvelia.vortex.accessremotecontrol

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.main.message.DoorItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The door picker that live view opens when a camera is bound to more than one door. */
@RunWith(RobolectricTestRunner::class)
class DoorPickerActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theTappedDoorIsReturnedByItsPlaceInTheList() {
        BaseActivity.isDetectCrash = false
        val doors = arrayListOf(DoorItem("Front Door", "lock-front", mutableStateOf(true)), DoorItem("Side Door", "lock-side", mutableStateOf(false)))
        val intent = Intent(ApplicationProvider.getApplicationContext(), DoorPickerActivity::class.java)
            .putExtra("bindingDoor", doors).putExtra("selectDoorIndex", 0)
        ActivityScenario.launchActivityForResult<DoorPickerActivity>(intent).use { scenario ->
            compose.onNodeWithText("Side Door").performClick()
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // Index 1 is "Side Door"'s place in the bindingDoor extra; the -1 default would show
            // that the extra was missing from the result.
            assertEquals(1, scenario.result.resultData.getIntExtra("selectDoorIndex", -1))
        }
    }
}
