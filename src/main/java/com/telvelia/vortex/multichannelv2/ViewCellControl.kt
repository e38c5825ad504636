/*
 * Drives one video cell's stream: it picks a camera or cloud streaming wrapper, opens a native
 * streaming view, connects it to a live or playback source and turns status callbacks into Compose
 * state for the UI. Each public method launches a coroutine on the main dispatcher that calls the
 * matching internal suspend function, so state is changed from one thread. A start always stops
 * the previous stream, picks the source, gets a fresh view handle from initStreamingView, records
 * reconnectAction and only then connects. setStatus is the one writer of the status, the UI flags
 * derived from it and any deferred pause. A Disconnected status replays reconnectAction after five
 * seconds unless a pause is pending.
 */
package com.telvelia.vortex.multichannelv2

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModel
import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.RecordingType
import com.amplifyframework.datastore.generated.model.Source
import com.telvelia.vortex.AudioPlayer
import com.telvelia.vortex.LimitType
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.StreamingViewResponseHandler
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.audilog.StreamingViewAuditLogManager
import com.telvelia.vortex.common.plusDays
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.debug.Benchmark
import com.telvelia.vortex.debug.StreamingType
import com.telvelia.vortex.multichannelv2.stream.CloudStreamingControlWrapper
import com.telvelia.vortex.multichannelv2.stream.StreamingControlWrapper
import com.telvelia.vortex.multichannelv2.stream.StreamingControlWrapperInterface
import com.telvelia.vortex.odysseysdk.Odyssey
import com.telvelia.vortex.odysseysdk.OdysseyClient
import com.telvelia.vortex.singlechannel.DewarpMode
import com.telvelia.vortex.singlechannel.MountType
import com.telvelia.vortex.singlechannel.ReconnectAction
import com.telvelia.vortex.singlechannel.StartLive
import com.telvelia.vortex.singlechannel.StartPlayback
import com.telvelia.vortex.singlechannel.StreamMode
import com.telvelia.vortex.singlechannel.VideoQualityType
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@Stable
open class ViewCellControl(val appContext: Context): ViewModel() {
    /**
     * A new player is created by each initStreamingView and released by internalStopStreaming.
     */
    private var audioPlayer: AudioPlayer? = null
    /**
     * Live quality always starts at SD here. The liveVideoQuality argument only seeds playback
     * quality, and when it is null an NVR channel recording the main stream gets HD while anything
     * else gets SD.
     */
    constructor(appContext: Context, device: DeviceItem, liveVideoQuality: VideoQualityType?, playbackStartAt: Instant?, sendAuditLogEnable: Boolean): this(appContext) {
        this.device = device

        this.liveVideoQuality.value = VideoQualityType.SD
        this.playbackVideoQuality.value = liveVideoQuality ?: if (device.thingType == DeviceType.nvrchannel && device.recordingType == RecordingType.main_stream) VideoQualityType.HD else VideoQualityType.SD

        // A start time switches the cell to Playback and keeps it in whole seconds, so 12_345 ms
        // becomes 12.
        playbackStartAt?.let {
            streamMode.value = StreamMode.Playback
            streamingPlayTimestamp = it.toEpochMilli() / 1000
        }

        this.sendAuditLogEnable = sendAuditLogEnable

        val csw = CloudStreamingControlWrapper(appContext)
        // A fisheye view keeps a fixed 1:1 ratio. Other cameras start empty and take their ratio
        // later from the resolution callback.
        streamRatio.value = if (device.cameraType == CameraType.Fisheye) "1:1" else ""
        if (device.thingType == DeviceType.nvrchannel)
            isNvrChannel = true
        // dewarpMode is still None at this point, so every fisheye cell starts in Original.
        if(device.cameraType == CameraType.Fisheye) {
            if(dewarpMode.value == DewarpMode.None) dewarpMode.value = DewarpMode.Original
        }
        // The handler must exist before any start, because initStreamingView passes it to the
        // wrapper.
        setStreamingViewResponseHandler(StreamingViewResponseHandler())

        // Both wrappers are assigned before changeSource reads them. playbackSource starts null,
        // so the CAMERA call below always passes the early return and sets the active wrapper.
        streamingControlWrapperCloud = csw
        streamingControlWrapperCamera = StreamingControlWrapper()

        changeSource(Source.CAMERA)

        // Without a manager, setStatus sends no audit entries.
        if (sendAuditLogEnable)
            auditLogManager = StreamingViewAuditLogManager()
    }
    companion object {
        const val TAG = "ViewCellControl"
    }

