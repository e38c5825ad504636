package com.telvelia.vortex.singlechannel

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.datastore.generated.model.Source
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.stubs.StandIns
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.camera.CameraStandIn

/**
 * Single-channel playback with its timeline: SingleChannelActivity opened on the playback tab as the
 * device list opens it, for the seed camera "Lobby"; from the camera (the camera stand-in, by direct
 * connect) within its recording days, from the cloud backup (cookie + HLS from the CDN stand-in,
 * ExoPlayer's HLS loader) while it is offline.
 */
@RunWith(RobolectricTestRunner::class)
class SingleChannelPlaybackTest {
    private val lobby = DevicePrimaryKey("0002D1A1B2C3", "none")
    private lateinit var camera: CameraStandIn

    @Before
    fun setUp() {
        camera = CameraStandIn.onLoopback(80, 554)
        SignedInSession.start()
        BaseActivity.isDetectCrash = false
        // the camera's LAN address, as the device list reports it, is the camera stand-in's
        StandIns.setDeviceIp(lobby.mac, lobby.derivant, camera.address())
        SignedInSession.run { DeviceManager.shared().fetchDevices() }
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
    }

    @After
    fun tearDown() {
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
        SignedInSession.end()
        camera.stop()
    }

    private fun open(at: Instant, eventOnly: Boolean = false, device: DevicePrimaryKey = lobby, block: (SingleChannelActivity, SingleChannelViewModel) -> Unit) {
        val info = SingleChannelInfo(device, BottomNavigation.Playback, StartFrom.View, playbackTime = at, eventOnlyMode = eventOnly)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SingleChannelActivity::class.java).putExtra("singleChannelInfo", info)
        ActivityScenario.launch<SingleChannelActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                // the timeline's surface gets its size, as the window lays it out
                val fragment = activity.supportFragmentManager.fragments.first { it is PlaybackFragment } as PlaybackFragment
                val timeline = fragment.binding.timelineControlLayout.timeline
                timeline.surfaceChanged(timeline.holder, 0, 1080, 120)
                block(activity, ViewModelProvider(activity)[SingleChannelViewModel::class.java])
                // leaving the screen as the back button does stops its streams
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun plays(from: Instant): Boolean =
        camera.rtspRequests.any { it.startsWith("PLAY") && it.contains("/playback?start=${from.toEpochMilli()}&end=${from.plusSeconds(7 * 86400).toEpochMilli()}&fusion=true") }

