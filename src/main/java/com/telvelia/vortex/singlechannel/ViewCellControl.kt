/*
 * A view model that drives one video cell. It starts live or playback streams through a streaming
 * control wrapper, chosen by source (camera or cloud), and turns the wrapper's callbacks into
 * LiveData for the UI. A secondary constructor must set device and then call init, which installs
 * the response handler and selects the camera wrapper. Each start call stops the current stream,
 * picks a source and gets a new view handle. It then stores a reconnect action and connects in a
 * coroutine on the main thread. Every assignment to status recomputes the UI flags; a Disconnected
 * status schedules a replay of the stored action, and a CodecError status stops the stream.
 */
package com.telvelia.vortex.singlechannel

import android.app.Application
import android.graphics.Bitmap
import android.view.Surface

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.amplifyframework.datastore.generated.model.Source
import com.telvelia.vortex.AudioPlayer
import com.telvelia.vortex.CloudStreamingControlWrapper
import com.telvelia.vortex.LimitType
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.StreamingControlWrapper
import com.telvelia.vortex.StreamingControlWrapperInterface
import com.telvelia.vortex.StreamingViewResponseHandler
import com.telvelia.vortex.common.AsyncTaskProvider
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.common.CharmanderFactory
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.audilog.StreamingViewAuditLogManager
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import com.telvelia.vortex.common.plusDays
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.debug.Benchmark
import com.telvelia.vortex.debug.StreamingType
import com.telvelia.vortex.odysseysdk.Odyssey
import com.telvelia.vortex.odysseysdk.OdysseyClient

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val IS_FISHEYE = 1

const val TIME_FROM_EXT = 2

const val SWITCH_SOURCE_THRESHOLD = 30L

class ViewCellControl(application: Application) : AndroidViewModel(application) {
    /**
     * Filled from backend.getCloudBackupCookie just before cloud playback starts and passed to
     * startCloudPlaybackStreaming.
     */
    internal var cookie = ""
    var backend = Backend()
    /**
     * Set by the secondary constructors before init runs; the status observer and every start call
     * read it, so a view model built with only the primary constructor must not stream.
     */
    lateinit var device: DeviceItem

    /* UI status */
    var streamingStatus = MutableLiveData<StreamStatus>(StreamStatus.Initial)
    val isAudioOn = MutableLiveData<Boolean>(false)
    /**
     * Stays null until the wrapper reports a stream resolution.
     */
    var resolution = MutableLiveData<Pair<Int, Int>?>(null)
    var dewarpMode = MutableLiveData<DewarpMode>(DewarpMode.None)
    /**
     * init replaces this LiveData with a new instance, so UI code must observe it only after init.
     */
    var streamRatio = MutableLiveData<String>("")
    val playbackSpeed = MutableLiveData<Float>(1f)
    var playbackSource = MutableLiveData<Source?>(null)
    var videoQuality = MutableLiveData<VideoQualityType>(VideoQualityType.SD)
    /**
     * Last value delivered by the handler's onTimestampChanged.
     */
    var streamingPlayTimestamp = 0L
    /**
     * Zero means there is no view; initStreamingView sets it and stopStreaming clears it, and
     * every wrapper call passes it.
     */
    var streamingViewHandle: Long = 0
    var onTimestampChanged: ((Long) -> Unit)? = null
    /**
     * Filled by the handler's snapshot callback; clearSnapshot empties it together with
     * snapshotFileName.
     */
    var snapshot: Bitmap? = null
    var snapshotFileName: String? = null

    /**
     * These four flags are recomputed by the status observer on every status assignment, so change
     * status rather than setting them directly.
     */
    var hideViewCell = MutableLiveData<Boolean>(true)
    var showThumbnail = MutableLiveData<Boolean>(false)
    var showDisconnectedIcon = MutableLiveData<Boolean>(false)
    var showPlayButton = MutableLiveData<Boolean>(true)

    /**
     * Both debug texts are updated with postValue, so the handler may deliver them from any
     * thread.
     */
    var debugInfo = MutableLiveData<String>("")
    var debugInfo2 = MutableLiveData<String>("")

    var streamMode = StreamMode.Live

    private val deviceManager = DeviceManager.shared()
    var odysseyClient = OdysseyClient()
    var httpWrapper = OkHttpWrapper()