    /**
     * Called with each timestamp from the stream, after streamingPlayTimestamp has been updated.
     */
    var onTimestampChanged: ((Long) -> Unit)? = null
    lateinit var device: DeviceItem
    /**
     * Written only through setStatus, so streamingStatus and the show* flags always match it.
     */
    private var _status: StreamStatus = StreamStatus.Initial
    internal val status: StreamStatus get() = _status
    /**
     * One-shot completion for takeSnapshot. It is cleared after the first snapshot arrives.
     */
    private var onSnapshotRetrieved: (() -> Unit)? = null
    // shared data for UI components
    var streamingStatus: MutableState<StreamStatus> = mutableStateOf(_status)
    var snapshot: Bitmap? = null
    var showThumbnail: MutableState<Boolean> = mutableStateOf(false)
    var showDisconnectedIcon: MutableState<Boolean> = mutableStateOf(false)
    var showPlayButton: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Zero means no native view is open. internalStopStreaming stops a handle only when it is
     * non-zero.
     */
    val streamingViewHandle = mutableLongStateOf(0)
    var snapshotFileName: String? = null
    val isAudioOn = mutableStateOf(false)
    var dewarpMode: MutableState<DewarpMode> = mutableStateOf(DewarpMode.None)
    var streamRatio: MutableState<String> = mutableStateOf("")
    /**
     * Reported by the stream. updateScreenRatio reads it for the panoramic ratio.
     */
    private var mountType = MountType.None
    var resolution: MutableState<Pair<Int, Int>?> = mutableStateOf(null)
    val playbackSpeed = mutableFloatStateOf(1f)
    var playbackSource: MutableState<Source?> = mutableStateOf(null)
    /**
     * Kept apart from playbackVideoQuality. currentVideoQuality picks one by streamMode.
     */
    private var liveVideoQuality: MutableState<VideoQualityType> = mutableStateOf(VideoQualityType.SD)
    var playbackVideoQuality: MutableState<VideoQualityType> = mutableStateOf(VideoQualityType.SD)
    var debugInfo: MutableState<String> = mutableStateOf("")
    var debugInfo2: MutableState<String> = mutableStateOf("")
    /**
     * Receive rate in KiB per second from calcBitRate, shown in debugInfo2.
     */
    private var bitRate = 0L
    private var lagCount = 0
    private var sum = 0L
    private var fpsStart = 0L
    private var count = 0L
    private var avg = 0L

    /**
     * Epoch seconds. The timestamp callback keeps it current, and playOrResume and
     * changeVideoQualityTo restart playback from it.
     */
    var streamingPlayTimestamp: Long = Instant.now().toEpochMilli() / 1000
    var streamMode: MutableState<StreamMode> = mutableStateOf(StreamMode.Live)
    // internal data
    private val deviceManager = DeviceManager.shared()
    /**
     * Last start request. reconnect replays it, and setStatus sends it with each status to the
     * audit log.
     */
    private var reconnectAction: ReconnectAction? = null
    private var mReconnectJob: Job? = null
    private var odysseyClient: OdysseyClient = OdysseyClient()
    private var backend: Backend = Backend()
    /**
     * A pause asked for before the stream reached Connected. setStatus applies it once the status
     * becomes Connected.
     */
    private var mWillPause = false
    private lateinit var streamingViewResponseHandler: StreamingViewResponseHandler
    private var mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    private var sendAuditLogEnable = false
    private var isNvrChannel = false
    private lateinit var streamingControlWrapperCloud: StreamingControlWrapperInterface
    private lateinit var streamingControlWrapperCamera: StreamingControlWrapperInterface
    /**
     * The active wrapper. changeSource points it at the camera or cloud instance, and every native
     * call goes through it.
     */
    private lateinit var streamingControlWrapper: StreamingControlWrapperInterface
    private var auditLogManager: StreamingViewAuditLogManager? = null

