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
import com.telvelia.vortex.exoplayer.ExoplayerActivity
import com.telvelia.vortex.playbackrangepicker.ActionType
import com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerActivity
import com.telvelia.vortex.playbackrangepicker.PlaybackRangePickerViewModel
import com.telvelia.vortex.sharearchive.ShareArchiveActivity
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.singlechannel.VideoQualityType
import com.telvelia.vortex.stubs.StandIns
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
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
 * and watching an archive's HLS in ExoplayerActivity, against the backend and CDN stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArchivesTest {
    private val lobby = DevicePrimaryKey("0002D1A1B2C3", "none")
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var camera: CameraStandIn? = null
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
        opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
        camera?.stop()
        ArchiveFileProvider.clear()
        DevicesSession.signOut()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** An archive the owner has just made of Lobby's last hour; the cloud makes its HLS within a second. */
    private fun newArchive(name: String): ArchiveFile {
        val end = Instant.now().minus(20, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS)
        val file = DevicesSession.run {
            Backend().createArchive(DeviceManager.shared().findDeviceByKey(lobby)!!, "owner@acme.example", "owner",
                end.minusSeconds(60).toString(), end.toString(), name, Quality.HD)
        }
        ArchiveFileProvider.addArchiveFile(file)
        DevicesSession.waitFor { ArchiveFileProvider.findArchive(file.id)!!.status == Status.HLS_READY }
        return ArchiveFileProvider.findArchive(file.id)!!
    }

    @Test
    fun theListHoldsTheOrganisationsArchives() {
        val seed = ArchiveFileProvider.successFiles.value!!.single()
        assertEquals("Lobby delivery", seed.name)
        assertEquals(listOf(seed.deviceID), ArchiveFileProvider.successDevices.value)
    }

    /** The range picker opened on Lobby's last 5 min before [at], its range confirmed and its file-name screen's button pressed. */
    private fun archiveWithThePicker(at: Instant): PlaybackRangePickerActivity {
        val intent = Intent(app, PlaybackRangePickerActivity::class.java).putExtra("devicePK", lobby)
            .putExtra("instant", at.epochSecond).putExtra("startFrom", StartFrom.View)
            .putExtra("quality", VideoQualityType.SD).putExtra("actionType", ActionType.Archive)
        // the camera's recordings, which the range must cover, come from the camera stand-in by direct connect
        val camera = CameraStandIn.onLoopback(80, 554).also { this.camera = it }
        StandIns.setDeviceIp(lobby.mac, lobby.derivant, camera.address())
        DevicesSession.run { DeviceManager.shared().fetchDevices() }
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
        val activity = start(PlaybackRangePickerActivity::class.java, intent)
        val timeline = activity.findViewById<TimelineSurfaceView>(R.id.timeFrameTimeline)
        timeline.surfaceChanged(timeline.holder, 0, 1080, 120)
        val next = activity.findViewById<View>(R.id.timeFrameContinueButton).findViewById<View>(R.id.button)
        DevicesSession.waitFor { next.isEnabled }
        next.performClick()
        DevicesSession.waitFor { activity.findViewById<View>(R.id.actionButton) != null }
        activity.findViewById<View>(R.id.actionButton).findViewById<View>(R.id.button).performClick()
        return activity
    }

    @Test
    fun aPickedRangeIsArchivedAndTheListFollowsItUntilItIsReady() {
        val activity = archiveWithThePicker(Instant.now().minus(40, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS))
        val viewModel = ViewModelProvider(activity)[PlaybackRangePickerViewModel::class.java]
        DevicesSession.waitFor { activity.isFinishing }
        val name = viewModel.fileName.value!!
        assertTrue(name.startsWith("Archive_"))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(ActionType.Archive, shadowOf(activity).resultIntent.getSerializableExtra("actionType"))
        val record = SignedInSession.record("archives", "filename", name)
        assertEquals(viewModel.playbackRangePickerRangeControl.startDateTime.value, Instant.parse(record.get("startAt").asString))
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
        assertEquals(1, JsonParser.parseString(StandIns.state()).asJsonObject.getAsJsonArray("archives").size())
    }

    @Test
    fun aRangePastTheArchiveLimitKeepsItsLastHourAndSaysSo() {
        val intent = Intent(app, PlaybackRangePickerActivity::class.java).putExtra("devicePK", lobby)
            .putExtra("instant", Instant.now().minusSeconds(3600).epochSecond).putExtra("startFrom", StartFrom.View)
            .putExtra("quality", VideoQualityType.SD).putExtra("actionType", ActionType.Archive)
        val viewModel = ViewModelProvider(start(PlaybackRangePickerActivity::class.java, intent))[PlaybackRangePickerViewModel::class.java]
        val range = viewModel.playbackRangePickerRangeControl
        val end = range.startDateTime.value!!.plus(90, ChronoUnit.MINUTES)
        viewModel.adjustDisplayEndDateTime(end)
        assertEquals(end.minus(1, ChronoUnit.HOURS), range.startDateTime.value)
        assertEquals(end, range.endDateTime.value)
        assertTrue(viewModel.limitationDetailMessage.value!!.isNotEmpty())
    }

    @Test
    fun exportFromAnNvrChannelAsksForItsRelayBeforeTheDeviceConnection() {
        // the NVR's channel "Parking Lot"; the relay proxy itself is enabled over AWS IoT MQTT, which has no host here
        val intent = Intent(app, PlaybackRangePickerActivity::class.java).putExtra("devicePK", DevicePrimaryKey("0002D1ABCDEF", "1"))
            .putExtra("instant", Instant.now().minusSeconds(600).epochSecond).putExtra("startFrom", StartFrom.View)
            .putExtra("quality", VideoQualityType.HD).putExtra("actionType", ActionType.Export)
        start(PlaybackRangePickerActivity::class.java, intent)
        DevicesSession.waitFor { StandIns.requests().containsAll(listOf("graphql getNvrRelayInfo", "graphql grantDeviceControlToken")) }
    }

    @Test
    fun downloadHasTheMp4MadeThenSavesItToDownloads() {
        val file = newArchive("Front desk")
        val activity = start(ArchiveInfoActivity::class.java, Intent(app, ArchiveInfoActivity::class.java).putExtra("archiveID", file.id))
        ArchiveFileProvider.download(activity, file)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val mp4 = "cdn /device/us/${file.thingName}/archive/${file.createdAt}/archive.mp4"
        DevicesSession.waitFor { StandIns.requests().contains(mp4) }
        val requests = StandIns.requests()
        assertTrue(requests.indexOf("graphql genMp4") < requests.indexOf("graphql getArchiveCookie"))
        assertTrue(requests.indexOf("graphql getArchiveCookie") < requests.indexOf(mp4))
        val saved = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("Front desk", saved.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        assertEquals(Status.MP4_READY, ArchiveFileProvider.findArchive(file.id)!!.status)
    }

    @Test
    fun detailsAndShareLinkOfAnArchive() {
        val seed = ArchiveFileProvider.successFiles.value!!.single()
        val info = start(ArchiveInfoActivity::class.java, Intent(app, ArchiveInfoActivity::class.java).putExtra("archiveID", seed.id))
        val shown = texts(info.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Lobby delivery", "Lobby", "owner@acme.example")))

        val share = start(ShareArchiveActivity::class.java, Intent(app, ShareArchiveActivity::class.java).putExtra("archiveID", seed.id))
        val switch = share.findViewById<View>(R.id.shareThisFile).findViewById<CompoundButton>(R.id.switcher)
        switch.isChecked = true
        DevicesSession.waitFor { ArchiveFileProvider.findArchive(seed.id)!!.sharedToken != "" }
        share.findViewById<View>(R.id.copyLinkImage).performClick()

        val token = SignedInSession.record("archives", "id", seed.id).get("sharedToken").asString
        val clipboard = share.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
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
        DevicesSession.waitFor { player.playbackState == Player.STATE_READY }
        assertEquals(60_000L, player.duration)
        assertTrue(StandIns.requests().contains("graphql getArchiveCookie"))
        assertTrue(StandIns.requests().any { it.matches(Regex("cdn /device/us/${file.thingName}/archive/.*/hd_\\d+\\.ts")) })
        // leaving the player releases it
        @Suppress("DEPRECATION") activity.onBackPressed()
    }
}