    /**
     * Used only for the cloud cookie lookup in startPlaybackStreaming.
     */
    var dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The last start request: StartLive, or StartPlayback with its start instant. reconnect and
     * changeVideoQualityTo replay it, and audit logging runs only while it is non-null.
     * stopStreaming does not clear it.
     */
    internal var reconnectAction: ReconnectAction? = null

    /**
     * Reported by the handler; updateScreenRatio uses it for panoramic ratios.
     */
    private var mountType = MountType.None

    /**
     * The pending reconnect; stopStreaming and onCleared cancel it so a stopped cell does not
     * restart itself.
     */
    private var reconnectTask: AsyncTaskProvider? = null

    /**
     * The coroutine of the current connection attempt; cancelling it ends in the
     * CancellationException branch of the start functions.
     */
    private var streamingJob: Job? = null

    private lateinit var streamingViewResponseHandler: StreamingViewResponseHandler

    private lateinit var streamingControlWrapperCloud: StreamingControlWrapperInterface
    private lateinit var streamingControlWrapperCamera: StreamingControlWrapperInterface
    /**
     * Points to either the camera or the cloud wrapper; changeSource switches it, and every
     * control call goes through it.
     */
    private lateinit var streamingControlWrapper: StreamingControlWrapperInterface

    /**
     * One-shot completion from takeSnapshot; the handler calls it once and then clears it.
     */
    private var onSnapshotRetrieved: (() -> Unit)? = null

    private var audioPlayer : AudioPlayer? = null
    /**
     * Selects the NVR URL formats in the start functions.
     */
    private var isNvrChannel: Boolean = false

    /**
     * Data size added up since fpsStart; calcBitRate turns it into bitRate.
     */
    private var sum = 0L
    private var count = 0L
    private var avg = 0L
    /**
     * Start of the current bit-rate window in epoch milliseconds; zero means no window has started
     * yet.
     */
    private var fpsStart = 0L
    private var sendAuditLogEnable : Boolean = false
    internal var auditLogManager: StreamingViewAuditLogManager? = null
    /**
     * Counts debug reports whose delta exceeded 250.
     */
    private var lagCount = 0
    /**
     * Result of calcBitRate, shown in debugInfo2.
     */
    private var bitRate = 0L
    /**
     * Delegates.observable runs this after every assignment, even one that repeats the current
     * value. For example, Initial hides the cell and shows the thumbnail and play button. Loading
     * shows only the thumbnail. Disconnected hides the cell, shows the play button and the
     * disconnected icon, and schedules a reconnect.
     */
    var status: StreamStatus by Delegates.observable(StreamStatus.Initial) {
            _, _, status ->
        streamingStatus.value = status
        hideViewCell.value = when(status) {
            is StreamStatus.Initial,
            is StreamStatus.Disconnected,
            is StreamStatus.ConnectionLimit,
            is StreamStatus.Fail -> true
            else -> false
        }
        showThumbnail.value = when(status) {
            is StreamStatus.Initial,
            is StreamStatus.Loading -> true
            else -> false
        }
        showPlayButton.value = when(status) {
            is StreamStatus.Initial,
            is StreamStatus.Pause,
            is StreamStatus.Disconnected,
            is StreamStatus.ConnectionLimit-> true
            else -> false
        }
        showDisconnectedIcon.value = when(status) {
            is StreamStatus.Disconnected, is StreamStatus.Fail -> true
            else -> false
        }
        if (status == StreamStatus.Connected) {
            Benchmark.end(device.mac, device.derivant, "firstFrame")
            Benchmark.end(device.mac, device.derivant, "streaming")
            Benchmark.deviceConnectionAndStreamingTrack(device.mac, device.derivant, device.city)
            // Forcing the call sends the remembered speed to the new connection even when it
            // equals the stored value.
            changePlaybackSpeedTo(playbackSpeed.value!!, true)
        } else if (status == StreamStatus.Disconnected) {
            Benchmark.deviceConnectionAndStreamingTrack(device.mac, device.derivant, device.city)
            reconnect()
        } else if (status == StreamStatus.CodecError) {
            Benchmark.deviceConnectionAndStreamingTrack(device.mac, device.derivant, device.city)
            // Passing false keeps status at CodecError instead of resetting it to Initial, so the
            // UI keeps showing the failed state.
            stopStreaming(false)
        } else if (status is StreamStatus.ConnectionLimit || status is StreamStatus.Fail) {
            Benchmark.deviceConnectionAndStreamingTrack(device.mac, device.derivant, device.city)
        }
        reconnectAction?.let {
            auditLogManager?.execute(device, it, status)
        }
    }