    /**
     * The first call only opens the window, so its size is not counted. Later sizes add up until
     * more than 6000 ms have passed, then bytes*1000/dt/1024 gives KiB/s: 3_072_000 bytes over
     * 6000 ms gives 500. After that the window restarts.
     */
    private fun calcBitRate(size: Int) {
        val now = Instant.now().toEpochMilli()
        if(fpsStart == 0L) {
            fpsStart = now
        } else {
            sum += size.toLong()
            val dt = now - fpsStart
            if(dt > 6000) {
                bitRate = sum * 1000 / dt / 1024
                sum = 0L
                fpsStart = now
            }
        }
    }

    /**
     * The same source is a no-op, so the active wrapper is not replaced.
     */
    private fun changeSource(source: Source) {
        if (playbackSource.value == source) {
            return
        }

        streamingControlWrapper =
            if (source == Source.CAMERA) streamingControlWrapperCamera else streamingControlWrapperCloud
        playbackSource.value = source
    }

    /**
     * Loopback unless DIRECT_CONNECT is set. An NVR channel uses the IP of its parent device,
     * found by the channel's mac with derivant "none", and falls back to loopback if no such
     * device exists.
     */
    private fun getIP(item: DeviceItem): String = if(! DeveloperOptions.DIRECT_CONNECT) "127.0.0.1"
        else if(item.thingType == DeviceType.camera) item.ip
        else if(item.thingType == DeviceType.nvrchannel) deviceManager.findDeviceByKey(DevicePrimaryKey(item.mac, "none"))?.ip ?: "127.0.0.1"
        else "127.0.0.1"
    /**
     * Without DIRECT_CONNECT the port is whatever connectWithRtsp returns, and the sizes it
     * reports go to calcBitRate. With it, cameras use 554, NVR channels 8554 and anything else
     * 554.
     */
    private suspend fun getPort(item: DeviceItem): Int = if(! DeveloperOptions.DIRECT_CONNECT) odysseyClient.connectWithRtsp(appContext, item) { size -> calcBitRate(size) }
        else if(item.thingType == DeviceType.camera) 554
        else if(item.thingType == DeviceType.nvrchannel) 8554
        else 554
    /**
     * Credentials are empty unless DIRECT_CONNECT is set, and then they depend on thingType.
     */
    private fun getUsrPwd() = if(! DeveloperOptions.DIRECT_CONNECT) Pair("", "")
        else if(device.thingType == DeviceType.camera) Pair("root", "YOUR_PASSWORD")
        else if(device.thingType == DeviceType.nvrchannel) Pair("admin", "YOUR_PASSWORD")
        else Pair("", "")

    /**
     * Must run after internalStopStreaming has released the previous player and handle. Flag
     * example: a fisheye NVR channel gives 1 or 2 = 3, and a plain camera gives 0.
     */
    private suspend fun initStreamingView() {
        val audioPlayer = AudioPlayer()
        audioPlayer.start()
        this.audioPlayer = audioPlayer

        // bit 0: fisheye camera, bit 1: NVR channel
        var flag = 0
        if (device.cameraType == CameraType.Fisheye) flag = flag or 1
        if (device.thingType == DeviceType.nvrchannel) flag = flag or 2
        streamingViewHandle.longValue = streamingControlWrapper.initStreamingView(
            streamingViewResponseHandler,
            flag,
            device.mac,
            device.derivant
        )
        // Audio and dewarp belong to the old handle, so they are applied again to the new one.
        enableAudio(isAudioOn.value)
        if (device.cameraType == CameraType.Fisheye) streamingControlWrapper.dewarp(streamingViewHandle.longValue, dewarpMode.value.value)
        sum = 0L
        count = 0L
        avg = 0L
    }

    /**
     * An equal speed is skipped unless forced. setStatus forces it on Connected so that a new
     * stream gets the stored speed.
     */
    private suspend fun internalChangePlaybackSpeedTo(speed: Float, forceChange: Boolean) {
        if (playbackSpeed.floatValue == speed && ! forceChange) return
        playbackSpeed.floatValue = speed
        streamingControlWrapper.setPlaybackSpeed(streamingViewHandle.longValue, speed)
    }

    /**
     * Mode and ratio are updated before the native call, so the layout follows the new mode
     * straight away.
     */
    private suspend fun internalDewarp(mode: DewarpMode)
    {
        dewarpMode.value = mode
        updateScreenRatio()
        streamingControlWrapper.dewarp(streamingViewHandle.longValue, mode.value)
    }

    private suspend fun internalOnFisheyeDrag(s: Offset, d: Offset)
    {
        streamingControlWrapper.fisheyeSetTranslateWithPoints(
            streamingViewHandle.longValue,
            s.x, s.y,
            d.x, d.y
        )
    }

