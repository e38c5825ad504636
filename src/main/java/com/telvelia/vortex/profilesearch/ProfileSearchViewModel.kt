/*
 * Holds the Compose-observable state for a face-profile search screen: a profile list, the search
 * records for the selected profile and a photos list, each with its own result text and refreshing
 * flag. Loading the profile list must come first, because both searches read the profile at
 * profileListSelectedIndex. Each search sends every known camera's MAC to DeepSearchManager,
 * stores the results, then starts background thumbnail downloads for the records. createArchive
 * sends the selected record's time span to the backend, and getPlaybackThumbnailFileName builds
 * the local name under which those thumbnails are stored.
 */
package com.telvelia.vortex.profilesearch

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import com.amplifyframework.datastore.generated.model.DeviceType
import com.amplifyframework.datastore.generated.model.Quality
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.archive.BaseArchiveFileProvider
import com.telvelia.vortex.common.BaseCredentialProvider
import com.telvelia.vortex.common.CredentialProvider
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.minusHours
import com.telvelia.vortex.common.thumbnail.ThumbnailManager
import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.common.toUTCString
import com.telvelia.vortex.deepsearch.DeepSearchManager
import com.telvelia.vortex.deepsearch.FaceProfileInfo
import com.telvelia.vortex.deepsearch.FaceProfileSearchFilter
import com.telvelia.vortex.deepsearch.FaceProfileSearchInfo
import com.telvelia.vortex.deepsearch.ThumbnailScaleAndShift
import java.time.Instant
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileSearchViewModel(application: Application) : AndroidViewModel(application) {

    private val deepSearchManager: DeepSearchManager = DeepSearchManager.shared()
    private val deviceManager: DeviceManager = DeviceManager.shared()
    private val userManager: UserManager = UserManager.shared()
    private var backend: Backend = Backend()
    private var archiveFileProvider: BaseArchiveFileProvider = ArchiveFileProvider
    private var thumbnailManager: ThumbnailManager = ThumbnailManager()
    private var credentialProvider: BaseCredentialProvider = CredentialProvider
    private var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val progressing = mutableStateOf(false)
    val showArchiveSuccess = mutableStateOf(false)

    /**
     * Counts above 1000 are capped, so 1500 gives "1000+ Results" and 5 gives "5 Results"; only 0
     * and 1 take the singular form, giving "0 Result" and "1 Result".
     */
    private fun generateResultText(length: Int): String {
        return when {
            length > 1000 -> "1000+ Results"
            length != 0 && length != 1 -> "$length Results"
            else -> "$length Result"
        }
    }

    /**
     * Records whose camera is not found by MAC (with "none" as the second key part) are skipped,
     * and a download is launched only if a device token comes back.
     */
    private fun retrievePlaybackThumbnail() {
        for (faceProfileSearchInfo in profileSearchRecordsResultList) {
            val device = deviceManager.findDeviceByKey(DevicePrimaryKey(faceProfileSearchInfo.source.mac, "none")) ?: continue
            credentialProvider.fetchDeviceToken(device.key2) { credential ->
                if (credential != null) {
                    // Each download runs in its own CoroutineScope rather than viewModelScope, so
                    // clearing the ViewModel does not cancel it.
                    CoroutineScope(ioDispatcher).launch {
                        try {
                            // Uses the first trajectory point's time, the same time
                            // getPlaybackThumbnailFileName uses. An empty trajectory throws here,
                            // and that exception is swallowed by the catch along with any download
                            // error.
                            thumbnailManager.retrievePlaybackThumbnailFile(getApplication(), device, faceProfileSearchInfo.source.trajectoryPoints[0].time.toInstant(), credential)
                        }
                        catch (disregard: Exception) {}
                    }
                }
            }
        }
    }

    // fits the image into the box and centres it along the axis with spare room
    fun calculateThumbnailScaleAndShift(boxWidth: Float, boxHeight: Float, imageWidth: Int, imageHeight: Int): ThumbnailScaleAndShift {
        // Example: a 200x100 box with a 400x100 image gives scaleX 0.5 and scaleY 1.0. The smaller
        // scale, 0.5, wins, and shiftY = (100 - 50) / 2 = 25. A zero image dimension makes the
        // float division give Infinity.
        val scaleX = boxWidth / imageWidth
        val scaleY = boxHeight / imageHeight
        if (scaleX <= scaleY) {
            val shiftY = (boxHeight - scaleX * imageHeight) / 2
            return ThumbnailScaleAndShift(scaleX, 0f, shiftY)
        } else {
            val shiftX = (boxWidth - scaleY * imageWidth) / 2
            return ThumbnailScaleAndShift(scaleY, shiftX, 0f)
        }
    }

    /**
     * Archives the record at profileSearchRecordsSelectedIndex. The finally block resets
     * progressing on every exit, including the early return and any thrown exception.
     */
    suspend fun createArchive(archiveName: String) {
        progressing.value = true
        try {
            val info = profileSearchRecordsResultList[profileSearchRecordsSelectedIndex.value]
            // If the camera is unknown, no archive is created, but progressing is still cleared by
            // the finally block.
            val device = deviceManager.findDeviceByKey(DevicePrimaryKey(info.source.mac, "none")) ?: return
            // Throws if no user is loaded. The username is the text before '@'; an email without
            // '@' makes indexOf return -1, and substring then throws.
            val email = userManager.me.value!!.email
            val endOfEmail = email.indexOf('@')
            val username = email.substring(0, endOfEmail)
            // The clip starts 2 seconds before the first trajectory point and ends at the last
            // point.
            val start = info.source.trajectoryPoints.first().time.toInstant().minusSeconds(2)
            val end = info.source.trajectoryPoints.last().time.toInstant()
            val startString = start.toUTCString()
            val endString = end.toUTCString()
            // NVR channels are archived in HD and all other device types in Hybrid.
            val quality = if (device.thingType == DeviceType.nvrchannel) Quality.HD else Quality.Hybrid
            val archive = backend.createArchive(
                cameraDevice = device,
                email = email,
                username = username,
                start = startString,
                end = endString,
                archiveName = archiveName,
                quality = quality
            )
            // Registers the archive returned by the backend with the file provider, so it is
            // listed locally.
            archiveFileProvider.addArchiveFile(archive)

            showArchiveSuccess.value = true
            // java.util.Timer runs this task on its own background thread, which clears the
            // success flag about 1000 ms later.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    showArchiveSuccess.value = false
                }
            }, 1000)
        } finally {
            progressing.value = false
        }
    }

    /**
     * Screen state observed by Compose; the lists and texts below are filled by the three load
     * methods.
     */
    var tabIndex = mutableStateOf(0)
    var profileListResultList = mutableStateListOf<FaceProfileInfo>()
    var profileListResultText = mutableStateOf("")
    var profileListSwipeRefreshing = mutableStateOf(false)
    var profileListSelectedIndex = mutableStateOf(0)
    var profileSearchRecordsResultList = mutableStateListOf<FaceProfileSearchInfo>()
    var profileSearchRecordsResultText = mutableStateOf("")
    var profileSearchRecordsSwipeRefreshing = mutableStateOf(false)
    var profileSearchRecordsSelectedIndex = mutableStateOf(0)
    /**
     * The default search window is the 72 hours before construction. It is computed once and does
     * not move as time passes.
     */
    var profileSearchRecordsStartTime = mutableStateOf(Instant.now().minusHours(72))
    var profileSearchRecordsEndTime = mutableStateOf(Instant.now())
    var profileSearchPhotosResultList = mutableStateListOf<FaceProfileSearchInfo>()
    var profileSearchPhotosResultText = mutableStateOf("")
    var profileSearchPhotosSwipeRefreshing = mutableStateOf(false)

    /**
     * The list is cleared before the request, so the UI shows it empty while loading. If the call
     * throws, the refreshing flag stays true.
     */
    suspend fun faceProfileList() {
        profileListSwipeRefreshing.value = true
        profileListResultList.clear()
        deepSearchManager.faceProfileList().let {
            profileListResultList.addAll(it)
            profileListResultText.value = generateResultText(profileListResultList.size)
            profileListSwipeRefreshing.value = false
        }
    }

    suspend fun faceProfileSearch() {
        // Precondition: the profile list is loaded and the selected index is in range, otherwise
        // the indexed access throws.
        val faceProfileInfo = profileListResultList[profileListSelectedIndex.value]
        // Searches every camera known to DeviceManager rather than a chosen subset.
        var macAddressList = deviceManager.findCameras().map { it.mac }.toMutableList()

        profileSearchRecordsSwipeRefreshing.value = true
        // Old records are cleared before the awaited search, so results from an earlier search
        // never mix with new ones.
        profileSearchRecordsResultList.clear()
        FaceProfileSearchFilter(
            profileID = faceProfileInfo.profileID,
            start = profileSearchRecordsStartTime.value,
            end = profileSearchRecordsEndTime.value,
            macList = macAddressList
        ).let {
            deepSearchManager.faceProfileSearch(it).let {
                profileSearchRecordsResultList.addAll(it)
                profileSearchRecordsResultText.value = generateResultText(profileSearchRecordsResultList.size)
                profileSearchRecordsSwipeRefreshing.value = false
            }
        }
        // Runs only after the new records are stored, because it iterates
        // profileSearchRecordsResultList.
        retrievePlaybackThumbnail()
    }

    /**
     * Ignores the user-editable start and end state and uses a fixed window of the last 30 days.
     * It fills both the records list and the photos list.
     */
    suspend fun firstFaceProfileSearch(){
        val faceProfileInfo = profileListResultList[profileListSelectedIndex.value]
        var end = Instant.now()
        var start = end.minusHours(30 * 24) // search for 30 days

        var macAddressList = deviceManager.findCameras().map { it.mac }.toMutableList()

        profileSearchRecordsSwipeRefreshing.value = true
        profileSearchRecordsResultList.clear()
        profileSearchPhotosSwipeRefreshing.value = true
        profileSearchPhotosResultList.clear()

        FaceProfileSearchFilter(
            profileID = faceProfileInfo.profileID,
            start = start,
            end = end,
            macList = macAddressList
        ).let {
            deepSearchManager.faceProfileSearch(it).let {
                profileSearchRecordsResultList.addAll(it)
                profileSearchRecordsResultText.value = generateResultText(profileSearchRecordsResultList.size)
                profileSearchRecordsSwipeRefreshing.value = false

                // The photos list gets the same results as the records list, so both show the same
                // count.
                profileSearchPhotosResultList.addAll(it)
                profileSearchPhotosResultText.value = generateResultText(profileSearchPhotosResultList.size)
                profileSearchPhotosSwipeRefreshing.value = false
            }
        }
        retrievePlaybackThumbnail()
    }

    fun getPlaybackThumbnailFileName(faceProfileSearchInfo: FaceProfileSearchInfo): String {
        // Returns an empty name when the camera is unknown. Otherwise it uses the same device
        // lookup and first-trajectory time as retrievePlaybackThumbnail, so the name matches the
        // downloaded file.
        val device = deviceManager.findDeviceByKey(DevicePrimaryKey(faceProfileSearchInfo.source.mac, "none")) ?: return ""
        return ThumbnailManager.getLocalFileName(device, faceProfileSearchInfo.source.trajectoryPoints[0].time.toInstant())
    }
}