    /**
     * Takes the caller's LiveData object as videoQuality, so quality changes made through either
     * reference are seen by both; the cloud wrapper is built here.
     */
    constructor(
        application: Application,
        device: DeviceItem,
        videoQuality: MutableLiveData<VideoQualityType>,
        sendAuditLogEnable : Boolean)
            : this(application) {
        this.device = device
        this.videoQuality = videoQuality
        this.sendAuditLogEnable = sendAuditLogEnable
        init(CloudStreamingControlWrapper(application))
    }

    /**
     * Same setup as the constructor above, but the cloud wrapper is supplied by the caller.
     */
    constructor(application: Application,
                device: DeviceItem,
                videoQuality: MutableLiveData<VideoQualityType>,
                streamingControlWrapperCloud: StreamingControlWrapperInterface,
                sendAuditLogEnable : Boolean = false)
            : this(application) {
        this.device = device
        this.videoQuality = videoQuality
        this.sendAuditLogEnable = sendAuditLogEnable
        init(streamingControlWrapperCloud)
    }

    /**
     * The first call only starts the window, and that call's size is not counted. Later calls add
     * to sum, and once more than 6000 ms have passed, bitRate = sum*1000/diff/1024 with integer
     * division. For example, sum 3,145,728 over 6144 ms gives 512,000 per second, then 500. The
     * window then restarts.
     */
    private fun calcBitRate(size: Int) {
        val currentEpoch = Instant.now().toEpochMilli()
        if (fpsStart == 0L) {
            fpsStart = currentEpoch
        } else {
            sum += size
            val diff = currentEpoch - fpsStart
            if (diff > 6000){
                bitRate = (sum * 1000 / diff / 1024)
                sum = 0
                fpsStart = currentEpoch
            }
        }
    }

    /**
     * Because playbackSource starts as null, the first call from init always assigns the lateinit
     * wrapper; later calls with the current source do nothing.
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
     * With direct connect, a camera uses its own ip. An NVR channel uses the ip of the parent
     * device found under the key (mac, "none"). Other cases use a fixed local host.
     */
    private fun getIP(device: DeviceItem): String {
        if (!DeveloperOptions.DIRECT_CONNECT)
            return "127.0.0.1"
        if (device.thingType == com.amplifyframework.datastore.generated.model.DeviceType.camera) {
            return device.ip
        } else if (device.thingType == com.amplifyframework.datastore.generated.model.DeviceType.nvrchannel) {
            // search for nvr device ip
            val primaryKey = DevicePrimaryKey(device.mac, "none")
            val deviceItem = deviceManager.findDeviceByKey(primaryKey)
            return deviceItem?.ip ?: "127.0.0.1"
        }
        return "127.0.0.1"
    }

    /**
     * Without direct connect, this opens an RTSP connection through odysseyClient, whose data
     * sizes feed calcBitRate, and returns its port. Exceptions reach the start functions' catch
     * blocks; for example, Odyssey.TooManyConnections becomes ConnectionLimit.
     */
    private suspend fun getPort(device: DeviceItem): Int {
        if (!DeveloperOptions.DIRECT_CONNECT)
            return odysseyClient.connectWithRtsp(
                this.getApplication(),
                device,
                { size: Int ->
                    calcBitRate(size)
                }
            )

        if (device.thingType == com.amplifyframework.datastore.generated.model.DeviceType.camera) {
            return 554
        } else if (device.thingType == com.amplifyframework.datastore.generated.model.DeviceType.nvrchannel) {
            return 8554
        }
        return 554
    }

    private fun getUsrPwd(): Pair<String, String> {
        if (!DeveloperOptions.DIRECT_CONNECT)
            return Pair("", "")
        if (device.thingType == com.amplifyframework.datastore.generated.model.DeviceType.camera) {
            return Pair("root", "<password>")
        } else if (device.thingType == com.amplifyframework.datastore.generated.model.DeviceType.nvrchannel) {
            return Pair("admin", "<password>")
        }
        return Pair("", "")
    }