    private suspend fun internalOnFisheyeGetScale(): Float
    {
        return streamingControlWrapper.fisheyeGetZoomRatio(streamingViewHandle.longValue)
    }

    private suspend fun internalOnFisheyeZoom(ratio: Float)
    {
        streamingControlWrapper.fisheyeSetZoomRatio(streamingViewHandle.longValue, ratio)
    }

    /**
     * Already paused: nothing to do. Not yet Connected: the request is only recorded. Only a
     * Connected stream is paused at once.
     */
    private suspend fun internalPause() {
        Log.e(TAG, "${device.name} pause status:${status.simpleName()}, willPause:${mWillPause}, streamMode:${streamMode.value}")

        if (status is StreamStatus.Pause) {
            return
        }
        if (status !is StreamStatus.Connected) {
            // set mWillPause to pause streaming when status is connected
            mWillPause = true
            return
        }

        streamingControlWrapper.pause(streamingViewHandle.longValue)
        setStatus(StreamStatus.Pause)
    }
    /**
     * Connected: nothing to do. Any status other than Pause only drops a pending pause, and only
     * Pause resumes the native stream.
     */
    private suspend fun internalResume() {
        if (status is StreamStatus.Connected) {
            return
        }
        if (status !is StreamStatus.Pause) {
            // clear a pending pause
            mWillPause = false
            return
        }

        streamingControlWrapper.resume(streamingViewHandle.longValue)
        setStatus(StreamStatus.Connected)
    }
    /**
     * Converts local time to UTC by subtracting the zone offset in effect at that time. For
     * example, 10:00:00 at +02:00 becomes 08:00:00 and is formatted with a literal Z. The end
     * bound is seven days after now.
     */
    private suspend fun internalSeekPlaybackStreaming(time: LocalDateTime) {
        val local_offset = ZonedDateTime.of(time,
            ZoneId.systemDefault()).offset.totalSeconds
        val utc_time = time.minusSeconds(local_offset.toLong())
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss.SSS'Z'")

        streamingControlWrapper.seekPlaybackStreaming(
            streamingViewHandle.longValue,
            formatter.format(utc_time),
            formatter.format(LocalDateTime.now().plusDays(7)))
    }
    /**
     * The wrapper takes radians, so 90 degrees becomes about 1.5708.
     */
    private suspend fun internalSetRotation(x: Float, y: Float, z: Float) {
        streamingControlWrapper.setRotation(
            streamingViewHandle.longValue,
            Math.toRadians(x.toDouble()).toFloat(),
            Math.toRadians(y.toDouble()).toFloat(),
            Math.toRadians(z.toDouble()).toFloat()
        )
    }
    /**
     * Stopping first cancels any pending reconnect and frees the old handle before a new one is
     * made. Live always uses the camera wrapper. Stream 0 is HD and 1 is anything else, and an NVR
     * channel uses query-style URL parameters while a camera uses path-style ones.
     */
    internal suspend fun internalStartLiveStreaming() {
        Log.e(TAG, "${device.name} startLiveStreaming")

        streamMode.value = StreamMode.Live
        internalStopStreaming()
        changeSource(Source.CAMERA)
        initStreamingView()
        reconnectAction = StartLive
        Benchmark.value(device.mac, device.derivant, "streamingType", StreamingType.Live)

        try {
            setStatus(StreamStatus.Loading)
            val port = getPort(device)
            val stream = if (liveVideoQuality.value == VideoQualityType.HD) 0 else 1
            Benchmark.begin(device.mac, device.derivant, "streaming")
            Benchmark.begin(device.mac, device.derivant, "rtsp")
            val ip = getIP(device)
            val url = if(isNvrChannel) "/live?stream=${stream}&channel=${device.channel}"
                else "/live_stream=${stream}_channel=${device.channel}"
            val (usr, pwd) = getUsrPwd()
            streamingControlWrapper.connectVideoURL(streamingViewHandle.longValue, ip, port, url, usr, pwd)
        } catch (e: Exception) {
            // A cancellation returns without any status change. Any other unclassified error
            // becomes Disconnected, which schedules a reconnect.
            setStatus(when {
                e is Odyssey.TooManyConnections -> StreamStatus.ConnectionLimit(LimitType.WebRtcLimit)
                ExceptionHandler.isForceHandleType(e) -> StreamStatus.Fail(e)
                e is CancellationException -> return
                else -> StreamStatus.Disconnected
            })
        }
    }
    /**
     * Same order as the live start, but the source is chosen from the start time before the view
     * is made.
     */
    internal suspend fun internalStartPlaybackStreaming(startAt: Instant) {
        Log.e(TAG, "${device.name} startPlaybackStreaming ${startAt.toEpochMilli()}")

        streamMode.value = StreamMode.Playback
        internalStopStreaming()
        val selectedSource = selectSource(startAt, device.online)
        changeSource(selectedSource)
        initStreamingView()
        reconnectAction = StartPlayback(startAt)
        Benchmark.value(device.mac, device.derivant, "streamingType", StreamingType.Playback)

        try {
            setStatus(StreamStatus.Loading)
            // True only for Fusion. It drives the fusion parameter on a camera and the mode
            // argument on cloud playback.
            val mode = playbackVideoQuality.value == VideoQualityType.Fusion
            if(playbackSource.value == Source.CAMERA) {
                val port = getPort(device)
                Benchmark.begin(device.mac, device.derivant, "streaming")
                Benchmark.begin(device.mac, device.derivant, "rtsp")
                val ip = getIP(device)
                // The URL takes epoch milliseconds, with an end seven days after the start. An NVR
                // channel picks stream 0 or 1 by HD, and a camera sends the fusion flag.
                val start = startAt.toEpochMilli()
                val end = startAt.plusDays(7).toEpochMilli()
                val url = if(isNvrChannel) {
                   if(playbackVideoQuality.value == VideoQualityType.HD)
                       "/playback?start=${start}&end=${end}&channel=${device.channel}&stream=0"
                   else
                       "/playback?start=${start}&end=${end}&channel=${device.channel}&stream=1"
               } else "/playback?start=${start}&end=${end}&fusion=${if (mode) "true" else "false"}"
                val (usr, pwd) = getUsrPwd()
                streamingControlWrapper.connectVideoURL(streamingViewHandle.longValue, ip, port, url, usr, pwd)
            } else {
                // Cloud playback goes by thingName with a backup cookie from the backend, not by
                // IP and port.
                val cookie = backend.getCloudBackupCookie(device.thingName)
                streamingControlWrapper.startCloudPlaybackStreaming(device.thingName, startAt, mode, cookie)
            }
        } catch (e: Exception) {
            setStatus(when {
                e is Odyssey.TooManyConnections -> StreamStatus.ConnectionLimit(LimitType.WebRtcLimit)
                ExceptionHandler.isForceHandleType(e) -> StreamStatus.Fail(e)
                e is CancellationException -> return
                else -> StreamStatus.Disconnected
            })
        }
    }
    /**
     * The reconnect job is cancelled first, so a queued retry cannot restart the stream. The
     * tunnel is closed even when no handle was open. With reset false the status is left as it is,
     * which is how CodecError keeps its status.
     */
    private suspend fun internalStopStreaming(reset: Boolean = true) {
        Log.e(TAG, "${device.name} stopStreaming reset:${reset}")

        mReconnectJob?.cancel()
        mReconnectJob = null

        if(streamingViewHandle.longValue != 0L) {
            streamingControlWrapper.stopStreaming(streamingViewHandle.longValue)
            streamingViewHandle.longValue = 0L
        }
        audioPlayer?.release()
        audioPlayer = null
        odysseyClient.closeRtspTunnel(device.key)
        if (reset) setStatus(StreamStatus.Initial)
        mWillPause = false
    }
    /**
     * Path and completion are stored before the request, because the snapshot arrives later
     * through onSnapshotRetrieved.
     */
    private suspend fun internalTakeSnapshot(path: String, completion: () -> Unit) {
        snapshotFileName = path
        onSnapshotRetrieved = completion
        streamingControlWrapper.takeSnapshot(streamingViewHandle.longValue)
    }

