/*
 * Opens DataSelectActivity in its time zone, site and NVR management modes against a signed-in
 * session. It checks both the result handed back to the caller and the change written to the
 * backend. open builds the intent the picker tests share, keyed to the lobby camera, and idles the
 * main looper so the loaded data reaches the list. clickRow then lays the list out and clicks a
 * row by adapter position. Pickers finish only after their backend call, so tests wait for
 * isFinishing before reading results.
 */
package com.telvelia.vortex.dataselect

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.datastore.generated.model.DeviceCity
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The picker that camera settings and the device sheet open: a camera's time zone, and its site; and NVR management. */
@RunWith(RobolectricTestRunner::class)
class DataSelectActivityTest {
    /**
     * This is the key of the camera both pickers change; the devices record with the same
     * thingName is where each change is checked.
     */
    private val lobby = DevicePrimaryKey("0002D1A1B2C3", "none")

    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() = SignedInSession.end()

    /**
     * extras is applied after the shared extras, so a test can add its own values or override the
     * shared ones.
     */
    private fun open(type: DataSelectType, extras: Intent.() -> Unit): Activity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DataSelectActivity::class.java)
            .putExtra("dataSelectType", type.name)
            .putExtra("devicePK", lobby)
            .apply(extras)
        val activity = Robolectric.buildActivity(DataSelectActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Clicks the list row at [position] once the list has laid it out. */
    private fun clickRow(activity: Activity, position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.dataDisplayRecyclerView)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric doesn't lay views out by itself. Measuring and laying out at a fixed 1080 by
        // 1920 makes the RecyclerView bind the scrolled-to row; without it,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickingATimeZoneSetsTheCamerasCity() {
        val activity = open(DataSelectType.TimeZone) { putExtra("deviceCity", DeviceCity.AmericaLosAngeles.name) }

        // This clicks the row at DeviceCity.AmericaNewYork's ordinal position, so the rows are
        // expected in DeviceCity's declaration order.
        clickRow(activity, DeviceCity.AmericaNewYork.ordinal)
        SignedInSession.waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("AmericaNewYork", shadowOf(activity).resultIntent.getStringExtra("deviceCity"))
        // The new city is checked in three places: the result intent, the backend record and
        // DeviceManager's cached device, so each of them must be updated.
        assertEquals("AmericaNewYork", SignedInSession.record("devices", "thingName", "0002D1A1B2C3").get("city").asString)
        assertEquals(DeviceCity.AmericaNewYork, DeviceManager.shared().findDeviceByKey(lobby)!!.city)
    }

    @Test
    fun movingToAnotherSiteAsksThenMovesTheCamera() {
        val activity = open(DataSelectType.DeviceGroup) { putExtra("groupId", "grp-hq") }
        // This is the same sorted list the picker shows, so the index of Warehouse in it is the
        // row to click.
        val sites = DeviceManager.shared().generateSortedGroupList()

        clickRow(activity, sites.indexOfFirst { it.name == "Warehouse" })
        // The click alone doesn't move the camera. It shows an AlertDialog, and only its positive
        // button starts the move.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedInSession.waitFor { activity.isFinishing }

        assertEquals("Warehouse", shadowOf(activity).resultIntent.getStringExtra("groupName"))
        assertEquals("grp-wh", SignedInSession.record("devices", "thingName", "0002D1A1B2C3").get("deviceGroupID").asString)
    }

    @Test
    fun nvrManagementShowsEachRecorderWithItsChannelCountAndStatus() {
        // NVR management is started through its activity-result contract with no input, so the
        // intent comes from createIntent rather than from open.
        val intent = DataSelectActivity.StartNVRManagement().createIntent(ApplicationProvider.getApplicationContext(), Unit)
        val activity = Robolectric.buildActivity(DataSelectActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.dataDisplayRecyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("HQ Recorder", row.findViewById<TextView>(R.id.deviceName).text)
        val channels = row.findViewById<TextView>(R.id.deviceSubtitle)
        assertEquals("1 channels", channels.text)
        // isShown is true only when the view and all its ancestors are visible, so the subtitle
        // and the no-snapshot image must really be on screen for this recorder.
        assertTrue(channels.isShown)
        assertTrue(row.findViewById<View>(R.id.noSnapshotOrUpgradeFirmwareImage).isShown)
    }
}
