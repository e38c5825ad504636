/*
 * Shows read-only details of one archive whose ID arrives as the archiveID extra. onCreate builds
 * an ArchiveInfo from the archive, its device, the device's group and its creator, and closes at
 * once if the archive, device or group cannot be found; otherwise the info is bound to the layout
 * and the close button finishes. The nested Show contract builds the launching intent.
 */
package com.telvelia.vortex.archiveInfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.databinding.DataBindingUtil
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.archive.ArchiveInfo
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.databinding.ActivityArchiveInfoBinding
import java.time.Duration

class ArchiveInfoActivity : BaseActivity() {
    private val deviceManager = DeviceManager.shared()
    private val userManager = UserManager.shared()
    private lateinit var binding: ActivityArchiveInfoBinding

    private fun genArchiveInfo(archiveId: String): ArchiveInfo? {
        val archive = ArchiveFileProvider.findArchive(archiveId) ?: return null
        val device = deviceManager.findDeviceByKey(archive.deviceID)
            ?: return null
        // Channel devices show their NVR's name, or an empty string when none is found; other
        // device types get null.
        val cgName = if(device.thingType == DeviceType.nvrchannel) {
            deviceManager.findNVR(device)?.name ?: ""
        } else {
            null
        }
        val place = deviceManager.findGroupItemByGroupId(device.groupId) ?: return null
        // videoLength is read as seconds, e.g. 125 gives a duration of 2 minutes 5 seconds.
        val duration = Duration.ofSeconds(archive.videoLength.toLong())
        val creator = userManager.findUser(archive.creatorEmail)

        return ArchiveInfo(
            archive.name,
            device.name,
            cgName,
            place.name,
            archive.createAtForDisplay,
            archive.startAt.toString("yyyy/MM/dd HH:mm:ss"),
            duration.toString(this),
            archiveSizeDisplay(archive.cloudSize),
            creator,
            archive.archivingAction
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops setup when the crash check reports true, before the extras are read.
        if (isDetectCrash()) return

        // get info
        val bundle = intent
        // The extra must be present; a missing one throws here.
        val archiveId = bundle.getStringExtra("archiveID")!!
        val archiveInfo = genArchiveInfo(archiveId)   // get info for display
        if (archiveInfo == null) {
            finish()
            return
        }

        // view related
        binding = DataBindingUtil.setContentView(this, R.layout.activity_archive_info)
        binding.archiveInfo = archiveInfo
        // Lets bound values observe this activity's lifecycle.
        binding.lifecycleOwner = this

        binding.close.setOnDebounceClick {
            finish()
        }
    }


    class Show : ActivityResultContract<String, Boolean>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(context, ArchiveInfoActivity::class.java).apply {
                putExtra("archiveID", input)
            }
        }

        /**
         * True only when the activity ended with RESULT_OK.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }
}