    /**
     * Connected: nothing to do. Pause: resume. Loading: only a pending pause is cleared. Any other
     * status starts again in the current mode, with playback starting from startTime or else the
     * last timestamp.
     */
    open fun playOrResume(startTime: Instant? = null) {
        CoroutineScope(mainDispatcher).launch {
            Log.e(TAG, "${device.name} playOrResume status:${status.simpleName()}, willPause:${mWillPause}, streamMode:${streamMode.value}")

            if(status is StreamStatus.Connected) {
                return@launch
            }else if (status is StreamStatus.Pause) {
                internalResume()
            } else if(status is StreamStatus.Loading) {
                mWillPause = false
            } else {
                mWillPause = false
                if (streamMode.value == StreamMode.Live) {
                    internalStartLiveStreaming()
                } else {
                    val timeToPlay = startTime
                        ?: Instant.ofEpochSecond(streamingPlayTimestamp)
                    internalStartPlaybackStreaming(timeToPlay)
                }
            }
        }
    }
    /**
     * No action means no start has happened yet, so there is nothing to retry. The job is stored
     * so that a stop or onCleared during the 5 s delay cancels it, and a pause requested meanwhile
     * skips the retry.
     */
    private fun reconnect() {
        val reconnectAction = reconnectAction ?: return

        mReconnectJob = CoroutineScope(mainDispatcher).launch {
            delay(5000)

            if (mWillPause) return@launch

            CoroutineScope(mainDispatcher).launch {
                reconnect(reconnectAction)
            }
        }
    }