    @Test
    fun playbackFromTheCameraMovesTheTimelineAndFollowsItsControls() {
        val start = Instant.now().minus(75, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS)
        open(start) { _, viewModel ->
            val control = viewModel.playbackViewCellControl
            DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Connected && plays(start) }
            assertEquals(Source.CAMERA, control.playbackSource.value)
            DevicesSession.waitFor { viewModel.timelineControl.indicatorDateTime.value!! > start }
            assertTrue(viewModel.timelineControl.recordingInfoList.any { it.start <= start && start <= it.end })
            DevicesSession.waitFor { StandIns.requests().contains("rest POST /auditlog/viewPlayback") }

            viewModel.clickPlayPauseButton()
            assertEquals(StreamStatus.Pause, control.streamingStatus.value)
            viewModel.clickPlayPauseButton()
            assertEquals(StreamStatus.Connected, control.streamingStatus.value)

            val forward = viewModel.timelineControl.indicatorDateTime.value!!.plusSeconds(10)
            viewModel.clickTowardButton(true)
            DevicesSession.waitFor { plays(forward) && control.streamingStatus.value == StreamStatus.Connected }

            // at four times the speed the footage runs ahead of the wall clock
            viewModel.changePlaybackSpeedTo(4f)
            val before = viewModel.timelineControl.indicatorDateTime.value!!
            val wall = System.currentTimeMillis()
            DevicesSession.waitFor { viewModel.timelineControl.indicatorDateTime.value!! >= before.plusSeconds(8) }
            assertTrue(System.currentTimeMillis() - wall < 6000)

            val day = Instant.now().minus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS)
            viewModel.clickCalendarButton()
            viewModel.handleCalendarResult(day)
            DevicesSession.waitFor { plays(day) && control.streamingStatus.value == StreamStatus.Connected }
        }
    }

    @Test
    fun eventOnlyPlaybackStepsBetweenTheCamerasEvents() {
        // the seed's two events of Lobby: 2 h ago (from 7210 s ago) and 30 min ago (from 1805 s ago)
        open(Instant.now().minus(75, ChronoUnit.MINUTES), eventOnly = true) { activity, viewModel ->
            val ranges = viewModel.messageRangeControl.messageRanges
            DevicesSession.waitFor { ranges.value!!.size == 2 }
            val (newer, older) = ranges.value!!
            DevicesSession.waitFor { plays(older.startDateTime) || plays(newer.startDateTime) }

            viewModel.clickPreviousMessageRange()
            viewModel.clickPreviousMessageRange()
            assertEquals(older.startDateTime, viewModel.timelineControl.indicatorDateTime.value)
            DevicesSession.waitFor { plays(older.startDateTime) }
            viewModel.clickNextMessageRange()
            assertEquals(newer.startDateTime, viewModel.timelineControl.indicatorDateTime.value)
            DevicesSession.waitFor { plays(newer.startDateTime) }

            // a day without events: playback stops and says so
            viewModel.handleCalendarResult(Instant.now().minus(3, ChronoUnit.DAYS))
            DevicesSession.waitFor { ShadowDialog.getLatestDialog() != null }
            assertEquals(StreamStatus.Initial, viewModel.playbackViewCellControl.streamingStatus.value)
            val alert = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(activity.getString(R.string.alert_no_events), alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        }
    }

    @Test
    fun playbackOfAnOfflineCameraComesFromTheCloudBackupHourByHour() {
        StandIns.setDeviceState("0002D1A1B2C3", "none", "online", false)
        SignedInSession.run { DeviceManager.shared().fetchDevices() }
        // 4 s before an hour ends, within the seed's cloud recording of Lobby (2 h to 10 min ago)
        val nextHour = Instant.now().minus(11, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.HOURS)
        val start = nextHour.minusSeconds(4)
        open(start) { _, viewModel ->
            val control = viewModel.playbackViewCellControl
            viewModel.clickPlayPauseButton()
            DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Connected }
            assertEquals(Source.CLOUD, control.playbackSource.value)
            val hour = DateTimeFormatter.ofPattern("yyyy/MM/dd/HH").withZone(ZoneOffset.UTC)
            assertTrue(StandIns.requests().contains("graphql getCloudBackupCookie"))
            assertTrue(StandIns.requests().contains("cdn /device/us/0002D1A1B2C3/recbackup/${hour.format(start)}/playback.m3u8"))
            // the player's wall clock, from the playlists' date-times, moves the timeline on into the next hour's playlist
            DevicesSession.waitFor { viewModel.timelineControl.indicatorDateTime.value!! > nextHour.plusSeconds(1) }
            assertTrue(viewModel.timelineControl.indicatorDateTime.value!! < nextHour.plusSeconds(30))
            assertTrue(StandIns.requests().contains("cdn /device/us/0002D1A1B2C3/recbackup/${hour.format(nextHour)}/playback.m3u8"))
            assertTrue(camera.rtspRequests.isEmpty())
        }
    }

    @Test
    fun aFreePlanPlaysBackFromTheCameraEvenPastItsCloudRecordingDays() {
        StandIns.setFreePlan("org-acme", true)
        OrganizationInfo.setOrganization(SignedInSession.run { Backend().listMyOrganization() }.first { it.organizationId == "org-acme" })
        val start = Instant.now().minus(40, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS)
        open(start) { _, viewModel ->
            DevicesSession.waitFor { plays(start) }
            assertEquals(Source.CAMERA, viewModel.playbackViewCellControl.playbackSource.value)
        }
    }

    @Test
    fun cloudPlaybackOfAFisheyeCameraTakesItsMountFromThePlaylist() {
        // the seed's offline fisheye camera "Loading Dock", recorded to the cloud 3 h to 1 h ago; its playlists name a ceiling mount
        open(Instant.now().minus(2, ChronoUnit.HOURS), device = DevicePrimaryKey("0002D1D4E5F6", "none")) { _, viewModel ->
            val control = viewModel.playbackViewCellControl
            viewModel.clickPlayPauseButton()
            DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Connected }
            control.dewarp(DewarpMode.Panoramic)
            assertEquals("4:1", control.streamRatio.value)
        }
    }

    @Test
    fun cloudPlaybackFromAfterTheLastRecordedSegmentReportsADisconnect() {
        // the seed's offline "Loading Dock" recorded to the cloud until 10 min ago: half a minute later its hour's playlist has no segment left
        open(Instant.now().minusSeconds(570), device = DevicePrimaryKey("0002D1D4E5F6", "none")) { _, viewModel ->
            val control = viewModel.playbackViewCellControl
            viewModel.clickPlayPauseButton()
            DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Disconnected }
            assertEquals(Source.CLOUD, control.playbackSource.value)
        }
    }

    @Test
    fun theTimelineSnapshotLetsGoOfItsBitmapWhenTheScreenCloses() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        File(context.filesDir, "snapshot.png").outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        lateinit var snapshot: ImageView
        open(Instant.now().minus(75, ChronoUnit.MINUTES)) { activity, viewModel ->
            snapshot = (activity.supportFragmentManager.fragments.first { it is PlaybackFragment } as PlaybackFragment).binding.timelineControlLayout.snapshotImageView
            viewModel.timelineControl.thumbnailFilePathName.value = "snapshot.png"
            DevicesSession.waitFor { snapshot.drawable is BitmapDrawable }
        }
        // closing the screen clears Glide's request, which hands the bitmap back to its pool
        assertEquals(null, snapshot.drawable)
    }
}