    /**
     * Must run after changeSource, because the handle comes from the active wrapper. It creates a
     * new AudioPlayer each time, replacing one set by setAudioPlayer.
     */
    private fun initStreamingView() {
        audioPlayer = AudioPlayer()
        audioPlayer?.start()
        var channelType = 0
        // channelType is a bit set: 1 for fisheye and 2 for an NVR channel, so a fisheye NVR
        // channel gives 3.
        channelType = channelType or when (device.cameraType) {
            CameraType.Fisheye -> 1
            else -> 0
        }
        channelType =  channelType or when (device.thingType) {
            com.amplifyframework.datastore.generated.model.DeviceType.nvrchannel -> 2
            else -> 0
        }

        streamingViewHandle = streamingControlWrapper.initStreamingView(
            streamingViewResponseHandler, channelType, device.mac, device.derivant)
        // Applies the current audio setting to the new handle.
        enableAudio(isAudioOn.value!!)
        if (device.cameraType == CameraType.Fisheye) {
            // A fisheye view starts in Original mode; a mode chosen earlier is kept and reapplied.
            if (dewarpMode.value == DewarpMode.None) {
                dewarpMode.value = DewarpMode.Original
            }
            streamingControlWrapper.dewarp(streamingViewHandle, dewarpMode.value!!.value)
        }
        // reset status
        sum = 0
        count = 0
        avg = 0
    }

    /**
     * Does nothing until a start call has set reconnectAction, or when the factory returns no
     * task. Otherwise it hands the task a job with 5000L that reruns the live or playback start,
     * according to the action type.
     */
    internal fun reconnect() {
        reconnectAction?.let {
            val task = CharmanderFactory.createAsyncTask()
            reconnectTask = task
            task?.execute(5000L) {
                when(it) {
                    is StartLive -> startLiveStreaming()
                    is StartPlayback -> startPlaybackStreaming(it.date)
                }
            }
        }
    }

    /**
     * A free plan always uses the camera. Otherwise retention is recordingCapacityDays, or 30 when
     * that is not positive. The camera is used only if the device is online and startTime falls
     * inside retention. For example, with 7 days and a start 10 days back, the cloud is used even
     * when online.
     */
    private fun selectSource(startTime: Instant, isDeviceOnline: Boolean): Source {
        var source = Source.CLOUD

        if (OrganizationInfo.isFreePlan()) {
            return Source.CAMERA
        }

        val endTime = Instant.now()

        val cloudRetention =
            device.recordingCapacityDays.takeIf { it.toInt() > 0 } ?: 30L

        val maxQueryStartTime = endTime.minus(
            cloudRetention.toLong(),
            ChronoUnit.DAYS
        )

        val isInCloudRetention = startTime.isAfter(maxQueryStartTime)

        // if device is online, prefer connect to camera
        if (isDeviceOnline && isInCloudRetention) {
            source = Source.CAMERA
        }

        return source
    }

    /**
     * Each start call begins with this, so a new stream never overlaps an old handle, job, audio
     * player or RTSP tunnel. With resetStatus, setting Initial runs the status observer, which
     * hides the cell and shows the play button.
     */
    fun stopStreaming(resetStatus: Boolean = true) {
        reconnectTask?.cancel()
        streamingJob?.cancel()
        streamingJob = null
        if (streamingViewHandle != 0L) {
            streamingControlWrapper.stopStreaming(streamingViewHandle)
            streamingViewHandle = 0
        }

        audioPlayer?.release()
        audioPlayer = null

        odysseyClient.closeRtspTunnel(device.key)

        if (resetStatus)
            status = StreamStatus.Initial
    }

    /**
     * Only Panoramic mode depends on the mount: Ceiling or Floor gives 4:1, Wall gives 2:1, and
     * anything else 1:1. This overwrites any ratio taken from the resolution.
     */
    private fun updateScreenRatio() {
        val ratio = when(dewarpMode.value) {
            DewarpMode.Panoramic -> when(mountType) {
                MountType.Ceiling, MountType.Floor -> "4:1"
                MountType.Wall -> "2:1"
                else -> "1:1"
            }
            else -> "1:1"
        }
        streamRatio.value = ratio
    }

    override fun onCleared() {
        super.onCleared()
        reconnectTask?.cancel()
        // The check avoids touching the lateinit device in a view model that never got one.
        if (::device.isInitialized) stopStreaming(false)
    }

    /**
     * Without force, a request for the current speed is skipped.
     */
    fun changePlaybackSpeedTo(speed: Float, force: Boolean) {
        if (playbackSpeed.value == speed && !force) {
            return
        }
        playbackSpeed.value = speed
        streamingControlWrapper.setPlaybackSpeed(streamingViewHandle, speed)
    }

