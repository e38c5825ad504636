/*
 * Drives the camera information screen for an NVR under Robolectric with a signed-in session. It
 * checks that the settings row starts CameraSettingActivity with the same device key, and that
 * favouriting a channel reaches FavoriteHandler. setUp starts the session before the activity
 * launches and tearDown ends it, so devices and favourites do not carry over between tests.
 */
package com.telvelia.vortex.camerainformation

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.camerasetting.CameraSettingActivity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An NVR's information: its settings button, and its channels with their favourite marks. */
@RunWith(RobolectricTestRunner::class)
class CameraInformationActivityTest {
    /**
     * An empty compose rule lets ActivityScenario launch the activity itself while the rule still
     * finds its Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Derivant "none" is the NVR itself; its channels share the MAC under a numbered derivant,
     * such as "1" below.
     */
    private val recorder = DevicePrimaryKey("0002D1ABCDEF", "none")

    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() = SignedInSession.end()

    /** Taps the row that shows [text], wherever the screen has scrolled. */
    private fun tap(text: String) =
        compose.onNode(hasClickAction() and hasText(text)).performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun nvrOpensItsSettingsAndMarksAChannelAsFavourite() {
        // The key travels in the "devicePK" extra, the same name the settings intent is checked
        // for below.
        ActivityScenario.launch<CameraInformationActivity>(Intent(app, CameraInformationActivity::class.java).putExtra("devicePK", recorder))

        tap(app.getString(R.string.NVR_settings))
        // Robolectric records started intents instead of launching them, so the tap is checked
        // through the next started activity.
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(CameraSettingActivity::class.java.name, settings.component!!.className)
        assertEquals(recorder, settings.getParcelableExtra("devicePK", DevicePrimaryKey::class.java))

        tap(app.getString(R.string.nvr_info_channels))
        compose.onNodeWithText("Parking Lot").assertExists()
        // onNodeWithTag fails unless exactly one node carries the "favorite" tag once the channel
        // list shows.
        compose.onNodeWithTag("favorite").performSemanticsAction(SemanticsActions.OnClick)

        compose.onNodeWithContentDescription(app.getString(R.string.favorite_remove)).assertExists()
        // The mark is checked in FavoriteHandler for the channel's own key, not the NVR's.
        assertTrue(FavoriteHandler.shared().isFavorite(DeviceManager.shared().findDeviceByKey(DevicePrimaryKey("0002D1ABCDEF", "1"))!!))
    }
}