    /**
     * A free plan always uses the camera. Otherwise the camera is used only when the device is
     * online and the start falls inside its recording capacity, which is 30 days when the capacity
     * is 0 or less. With capacity 0 and the device online, a start 10 days ago uses the camera and
     * 40 days ago uses the cloud.
     */
    private fun selectSource(startAt: Instant, online: Boolean): Source {
        if (OrganizationInfo.isFreePlan()) return Source.CAMERA

        var source = Source.CLOUD
        if (online && startAt.isAfter(
                Instant.now().minus((device.recordingCapacityDays.takeIf { it > 0 } ?: 30L).toLong(), ChronoUnit.DAYS)
            )) {
            source = Source.CAMERA
        }

        return source
    }

    /**
     * The thumbnail shows for Initial and Loading. The play button shows for Disconnected, Pause,
     * Initial and ConnectionLimit. The disconnected icon shows for Disconnected and Fail.
     */
    internal suspend fun setStatus(status: StreamStatus) {
        val prev = _status
        _status = status

        Log.e(TAG, "$prev -> $status")

        streamingStatus.value = status
        showThumbnail.value = status is StreamStatus.Initial || status is StreamStatus.Loading
        showPlayButton.value =
            status is StreamStatus.Disconnected || status is StreamStatus.Pause || status is StreamStatus.Initial || status is StreamStatus.ConnectionLimit
        showDisconnectedIcon.value = status is StreamStatus.Disconnected || status is StreamStatus.Fail
        var handle_will_pause = true

        if (status == StreamStatus.Connected) {
            Benchmark.end(device.mac, device.derivant, "firstFrame")
            Benchmark.end(device.mac, device.derivant, "streaming")
            Benchmark.deviceConnectionAndStreamingTrack(device.mac, device.derivant, device.city)

            // Forced so that the new stream uses the speed held in playbackSpeed.
            internalChangePlaybackSpeedTo(playbackSpeed.floatValue, true)
        } else if (status == StreamStatus.Disconnected) {
            Benchmark.deviceConnectionAndStreamingTrack(device.mac, device.derivant, device.city)

            // With a pause pending, a disconnect does not retry. The pending flag stays set for
            // the next start or resume to clear.
            if (! mWillPause) reconnect()
            else handle_will_pause = false
        } else if (status == StreamStatus.CodecError) {
            Benchmark.deviceConnectionAndStreamingTrack(device.mac, device.derivant, device.city)

            // Stops the stream but keeps CodecError as the status, so the UI still sees it.
            internalStopStreaming(reset = false)
            handle_will_pause = false
        } else if (status is StreamStatus.ConnectionLimit || status is StreamStatus.Fail) {
            Benchmark.deviceConnectionAndStreamingTrack(device.mac, device.derivant, device.city)

            handle_will_pause = false
        } else {
            handle_will_pause = false
        }

        // A pause deferred by internalPause is applied here, and only when the new status is
        // Connected; every other branch clears handle_will_pause first. It runs after this status,
        // as pause() does, and the status becomes Pause, so a later playOrResume resumes the stream.
        if (handle_will_pause && mWillPause) {
            pause()
            mWillPause = false
        }

        // No audit entry before the first start, since reconnectAction is still null then.
        if (reconnectAction != null) {
            auditLogManager?.execute(device, reconnectAction!!, status)
        }
    }

