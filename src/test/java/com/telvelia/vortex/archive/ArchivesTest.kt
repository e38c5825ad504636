/*
 * Each test signs in with DevicesSession, loads the organisation's archives through
 * ArchiveFileProvider.fetchArchiveFilesAndSubscribe and waits until StandIns counts a subscriber
 * to archive state. That subscription is how later list changes reach ArchiveFileProvider.
 * Activities are started through start, which keeps their controllers so the tear-down can finish
 * any still alive; it then resets direct connect, stops the camera, clears the provider and signs
 * out. Range-picker tests go through withThePicker, which points the device at a CameraStandIn on
 * loopback, refreshes devices, turns direct connect on and presses the picker's two buttons. NVR
 * export tests also swap the view model's MQTT client for BrokerToNvr so requests reach the
 * camera's relay.
 */
package com.telvelia.vortex.archive

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.amplifyframework.datastore.generated.model.Quality
import com.amplifyframework.datastore.generated.model.Status
import com.google.android.exoplayer2.Player
import com.google.gson.JsonParser
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.archiveInfo.ArchiveInfoActivity
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.timeline.TimelineSurfaceView
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.device.DeviceMQTT
import com.telvelia.vortex.exoplayer.ExoplayerActivity
import com.telvelia.vortex.playbackrangepicker.ActionType
import com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerActivity
import com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel
import com.telvelia.vortex.sharearchive.ShareArchiveActivity
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.singlechannel.VideoQualityType
import com.telvelia.vortex.stubs.StandIns
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.zip.ZipFile
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.camera.CameraStandIn