    /**
     * Returns false when the quality is unchanged. Otherwise it restarts the stream from the
     * stored reconnect action, which rebuilds the URL with the new quality. It returns true even
     * when no stream had been started.
     */
    fun changeVideoQualityTo(type: VideoQualityType):Boolean {
        if (videoQuality.value == type) {
            return false
        }
        videoQuality.value = type
        reconnectAction?.let {
            when(it) {
                is StartLive -> startLiveStreaming()
                is StartPlayback -> startPlaybackStreaming(it.date)
            }
        }
        return true
    }

    fun clearSnapshot() {
        snapshot = null
        snapshotFileName = null
    }

    /**
     * The ratio is updated before the wrapper is told, so the layout and the view change together.
     */
    fun dewarp(mode: DewarpMode) {
        dewarpMode.value = mode
        updateScreenRatio()
        streamingControlWrapper.dewarp(streamingViewHandle, mode.value)
    }

    /**
     * Sends the setting to both the wrapper and the local player; isAudioOn is left unchanged, so
     * toggleAudio is the way to flip the visible state.
     */
    fun enableAudio(enable: Boolean) {
        streamingControlWrapper.enableAudio(streamingViewHandle, enable)
        audioPlayer?.enableAudio(enable)
    }

    /**
     * Requires device to be set already. A fisheye starts with a 1:1 ratio; other cameras start
     * empty until a resolution arrives. The handler is installed before the wrappers, and the
     * camera becomes the first source. An audit log manager is created only when
     * sendAuditLogEnable is set.
     */
    fun init(streamingControlWrapperCloud: StreamingControlWrapperInterface) {
        streamRatio = MutableLiveData<String>(
            when (device.cameraType) {
                CameraType.Fisheye -> "1:1"
                else -> ""
            }
        )
        if (device.thingType == com.amplifyframework.datastore.generated.model.DeviceType.nvrchannel) {
            isNvrChannel = true
        }
        setStreamingViewResponseHandler(StreamingViewResponseHandler())
        this.streamingControlWrapperCloud = streamingControlWrapperCloud
        this.streamingControlWrapperCamera = StreamingControlWrapper()
        changeSource(Source.CAMERA)
        if (sendAuditLogEnable) {
            auditLogManager = StreamingViewAuditLogManager()
        }
    }

    /**
     * Only a Connected stream can pause; resume below only leaves Pause, so other states ignore
     * both calls.
     */
    fun pause() {
        if (status != StreamStatus.Connected)
            return
        streamingControlWrapper.pause(streamingViewHandle)
        status = StreamStatus.Pause
    }

    fun resume() {
        if (status != StreamStatus.Pause)
            return
        streamingControlWrapper.resume(streamingViewHandle)
        status = StreamStatus.Connected
    }

    /**
     * Converts a local time to UTC by subtracting the system zone's offset at that time. For
     * example, 12:00:00.000 at +02:00 becomes 10:00, formatted as T100000.000Z. The end is seven
     * days after the current local time, formatted with the same pattern.
     */
    fun seekPlaybackStreaming(seekTime: LocalDateTime) {
        val seekInstant = seekTime.minusSeconds(
            ZonedDateTime.of(
                seekTime,
                ZoneId.systemDefault()
            ).offset.totalSeconds.toLong()
        )
        val endInstant = LocalDateTime.now().plusDays(7)
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss.SSS'Z'")
        val seekTimeStr: String = formatter.format(seekInstant)
        val endTimeStr: String = formatter.format(endInstant)
        streamingControlWrapper.seekPlaybackStreaming(streamingViewHandle, seekTimeStr, endTimeStr)
    }

    fun setAudioPlayer(audioPlayer: AudioPlayer) {
        this.audioPlayer = audioPlayer
    }

    /**
     * radX, radY and radZ are converted from degrees to radians before the call, so 90 becomes
     * about 1.5708.
     */
    fun setRotation(radX: Float, radY: Float, radZ: Float) {
        val degToRad = { angle: Float -> Math.toRadians(angle.toDouble()).toFloat() }
        streamingControlWrapper.setRotation(streamingViewHandle, degToRad(radX), degToRad(radY), degToRad(radZ))
    }

