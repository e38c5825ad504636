package com.telvelia.vortex.singlechannel

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.datastore.generated.model.Source
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.stubs.StandIns
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        SignedInSession.start()
        BaseActivity.isDetectCrash = false
        camera = CameraStandIn.onLoopback(80, 554)
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, true)
        // the camera's LAN address, as the device list reports it, is the camera stand-in's
        DeviceManager.shared().findDeviceByKey(lobby)!!.ip = camera.address()
    }

    @After
    fun tearDown() {
        camera.stop()
        DeveloperOptions.set(DeveloperOptions.Option.DIRECT_CONNECT.key, false)
        SignedInSession.end()
    }

    private fun open(at: Instant, eventOnly: Boolean = false, block: (SingleChannelActivity, SingleChannelViewModel) -> Unit) {
        val info = SingleChannelInfo(lobby, BottomNavigation.Playback, StartFrom.View, playbackTime = at, eventOnlyMode = eventOnly)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SingleChannelActivity::class.java).putExtra("singleChannelInfo", info)
        ActivityScenario.launch<SingleChannelActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                // the timeline's surface gets its size, as the window lays it out
                val fragment = activity.supportFragmentManager.fragments.first { it is PlaybackFragment } as PlaybackFragment
                val timeline = fragment.binding.timelineControlLayout.timeline
                timeline.surfaceChanged(timeline.holder, 0, 1080, 120)
                block(activity, ViewModelProvider(activity)[SingleChannelViewModel::class.java])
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
        open(Instant.now().minus(75, ChronoUnit.MINUTES), eventOnly = true) { _, viewModel ->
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
        }
    }

    @Test
    fun playbackOfAnOfflineCameraComesFromTheCloudBackup() {
        StandIns.setDeviceState("0002D1A1B2C3", "none", "online", false)
        SignedInSession.run { DeviceManager.shared().fetchDevices() }
        // within the seed's cloud recording of Lobby, 2 h to 10 min ago
        val start = Instant.now().minus(90, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS)
        open(start) { _, viewModel ->
            val control = viewModel.playbackViewCellControl
            viewModel.clickPlayPauseButton()
            DevicesSession.waitFor { control.streamingStatus.value == StreamStatus.Connected }
            assertEquals(Source.CLOUD, control.playbackSource.value)
            val hour = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd/HH").withZone(java.time.ZoneOffset.UTC).format(start)
            assertTrue(StandIns.requests().contains("graphql getCloudBackupCookie"))
            assertTrue(StandIns.requests().contains("cdn /device/us/0002D1A1B2C3/recbackup/$hour/playback.m3u8"))
            // the player's wall clock, from the playlist's date-times, moves the timeline on from the start
            DevicesSession.waitFor { viewModel.timelineControl.indicatorDateTime.value!! > start.plusSeconds(1) }
            assertTrue(viewModel.timelineControl.indicatorDateTime.value!! < start.plusSeconds(30))
            assertTrue(camera.rtspRequests.isEmpty())
        }
    }
}