/**
 * Archives: a range of the seed camera "Lobby" archived from the range picker, the organisation's
 * list following the cloud's Archive events, the MP4 download, the details screen, the share link
 * and watching an archive's HLS in ExoplayerActivity, against the backend and CDN stand-ins; and an
 * NVR channel's range exported from the range picker through the NVR's relay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArchivesTest {
    /**
     * A standalone camera's key uses derivant "none"; an NVR channel's key uses its channel number
     * instead, as with "1" below.
     */
    private val lobby = DevicePrimaryKey("0002D1A1B2C3", "none")
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by withThePicker so that tearDown can stop it; it stays null when a test never opens the
     * picker.
     */
    private var camera: CameraStandIn? = null
    /**
     * Every controller that start creates, kept so tearDown can finish the lifecycle of activities
     * the test left open.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Starts an activity as the app does; the tear-down takes it through the rest of its lifecycle. */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }.get()

    @Before
    fun setUp() {
        DevicesSession.signIn()
        BaseActivity.isDetectCrash = false
        DevicesSession.run { ArchiveFileProvider.fetchArchiveFilesAndSubscribe() }
        DevicesSession.waitFor { StandIns.subscribers("subscribeArchiveState") > 0 }
    }

    @After
    fun tearDown() {
        // Activities already destroyed are skipped; the rest go through pause, stop and destroy in
        // lifecycle order.
        opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        // Turned off again so the direct connect switched on by withThePicker does not carry into
        // the next test.
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
        camera?.stop()
        // Clearing the provider leaves the next test with only what its own setUp fetches.
        ArchiveFileProvider.clear()
        DevicesSession.signOut()
    }

    /**
     * Collects the text of every TextView depth-first in child order; views that are neither
     * TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** An archive the owner has just made of Lobby's last hour; the cloud makes its HLS within a second. */
    private fun newArchive(name: String): ArchiveFile {
        // Ends 20 minutes ago, truncated to whole seconds, and starts 60 s earlier: a one-minute
        // clip, the 60_000 ms duration that watchingAnArchivePlaysItsHls expects.
        val end = Instant.now().minus(20, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS)
        val file = DevicesSession.run {
            Backend().createArchive(DeviceManager.shared().findDeviceByKey(lobby)!!, "owner@acme.example", "owner",
                end.minusSeconds(60).toString(), end.toString(), name, Quality.HD)
        }
        // The created file is handed to the provider, then the test waits for the provider's copy
        // to reach HLS_READY; the re-read returns that updated copy, not createArchive's.
        ArchiveFileProvider.addArchiveFile(file)
        DevicesSession.waitFor { ArchiveFileProvider.findArchive(file.id)!!.status == Status.HLS_READY }
        return ArchiveFileProvider.findArchive(file.id)!!
    }

    @Test
    fun theListHoldsTheOrganisationsArchives() {
        // The seeded state holds exactly one ready archive; single fails on none or several.
        val seed = ArchiveFileProvider.successFiles.value!!.single()
        assertEquals("Lobby delivery", seed.name)
        assertEquals(listOf(seed.deviceID), ArchiveFileProvider.successDevices.value)
    }

    /**
     * The range picker opened on a device's last 5 min before [at], its range confirmed and its
     * file-name screen's button pressed; [beforeConfirming] runs once the picker is up.
     */
    private fun withThePicker(
        key: DevicePrimaryKey, at: Instant, action: ActionType, quality: VideoQualityType = VideoQualityType.SD,
        beforeConfirming: (PlaybackRangePickerActivity) -> Unit = {},
    ): PlaybackRangePickerActivity {
        // The picker reads the device key, the instant as epoch seconds, where it was opened from,
        // the quality and what the confirmed range is for.
        val intent = Intent(app, PlaybackRangePickerActivity::class.java).putExtra("devicePK", key)
            .putExtra("instant", at.epochSecond).putExtra("startFrom", StartFrom.View)
            .putExtra("quality", quality).putExtra("actionType", action)
        // the recordings, which the range must cover, come from the camera (an NVR channel's: its NVR's) stand-in by direct connect
        val camera = CameraStandIn.onLoopback(80, if (key.derivant == "none") 554 else 8554).also { this.camera = it }
        // The address is stored under the device's own ID with derivant "none", even for a
        // channel, and fetchDevices reloads the list so DeviceManager holds it.
        StandIns.setDeviceIp(key.mac, "none", camera.address())
        DevicesSession.run { DeviceManager.shared().fetchDevices() }
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
        val activity = start(PlaybackRangePickerActivity::class.java, intent)
        beforeConfirming(activity)
        val timeline = activity.findViewById<TimelineSurfaceView>(R.id.timeFrameTimeline)
        // Calls the surface callback directly with a 1080 by 120 size so the timeline has
        // dimensions to draw with.
        timeline.surfaceChanged(timeline.holder, 0, 1080, 120)
        val next = activity.findViewById<View>(R.id.timeFrameContinueButton).findViewById<View>(R.id.button)
        // Continue is enabled only once the picked range can be used; waiting first keeps the
        // click from landing on a disabled button.
        DevicesSession.waitFor { next.isEnabled }
        next.performClick()
        // The file-name screen's action button exists only after Continue; its inner R.id.button
        // is the part that takes the click.
        DevicesSession.waitFor { activity.findViewById<View>(R.id.actionButton) != null }
        activity.findViewById<View>(R.id.actionButton).findViewById<View>(R.id.button).performClick()
        return activity
    }

    private fun archiveWithThePicker(at: Instant) = withThePicker(lobby, at, ActionType.Archive)

    @Test
    fun aPickedRangeIsArchivedAndTheListFollowsItUntilItIsReady() {
        // Truncated to whole seconds so the picked start can equal the startAt that the backend
        // record holds.
        val activity = archiveWithThePicker(Instant.now().minus(40, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS))
        val viewModel = ViewModelProvider(activity)[PlaybackRangePickerViewModel::class.java]
        // The picker finishes once the archive request is done; the result and the record are read
        // only after that.
        DevicesSession.waitFor { activity.isFinishing }
        val name = viewModel.fileName.value!!
        assertTrue(name.startsWith("Archive_"))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(ActionType.Archive, shadowOf(activity).resultIntent.getSerializableExtra("actionType"))
        // The new record is found in the archives collection by the generated file name.
        val record = SignedInSession.record("archives", "filename", name)
        assertEquals(viewModel.playbackRangePickerRangeControl.startDateTime.value, Instant.parse(record.get("startAt").asString))
        // Picked in SD (the default quality), yet the record must say "Hybrid".
        assertEquals("Hybrid", record.get("quality").asString)
        // the cloud's Archive events move it from the archiving list to the ready ones
        DevicesSession.waitFor { ArchiveFileProvider.successFiles.value!!.any { it.name == name } }
        assertTrue(ArchiveFileProvider.archivingFiles.value!!.none { it.name == name })
    }

    @Test
    fun aViewersArchiveIsRefusedAndSaysSo() {
        DevicesSession.signOut()
        DevicesSession.signIn("viewer@acme.example", "Viewer#2024pass")
        val activity = archiveWithThePicker(Instant.now().minus(40, ChronoUnit.MINUTES))
        DevicesSession.waitFor { ShadowDialog.getLatestDialog() != null }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.alert_access_denied), alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The archives collection still holds only the seeded archive, so the refused request
        // created nothing.
        assertEquals(1, JsonParser.parseString(StandIns.state()).asJsonObject.getAsJsonArray("archives").size())
    }

    @Test
    fun aRangePastTheArchiveLimitKeepsItsLastHourAndSaysSo() {
        val intent = Intent(app, PlaybackRangePickerActivity::class.java).putExtra("devicePK", lobby)
            .putExtra("instant", Instant.now().minusSeconds(3600).epochSecond).putExtra("startFrom", StartFrom.View)
            .putExtra("quality", VideoQualityType.SD).putExtra("actionType", ActionType.Archive)
        // Started directly rather than through withThePicker, since only the view model's range
        // rule is exercised and no recordings are needed.
        val viewModel = ViewModelProvider(start(PlaybackRangePickerActivity::class.java, intent))[PlaybackRangePickerViewModel::class.java]
        val range = viewModel.playbackRangePickerRangeControl
        // An end 90 minutes after the start is past the one-hour limit, so the start is pulled
        // forward: a 10:00 start with an 11:30 end becomes 10:30 to 11:30.
        val end = range.startDateTime.value!!.plus(90, ChronoUnit.MINUTES)
        viewModel.adjustDisplayEndDateTime(end)
        assertEquals(end.minus(1, ChronoUnit.HOURS), range.startDateTime.value)
        assertEquals(end, range.endDateTime.value)
        assertTrue(viewModel.limitationDetailMessage.value!!.isNotEmpty())
    }

    /**
     * AWS IoT between the app and the NVR stand-in (AWS IoT can't be had here): the app's publish on the
     * NVR's proxy topic goes to the NVR, and its answer to the app's subscription on the reply topic the
     * request names, as the broker hands them on.
     */
    class BrokerToNvr(clientId: String, private val nvr: CameraStandIn) : AWSIotMqttManager(clientId, FlavorConfig.IOT_ENDPOINT) {
        /**
         * Every publish in order, as a pair of topic and payload, for the tests to inspect.
         */
        val published = mutableListOf<Pair<String, String>>()
        /**
         * One callback per topic; subscribing to the same topic again replaces the earlier
         * callback.
         */
        private val subscribers = mutableMapOf<String, AWSIotMqttNewMessageCallback>()

        override fun subscribeToTopic(
            topic: String, qos: AWSIotMqttQos, statusCallback: AWSIotMqttSubscriptionStatusCallback, callback: AWSIotMqttNewMessageCallback
        ) {
            subscribers[topic] = callback
            // Success is reported at once, with no connection behind it.
            statusCallback.onSuccess()
        }

        override fun publishString(str: String, topic: String, qos: AWSIotMqttQos, callback: AWSIotMqttMessageDeliveryCallback?, userData: Any?) {
            published += topic to str
            // Delivery success is reported first; the reply then arrives synchronously on the
            // publishing thread, before publishString returns.
            callback?.statusChanged(AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Success, userData)
            // A topic of "vsaas/things/0002D1ABCDEF/proxy" gives the thing "0002D1ABCDEF".
            val thing = topic.removePrefix("vsaas/things/").removeSuffix("/proxy")
            // The payload must be a JSON object with a clientId field: a clientId of "c1" and
            // thing T give the topic vsaas/clients/c1/thingctrl/T/proxy.
            val replyTopic = "vsaas/clients/${JsonParser.parseString(str).asJsonObject["clientId"].asString}/thingctrl/$thing/proxy"
            // A reply for a topic that nobody subscribed to is dropped.
            subscribers[replyTopic]?.onMessageArrived(replyTopic, nvr.relayProxy(str).toByteArray())
        }
    }

    /**
     * Assigned inside exportParkingLot's beforeConfirming block, so it can be read only after that
     * block has run.
     */
    private lateinit var broker: BrokerToNvr

    /** The NVR channel "Parking Lot" exported in HD with the picker, the NVR [busy] with another export or not. */
    private fun exportParkingLot(busy: Boolean = false) =
        withThePicker(DevicePrimaryKey("0002D1ABCDEF", "1"), Instant.now().minusSeconds(600), ActionType.Export, VideoQualityType.HD) {
            // deviceMQTT is a private field of the view model, so reflection reaches it.
            val mqtt = PlaybackRangePickerViewModel::class.java.getDeclaredField("deviceMQTT").apply { isAccessible = true }
                .get(ViewModelProvider(it)[PlaybackRangePickerViewModel::class.java]) as DeviceMQTT
            // the control token comes from the backend stand-in; then the client is swapped for the broker
            DevicesSession.waitFor { mqtt.mqtt != null }
            mqtt.mqtt!!.disconnect()
            broker = BrokerToNvr(mqtt.clientId!!, camera!!).also { mqtt.mqtt = it }
            // Marked connected by hand, because BrokerToNvr never opens a connection.
            mqtt.isConnected = true
            // Set before the picker is confirmed, so the export request meets the NVR in the
            // requested state.
            camera!!.exporting = if (busy) 1 else 0
        }

    @Test
    fun exportFromAnNvrChannelGoesThroughItsRelayToTheSavedFile() {
        val activity = exportParkingLot()
        val viewModel = ViewModelProvider(activity)[PlaybackRangePickerViewModel::class.java]
        DevicesSession.waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Exactly one publish is expected: the proxy request to the NVR's thing topic.
        val (topic, request) = broker.published.single()
        assertEquals("vsaas/things/0002D1ABCDEF/proxy", topic)
        assertEquals("relay.camcloud.example", JsonParser.parseString(request).asJsonObject["proxyDomain"].asString)

        // Android's download service (not run by Robolectric) fetches what the app queued, as it would
        val downloads = shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        // The last queued request is the one this export made; requestCount - 1 is its index.
        val queued = shadowOf(downloads.getRequest(downloads.requestCount - 1L))
        // The queued URL must name channel 1 as derivant and HD as quality.
        assertTrue(queued.uri.toString().contains("derivant=1&quality=HD"))
        val file = File(queued.destination.path!!).apply { parentFile!!.mkdirs() }
        // The queued request is replayed with every header it was queued with.
        val call = okhttp3.Request.Builder().url(queued.uri.toString()).apply { queued.requestHeaders.forEach { addHeader(it.first, it.second) } }
        OkHttpClient().newCall(call.build()).execute().use { file.writeBytes(it.body!!.bytes()) }
        // Only export-related requests are compared: the availability check first, then the export
        // itself.
        assertEquals(listOf("GET /exportVideo/checkAvailability", "GET /exportVideo"), camera!!.httpRequests.filter { it.contains("export") })
        val name = viewModel.fileName.value!!
        assertEquals("$name.zip", file.name)
        // the recorded part of the picked range, as the NVR cut it
        val range = viewModel.playbackRangePickerRangeControl.run { listOf(startDateTime.value!!, endDateTime.value!!) }.map { it.truncatedTo(ChronoUnit.MILLIS) }
        // The zip must hold exactly one entry.
        val video = ZipFile(file).use { it.entries().toList().single() }
        assertEquals("$name.mp4", video.name)
        assertEquals(range.joinToString("/"), video.comment)
    }

    @Test
    fun anNvrBusyExportingRefusesAnotherAndTheAppSaysSo() {
        val activity = exportParkingLot(busy = true)
        // The refusal appears as a dialog, so waitFor polls until one exists.
        DevicesSession.waitFor { ShadowDialog.getLatestDialog() != null }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.alert_export_too_many), alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // No download was queued for a refused export.
        assertEquals(0, shadowOf(app.getSystemService(android.app.DownloadManager::class.java)).requestCount)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun downloadHasTheMp4MadeThenSavesItToDownloads() {
        val file = newArchive("Front desk")
        val activity = start(ArchiveInfoActivity::class.java, Intent(app, ArchiveInfoActivity::class.java).putExtra("archiveID", file.id))
        // The download asks for confirmation first; pressing the positive button starts it.
        ArchiveFileProvider.download(activity, file)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The MP4's CDN path, built from the file's thingName and createdAt.
        val mp4 = "cdn /device/us/${file.thingName}/archive/${file.createdAt}/archive.mp4"
        DevicesSession.waitFor { StandIns.requests().contains(mp4) }
        val requests = StandIns.requests()
        // Expected order: MP4 generation is requested, then the archive cookie, then the MP4 is
        // fetched.
        assertTrue(requests.indexOf("graphql genMp4") < requests.indexOf("graphql getArchiveCookie"))
        assertTrue(requests.indexOf("graphql getArchiveCookie") < requests.indexOf(mp4))
        // The last MediaStore insert is the save into Downloads, named after the archive.
        val saved = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("Front desk", saved.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        // After the download the provider's copy is MP4_READY.
        assertEquals(Status.MP4_READY, ArchiveFileProvider.findArchive(file.id)!!.status)
    }

    @Test
    fun detailsAndShareLinkOfAnArchive() {
        val seed = ArchiveFileProvider.successFiles.value!!.single()
        val info = start(ArchiveInfoActivity::class.java, Intent(app, ArchiveInfoActivity::class.java).putExtra("archiveID", seed.id))
        val shown = texts(info.window.decorView)
        // The collected texts serve as the failure message; the screen must show the name, the
        // device, the creator and the size.
        assertTrue(shown.toString(), shown.containsAll(listOf("Lobby delivery", "Lobby", "owner@acme.example", "10.0 MB")))

        val share = start(ShareArchiveActivity::class.java, Intent(app, ShareArchiveActivity::class.java).putExtra("archiveID", seed.id))
        val switch = share.findViewById<View>(R.id.shareThisFile).findViewById<CompoundButton>(R.id.switcher)
        // Turning sharing on must give the provider's copy a non-empty sharedToken, which waitFor
        // polls for before the link is copied.
        switch.isChecked = true
        DevicesSession.waitFor { ArchiveFileProvider.findArchive(seed.id)!!.sharedToken != "" }
        share.findViewById<View>(R.id.copyLinkImage).performClick()

        val token = SignedInSession.record("archives", "id", seed.id).get("sharedToken").asString
        val clipboard = share.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied link is the portal's share path ending in the token from the backend record.
        assertEquals("${FlavorConfig.PORTAL}/share/$token", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(Activity.RESULT_OK, shadowOf(share).resultCode)
    }

    @Test
    fun watchingAnArchivePlaysItsHls() {
        val file = newArchive("Hallway")
        val intent = Intent(app, ExoplayerActivity::class.java)
            .putExtra("archivePlayerInfo", ArchivePlayerInfo(file.thingName, file.createdAt, file.playbackUrl))
        val activity = start(ExoplayerActivity::class.java, intent)
        val player = activity.findViewById<StyledPlayerView>(R.id.player_view).player!!
        // Polls until the player is ready; by then duration holds the clip's full 60 s.
        DevicesSession.waitFor { player.playbackState == Player.STATE_READY }
        assertEquals(60_000L, player.duration)
        assertTrue(StandIns.requests().contains("graphql getArchiveCookie"))
        // At least one numbered HD segment must have been fetched from the archive's CDN path.
        assertTrue(StandIns.requests().any { it.matches(Regex("cdn /device/us/${file.thingName}/archive/.*/hd_\\d+\\.ts")) })
        // leaving the player releases it
        @Suppress("DEPRECATION") activity.onBackPressed()
    }

    @Test
    fun signingOutForgetsTheOrganisationsArchives() {
        val seed = ArchiveFileProvider.successFiles.value!!.single()
        // onSignOut is called directly; afterwards the seeded archive can no longer be found.
        ArchiveFileProvider.onSignOut()
        assertEquals(null, ArchiveFileProvider.findArchive(seed.id))
    }
}