    /**
     * Replaces the active wrapper directly; a later changeSource to a different source replaces it
     * again.
     */
    fun setStreamingControlWrapper(streamingControlWrapper: StreamingControlWrapper) {
        this.streamingControlWrapper = streamingControlWrapper
    }

    /**
     * Callbacks that assign .value must arrive on the main thread, as LiveData.setValue requires.
     */
    fun setStreamingViewResponseHandler(streamingViewResponseHandler: StreamingViewResponseHandler) {
        streamingViewResponseHandler.apply {
            // Once status is Disconnected or ConnectionLimit, reports from the wrapper are
            // ignored. Only code in this class, such as a new start call that first resets to
            // Initial, moves it on.
            onStatusChange = {
                if (status != StreamStatus.Disconnected && status !is StreamStatus.ConnectionLimit)
                    status = it
            }
            onAudioRetrieved = {
                audioPlayer?.callback(it)
            }
            // The completion runs once for the next snapshot, then it is dropped.
            onSnapshotRetrieved = {
                this@ViewCellControl.snapshot = it
                this@ViewCellControl.onSnapshotRetrieved?.invoke()
                this@ViewCellControl.onSnapshotRetrieved = null
            }
            onTimestampChanged = {
                streamingPlayTimestamp = it
                this@ViewCellControl.onTimestampChanged?.invoke(it)
            }
            onMountTypeRetrieved = {
                mountType = it
                updateScreenRatio()
            }
            // Only non-fisheye cameras take their ratio from the stream, so 1920 by 1080 gives
            // "1920:1080"; fisheye ratios come from updateScreenRatio.
            onStreamResolutionRetrieved = { width, height ->
                if (device.cameraType != CameraType.Fisheye) {
                    streamRatio.value = "$width:$height"
                }
                resolution.value = Pair(width, height)
            }
            onDebugInfo = { bframe, delta ->
                if (delta > 250)
                    lagCount++
                debugInfo.postValue("${bframe}\n${delta}\n${lagCount}")
            }
            onDataBrokerFPS = { frameNum ->
                debugInfo2.postValue("DBK ${frameNum}\nRTC ${bitRate}")
            }
        }
        this.streamingViewResponseHandler = streamingViewResponseHandler
    }

    /**
     * Needs a live handle, so call it after a start call has run initStreamingView.
     */
    fun setSurface(surface: Surface) {
        streamingControlWrapper.setSurface(streamingViewHandle, surface)
    }

    /**
     * Goes through the status observer, so flags, reconnects and audit logging all react.
     */
    fun setTestStatus(status: StreamStatus) {
        this.status = status
    }