    /**
     * Panoramic dewarp uses the reported mount: Wall gives 2:1, Ceiling and Floor give 4:1, and an
     * unknown mount gives 1:1. Any other mode gives 1:1.
     */
    private fun updateScreenRatio() {
        streamRatio.value =
            if (dewarpMode.value == DewarpMode.Panoramic)
                when (mountType) {
                    MountType.Wall -> "2:1"
                    MountType.Ceiling, MountType.Floor -> "4:1"
                    else -> "1:1"
                } else "1:1"
    }

    // External interfaces
    // start streaming flow
    open fun changePlaybackSpeedTo(speed: Float, forceChange: Boolean) {
        // Runs on the main dispatcher, like every wrapper below, so callers do not wait.
        CoroutineScope(mainDispatcher).launch {
            internalChangePlaybackSpeedTo(speed, forceChange)
        }
    }
    /**
     * Keeping the same quality does nothing. A change restarts the whole stream, and playback
     * resumes from the last timestamp.
     */
    open fun changeVideoQualityTo(videoQuality: VideoQualityType) {
        CoroutineScope(mainDispatcher).launch {
            if (streamMode.value == StreamMode.Live) {
                if (liveVideoQuality.value == videoQuality) {
                    return@launch
                }
                liveVideoQuality.value = videoQuality
                internalStartLiveStreaming()
            } else {
                if (playbackVideoQuality.value == videoQuality) {
                    return@launch
                }
                playbackVideoQuality.value = videoQuality
                val timeToPlay = Instant.ofEpochSecond(streamingPlayTimestamp)
                internalStartPlaybackStreaming(timeToPlay)
            }
        }
    }
    /**
     * Clears only local fields. Nothing is sent to the native view.
     */
    open fun clearSnapshot() {
        this.snapshot = null
        snapshotFileName = null
    }
    open fun currentVideoQuality(): VideoQualityType {
        return if (streamMode.value == StreamMode.Live) liveVideoQuality.value else playbackVideoQuality.value
    }
    /**
     * Also recomputes streamRatio before the native call.
     */
    fun dewarp(mode: DewarpMode) {
        CoroutineScope(mainDispatcher).launch {
            internalDewarp(mode)
        }
    }
    /**
     * Runs synchronously against the handle current at call time and sets both the native view and
     * the local player.
     */
    fun enableAudio(enable: Boolean) {
        streamingControlWrapper.enableAudio(streamingViewHandle.longValue, enable)
        audioPlayer?.enableAudio(enable)
    }
    fun onFisheyeDrag(prev: Offset, current: Offset) {
        CoroutineScope(mainDispatcher).launch {
            internalOnFisheyeDrag(prev, current)
        }
    }
    /**
     * Blocks the calling thread until the wrapper returns the current zoom ratio.
     */
    fun onFisheyeGetScale(): Float
    {
        return runBlocking(EmptyCoroutineContext) { internalOnFisheyeGetScale() }
    }
    fun onFisheyeZoom(zoom: Float) {
        CoroutineScope(mainDispatcher).launch {
            internalOnFisheyeZoom(zoom)
        }
    }
    open fun pause() {
        CoroutineScope(mainDispatcher).launch {
            internalPause()
        }
    }
    fun seekPlaybackStreaming(seekTime: LocalDateTime) {
        CoroutineScope(mainDispatcher).launch {
            internalSeekPlaybackStreaming(seekTime)
        }
    }
    /**
     * Replaces the backend used for cloud playback cookies.
     */
    fun setBackend(backend: Backend) {
        this.backend = backend
    }
    /**
     * Used by getPort and internalStopStreaming, so it should be set before a start.
     */
    fun setOdysseyClient(odysseyClient: OdysseyClient) {
        this.odysseyClient = odysseyClient
    }
    open fun setRotation(angleX: Float, angleY: Float, angleZ: Float) {
        CoroutineScope(mainDispatcher).launch {
            internalSetRotation(angleX, angleY, angleZ)
        }
    }
    /**
     * Sets the active wrapper directly without touching playbackSource, so a later changeSource to
     * another source replaces it.
     */
    fun setStreamingControlWrapper(streamingControlWrapper: StreamingControlWrapper) {
        this.streamingControlWrapper = streamingControlWrapper
    }
    /**
     * Overwritten by the next initStreamingView.
     */
    fun setAudioPlayer(audioPlayer: AudioPlayer) {
        this.audioPlayer = audioPlayer
    }
    /**
     * Takes effect only when changeSource next picks the cloud.
     */
    fun setStreamingControlWrapperCloud(streamingControlWrapper: StreamingControlWrapper) {
        streamingControlWrapperCloud = streamingControlWrapper
    }
    /**
     * Status changes are sent to handleStreamStatus on the main dispatcher. The snapshot
     * completion runs at most once. A non-fisheye resolution of 1920 by 1080 becomes the ratio
     * "1920:1080", unreduced. A bit value above 250 counts as a lag. This must be called before
     * initStreamingView, which passes the stored handler to the wrapper.
     */
    fun setStreamingViewResponseHandler(streamingViewResponseHandler: StreamingViewResponseHandler) {
        streamingViewResponseHandler.onStatusChange = { status ->
            CoroutineScope(mainDispatcher).launch {
                handleStreamStatus(status)
            }
        }
        streamingViewResponseHandler.onAudioRetrieved = { packet ->
            audioPlayer?.callback(packet)
        }
        streamingViewResponseHandler.onSnapshotRetrieved = { snapshot ->
            this.snapshot = snapshot
            onSnapshotRetrieved?.invoke()
            onSnapshotRetrieved = null
        }
        streamingViewResponseHandler.onTimestampChanged = { timestamp ->
            streamingPlayTimestamp = timestamp
            onTimestampChanged?.invoke(timestamp)
        }
        streamingViewResponseHandler.onMountTypeRetrieved = { type ->
            mountType = type
            updateScreenRatio()
        }
        streamingViewResponseHandler.onStreamResolutionRetrieved = { cx, cy ->
            if (device.cameraType != CameraType.Fisheye) streamRatio.value = "$cx:$cy"
            resolution.value = Pair(cx, cy)
        }
        streamingViewResponseHandler.onDebugInfo = { cnt, bit ->
            if(bit > 250) { lagCount ++ }
            debugInfo.value = "${cnt}\n${bit}\n${lagCount}"
        }
        streamingViewResponseHandler.onDataBrokerFPS = { dbk ->
            debugInfo2.value = "DBK ${dbk}\nRTC ${bitRate}"
        }
        this.streamingViewResponseHandler = streamingViewResponseHandler
    }
    /**
     * Uses the handle current at call time, so it applies to the view that is open then.
     */
    open fun setSurface(surface: Surface)
    {
        streamingControlWrapper.setSurface(streamingViewHandle.longValue, surface)
    }
    /**
     * Restarts even when already streaming, because the start always stops the old stream first.
     */
    fun startLiveStreaming() {
        CoroutineScope(mainDispatcher).launch {
            internalStartLiveStreaming()
        }
    }
    /**
     * Unlike playOrResume, this restarts whatever the current status.
     */
    open fun startPlaybackStreaming(startTime: Instant) {
        CoroutineScope(mainDispatcher).launch {
            internalStartPlaybackStreaming(startTime)
        }
    }
    // resetStatus sets the status back to Initial after stopping
    open fun stopStreaming(resetStatus: Boolean = true) {
        // Also cancels a pending reconnect and clears a pending pause.
        CoroutineScope(mainDispatcher).launch {
            internalStopStreaming(resetStatus)
        }
    }
    /**
     * The completion runs when the handler delivers the snapshot, not when this returns.
     */
    open fun takeSnapshot(fileName: String, completion: () -> Unit) {
        CoroutineScope(mainDispatcher).launch {
            internalTakeSnapshot(fileName, completion)
        }
    }
    /**
     * Flips the shared state and applies it to the native view and the player.
     */
    fun toggleAudio() {
        isAudioOn.value = !isAudioOn.value
        enableAudio(isAudioOn.value)
    }
    /**
     * Changes what a later reconnect replays without restarting the stream.
     */
    open fun updatePlaybackReconnectAction(date: Instant) {
        reconnectAction = StartPlayback(date)
    }
    // end streaming flow

    public override fun onCleared() {
        // A reconnect still in its delay would otherwise start a stream after the cell is cleared.
        mReconnectJob?.cancel()
        super.onCleared()
    }
}