    /**
     * Live streams always use the camera source.
     */
    fun startLiveStreaming() {
        streamMode = StreamMode.Live

        stopStreaming()
        changeSource(Source.CAMERA)
        initStreamingView()

        reconnectAction = StartLive
        Benchmark.value(device.mac, device.derivant, "streamingType",
            StreamingType.Live)

        streamingJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                // After the short delay, Loading is set from inside the job. A stop during the
                // delay cancels the job before any connection is tried.
                delay(100)
                status = StreamStatus.Loading
                val port = getPort(device)
                // illness is 0 for HD and 1 otherwise. For SD on channel 3, an NVR channel gets
                // /live?stream=1&channel=3 and a camera gets /live_stream=1_channel=3.
                val illness = if (videoQuality.value == VideoQualityType.HD) 0 else 1
                Benchmark.begin(device.mac, device.derivant, "streaming")
                Benchmark.begin(device.mac, device.derivant, "rtsp")
                val ip = getIP(device)
                val url =
                    if (isNvrChannel)
                        "/live?stream=${illness}&channel=${device.channel}"
                    else
                        "/live_stream=${illness}_channel=${device.channel}"
                val (usr, pwd) = getUsrPwd()
                streamingControlWrapper.connectVideoURL(
                    streamingViewHandle,
                    ip,
                    port,
                    url,
                    usr,
                    pwd
                )
            } catch (e: Exception) {
                // Force-handled errors become Fail. A cancellation from stopStreaming returns
                // without changing status. Any other error becomes Disconnected, which schedules a
                // reconnect through the status observer.
                val exp = when(e) {
                    is Odyssey.TooManyConnections ->
                        StreamStatus.ConnectionLimit(LimitType.WebRtcLimit)
                    else -> {
                        if (ExceptionHandler.isForceHandleType(e)) {
                            StreamStatus.Fail(e)
                        } else if (e is CancellationException) {
                            return@launch
                        } else {
                            StreamStatus.Disconnected
                        }
                    }
                }
                status = exp
            }
        }
    }

    /**
     * Reads the LiveData mirror of status; any state other than Initial or Pause leaves the call
     * with no effect.
     */
    fun startLiveStreamingOrResume() {
        if (streamingStatus.value == StreamStatus.Initial) {
            startLiveStreaming()
        } else if(streamingStatus.value == StreamStatus.Pause) {
            resume()
        }
    }

    fun startPlaybackStreaming(startTime: Instant) {
        streamMode = StreamMode.Playback

        stopStreaming()

        // The source is chosen before initStreamingView, so the handle comes from the selected
        // wrapper.
        changeSource(selectSource(startTime, device.online))

        initStreamingView()

        reconnectAction = StartPlayback(startTime)
        Benchmark.value(device.mac, device.derivant, "streamingType",
            StreamingType.Playback)

        streamingJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                delay(100)
                status = StreamStatus.Loading
                val fusion = videoQuality.value == VideoQualityType.Fusion

                // The cloud path fetches the cookie on dispatcher, then starts playback by thing
                // name without a URL or the handle.
                if (playbackSource.value != Source.CAMERA) {
                    withContext(dispatcher) {
                        cookie = backend.getCloudBackupCookie(device.thingName)
                    }
                    // cloud backup
                    streamingControlWrapper.startCloudPlaybackStreaming(
                        device.thingName,
                        startTime,
                        fusion,
                        cookie
                    )
                } else {

                    val port = getPort(device)
                    Benchmark.begin(device.mac, device.derivant, "streaming")
                    Benchmark.begin(device.mac, device.derivant, "rtsp")
                    val ip = getIP(device)
                    val startMilli = startTime.toEpochMilli()
                    // The end is seven days after the start, so end minus start is always
                    // 604,800,000 ms. NVR URLs carry a stream index (0 for HD, 1 otherwise), while
                    // camera URLs carry the fusion flag.
                    val endMilli = startTime.plusDays(7).toEpochMilli()
                    val url =
                        if (isNvrChannel)
                            "/playback?start=${startMilli}&end=${endMilli}&channel=${device.channel}&stream=${
                                if (videoQuality.value == VideoQualityType.HD) 0 else 1
                            }"
                        else
                            "/playback?start=${startMilli}&end=${endMilli}&fusion=${
                                if (fusion) "true" else "false"
                            }"

                    val (usr, pwd) = getUsrPwd()
                    streamingControlWrapper.connectVideoURL(
                        streamingViewHandle,
                        ip,
                        port,
                        url,
                        usr,
                        pwd
                    )
                }
            } catch (e: Exception) {
                // Errors are handled the same way as in startLiveStreaming.
                val exp = when(e) {
                    is Odyssey.TooManyConnections ->
                        StreamStatus.ConnectionLimit(LimitType.WebRtcLimit)
                    else -> {
                        if (ExceptionHandler.isForceHandleType(e)) {
                            StreamStatus.Fail(e)
                        } else if (e is CancellationException) {
                            return@launch
                        } else {
                            StreamStatus.Disconnected
                        }
                    }
                }
                status = exp
            }
        }
    }

    /**
     * When paused, it resumes the existing stream, and startTime is ignored.
     */
    fun startPlaybackStreamingOrResume(startTime: Instant) {
        if (streamingStatus.value == StreamStatus.Initial) {
            startPlaybackStreaming(startTime)
        } else if(streamingStatus.value == StreamStatus.Pause) {
            resume()
        }
    }

    /**
     * The completion runs when the handler delivers the bitmap; a second call before that replaces
     * the first completion.
     */
    fun takeSnapshot(fileName: String, completion: () -> Unit) {
        snapshotFileName = fileName
        onSnapshotRetrieved = completion
        streamingControlWrapper.takeSnapshot(streamingViewHandle)
    }

    fun toggleAudio() {
        isAudioOn.value = !(isAudioOn.value!!)
        enableAudio(isAudioOn.value!!)
    }

    /**
     * Changes where a later reconnect or quality change restarts playback, without restarting
     * anything now.
     */
    fun updatePlaybackReconnectAction(date: Instant) {
        reconnectAction = StartPlayback(date)
    }
}
