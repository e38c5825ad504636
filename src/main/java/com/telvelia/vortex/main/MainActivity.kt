/*
 * Runs the app's main screen: a bottom navigation bar tied to a NavHostFragment, a side drawer
 * menu, and bottom-sheet popups for archive files and cameras. onCreate builds the data binding
 * and all view models, hands the archive, message, deep search and profile search models to
 * MainViewModel, then calls viewModel.init() in a Main-thread coroutine and routes any app link,
 * push notification extra or pending relaunch intent only after init returns. Popups act on shared
 * state: archive actions read archiveViewModel.currentArchiveFile and camera actions read
 * viewModel.selectedDeviceItem. Activity results come back through launchers registered as fields,
 * most of which just call viewModel.updateModelList(). setupBottomNavigation must run before
 * setupArchivePage, because the archive tab's view is found by its position in mMenuItemIndex.
 */
package com.telvelia.vortex.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.launch
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.firebase.messaging.FirebaseMessaging
import com.telvelia.vortex.R
import com.telvelia.vortex.RemoteConfig
import com.telvelia.vortex.accessdetail.AccessDetailActivity
import com.telvelia.vortex.adddevice.AddDeviceActivity
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.archiveInfo.ArchiveInfoActivity.Show
import com.telvelia.vortex.camerainformation.CameraInformationActivity
import com.telvelia.vortex.camerasetting.CameraSettingActivity
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.PreferenceWrapper
import com.telvelia.vortex.common.PrivilegeAction
import com.telvelia.vortex.common.PrivilegeObject
import com.telvelia.vortex.common.PrivilegeProvider
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.extension.marshall
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.timeline.MessageRangeControl
import com.telvelia.vortex.config.DeveloperOptions
import com.telvelia.vortex.databinding.ActivityMainBinding
import com.telvelia.vortex.databinding.BottomNavigationArchiveArchivingItemBinding
import com.telvelia.vortex.dataselect.DataSelectActivity
import com.telvelia.vortex.dataselect.DataSelectActivity.StartNVRManagement
import com.telvelia.vortex.debug.StreamingTestActivity
import com.telvelia.vortex.deepsearch.DeepSearchViewModel
import com.telvelia.vortex.deletewarning.DeleteWarningActivity.DeleteArchive
import com.telvelia.vortex.deletewarning.DeleteWarningActivity.DeleteDevice
import com.telvelia.vortex.feedback.HelpActivity
import com.telvelia.vortex.main.archive.ArchiveViewModel
import com.telvelia.vortex.main.message.AccessControlDetail
import com.telvelia.vortex.main.message.MessageContent
import com.telvelia.vortex.main.message.MessageDetail
import com.telvelia.vortex.main.message.MessagePageControl
import com.telvelia.vortex.main.message.MessageTab
import com.telvelia.vortex.main.message.MessageTabControlFactory
import com.telvelia.vortex.main.message.MessageType
import com.telvelia.vortex.main.message.MessageViewModel
import com.telvelia.vortex.main.message.PushMessageInfo
import com.telvelia.vortex.messagedetail.MessageDetailActivity
import com.telvelia.vortex.multichannelv2.MultiChannelActivity
import com.telvelia.vortex.multichannelv2.MultiChannelsInfo
import com.telvelia.vortex.nvr.DeviceLimitReachedActivity
import com.telvelia.vortex.odysseysdk.Odyssey
import com.telvelia.vortex.profilesearch.ProfileSearchViewModel
import com.telvelia.vortex.settings.MyAccountActivity
import com.telvelia.vortex.sharearchive.ShareArchiveActivity
import com.telvelia.vortex.singlechannel.BottomNavigation
import com.telvelia.vortex.singlechannel.SingleChannelActivity
import com.telvelia.vortex.singlechannel.SingleChannelInfo
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.singlechannel.StreamLimitAction
import com.telvelia.vortex.upgradeorganization.UpgradeOrganizationActivity
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * All lateinit properties are assigned in onCreate, and only after the isDetectCrash() check
 * passes; if that check returns true, none of them is set.
 */
class MainActivity : BaseActivity() {
    private val featureToggle = FeatureToggle.shared()
    /**
     * Item ids in the order they were added to the bottom bar, so an id's index equals the index
     * of its item view among the BottomNavigationMenuView children. For example, a paid plan
     * without search light gives [view, deep_search, message, archive], which puts the archive
     * item at index 3; a free plan gives [view, message], so archive is missing and its index is
     * -1.
     */
    private val mMenuItemIndex: MutableList<Int> = ArrayList()
    private val deviceManager = DeviceManager.shared()
    private val userManager = UserManager.shared()
    /**
     * Used only to remember the last selected main tab under the key "selected_main_view_tab".
     */
    private var preferenceWrapper = PreferenceWrapper()
    lateinit var binding: ActivityMainBinding
    lateinit var viewModel: MainViewModel
    lateinit var archiveViewModel: ArchiveViewModel
    private lateinit var messageViewModel: MessageViewModel
    private lateinit var deepSearchViewModel: DeepSearchViewModel
    private lateinit var profileSearchViewModel: ProfileSearchViewModel
    /**
     * Keeps the status bar transparent while the drawer slides or stays open, so the drawer shows
     * beneath it. The bar goes back to surface03 only when the drawer is fully closed.
     */
    private val drawerListener = object: DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            window.statusBarColor = applicationContext.getColor(R.color.transparent)
        }

        override fun onDrawerOpened(drawerView: View) {
            window.statusBarColor = applicationContext.getColor(R.color.transparent)
        }

        override fun onDrawerClosed(drawerView: View) {
            window.statusBarColor = applicationContext.getColor(R.color.surface03)
        }

        override fun onDrawerStateChanged(newState: Int) {

        }
    }
    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the activity reaches STARTED. On RESULT_OK this one sets archiveLinkCopied to
     * true and schedules ArchiveLinkResetTask 1000 ms later on a new Timer; any other result does
     * nothing.
     */
    private val shareArchiveActivityResultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            archiveViewModel.archiveLinkCopied.value = true
            Timer().schedule(ArchiveLinkResetTask(this), 1000)
        }
    }
    /**
     * Runs whatever result code camera settings returns. It does nothing unless a device is still
     * selected and its item has a key. If the key matches a known device, the Odyssey session for
     * that device is disconnected first, and the model list is refreshed either way.
     */
    private val cameraSettingActivityResultLauncher = registerForActivityResult(StartActivityForResult()) {
        val deviceItem = viewModel.selectedDeviceItem.value ?: return@registerForActivityResult
        deviceItem.key?.let {
            val device = deviceManager.findDeviceByKey(it)
            device?.let { device ->
                Odyssey.disconnectTo(device.key)
            }
            viewModel.updateModelList()
        }
    }

    /**
     * The NVR management, move-to-group and device-limit launchers ignore their results and always
     * refresh the model list.
     */
    private val nvrManagementResultLauncher = registerForActivityResult(StartNVRManagement()) {
        viewModel.updateModelList()
    }
    private val moveToGroupResultLauncher = registerForActivityResult(StartActivityForResult()) {
        viewModel.updateModelList()
    }
    private val deviceLimitReachedResultLauncher = registerForActivityResult(StartActivityForResult()) {
        viewModel.updateModelList()
    }
    /**
     * The DeleteDevice result carries a cancel flag. Deletion runs only when it is false, in a
     * Main-dispatcher coroutine.
     */
    private val deleteDevice = registerForActivityResult(DeleteDevice()) {
        if (!it.cancel) {
            CoroutineScope(Dispatchers.Main).launch {
                deleteDeviceAndReport(this@MainActivity)
            }
        }
    }
    /**
     * DeleteArchive returns true only when the user confirms. The progress dialog is shown before
     * the coroutine starts so it stays visible for the whole deletion, and it is handed to
     * deleteArchiveAndDismiss.
     */
    private val deleteArchive = registerForActivityResult(DeleteArchive()) {
        if (it) {
            val progressDialog = AlertUtility.showProgress(this, null)
            CoroutineScope(Dispatchers.Main).launch {
                deleteArchiveAndDismiss(this@MainActivity, progressDialog)
            }
        }
    }
    /**
     * The archive info screen is opened for its own sake; its result is not used.
     */
    private val showArchiveInfo = registerForActivityResult(Show()) {

    }

    /**
     * Adds a bottom bar item and records its id in the same order, which keeps the mMenuItemIndex
     * positions equal to the view positions.
     */
    private fun addMenuItem(itemId: Int, @StringRes titleId: Int, @DrawableRes iconId: Int) {
        binding.mainBottomNavigation.menu.add(Menu.NONE, itemId, Menu.NONE, titleId).apply {
            setIcon(iconId)
        }
        mMenuItemIndex.add(itemId)
    }

    /**
     * Does nothing when no archive file is current. Otherwise the file id is the launch input.
     */
    private fun openArchiveInfoActivity() {
        val archiveFile = archiveViewModel.currentArchiveFile ?: return
        showArchiveInfo.launch(archiveFile.id)
    }

    /**
     * ShareArchiveActivity receives the archive id under "archiveID". Its OK result triggers the
     * link-copied flag above.
     */
    private fun openShareArchiveActivity() {
        val archiveFile = archiveViewModel.currentArchiveFile ?: return
        val intent = Intent(this, ShareArchiveActivity::class.java).apply {
            putExtra("archiveID", archiveFile.id)
        }
        shareArchiveActivityResultLauncher.launch(intent)
    }

    /**
     * Accepts URIs whose first path segment is "notification", in two shapes:
     * notification/access-control/<segment>/<eventId> with exactly 4 segments, or
     * notification/<thingName>/<eventId>?derivant=<value> with exactly 3 segments. For example,
     * /notification/abc/123?derivant=d gives thingName "abc", eventId "123" and eventGenerator
     * "d". The method returns null on a wrong segment count, a missing derivant, a failed lookup,
     * or a message type that cannot be resolved.
     */
    private fun parseAppLinkMessageInfo(intent: Intent): PushMessageInfo? {
        var result: PushMessageInfo? = null
        intent.data?.let {
            if (it.pathSegments.isNotEmpty() && it.pathSegments[0] == "notification") {
                var messageType: MessageType? = null
                var messageDetail: MessageDetail? = null
                var accessControlDetails: List<AccessControlDetail> = listOf()
                if (it.pathSegments[1] == "access-control") {
                    if (it.pathSegments.size != 4) {
                        return null
                    }
                    // Segment 2 is not read; the event id is taken from segment 3.
                    val eventId = it.pathSegments[3]
                    // Blocks until the message is loaded so the result is available below
                    runBlocking {
                        try {
                            val message = viewModel.getAccessControlMessage(eventId)
                            val messageContent = MessageContent(applicationContext, message)
                            // The type is found by matching a MessageType entry key to the event
                            // type's name. No match leaves messageType null, so no result is
                            // built.
                            messageType = MessageType.entries.find { item -> item.key == message.eventType.name }
                            accessControlDetails = listOf(AccessControlDetail(messageContent))
                        } catch (ex: Exception) {
                            AlertUtility.showAccessDeniedAlert(this@MainActivity, false)
                        }
                    }
                }
                else {
                    if (it.pathSegments.size != 3) {
                        return null
                    }
                    val thingName = it.pathSegments[1]
                    val eventId = it.pathSegments[2]
                    // For device and system links, a missing derivant query parameter rejects the
                    // link outright.
                    val eventGenerator = it.getQueryParameter("derivant") ?: return null
                    runBlocking {
                        try {
                            val message = viewModel.getMessage(thingName, eventGenerator, eventId)
                            val messageContent = MessageContent(applicationContext, message)
                            messageType = messageContent.type
                            messageDetail = MessageDetail(messageContent)
                        } catch (ex: Exception) {
                            AlertUtility.showAccessDeniedAlert(this@MainActivity, false)
                        }
                    }
                }

                // A result exists only when a type was resolved. Access-control links leave
                // messageDetail null, and the other links leave accessControlDetails empty.
                messageType?.let { type ->
                    result = PushMessageInfo(type, messageDetail, accessControlDetails)
                }
            }
        }
        return result
    }

    // Only the crash relaunch of DataSelectActivity (reLaunchIfCrash) hands its intent on here,
    // through ApplicationManager.restart.
    private fun isRelaunchedOwnActivity(target: Intent): Boolean {
        // An implicit intent with no component is never treated as a relaunch.
        val component = target.component ?: return false
        return component.packageName == packageName && component.className == DataSelectActivity::class.java.name
    }

    /**
     * Runs once viewModel.init() has returned. An app link wins over a push extra, which wins over
     * a pending relaunch intent, and only one of them is handled.
     */
    private fun processPendingIntent() {
        val appLinkMessageInfo = parseAppLinkMessageInfo(intent)
        // Android 13 (TIRAMISU) and later use the typed getParcelableExtra overload; older
        // versions fall back to the untyped one.
        val pushMessageInfo: PushMessageInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                              intent.getParcelableExtra("pushNotificationInfo", PushMessageInfo::class.java) else
                              intent.getParcelableExtra("pushNotificationInfo")
        val pendingIntent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            intent.getParcelableExtra("pending", Intent::class.java) else
                            intent.getParcelableExtra("pending")

        // The push and pending extras are removed after reading, so a later call on this same
        // intent object does not route them again. intent.data is not cleared.
        intent.removeExtra("pushNotificationInfo")
        intent.removeExtra("pending")
        if (appLinkMessageInfo != null) {
            val messageType = appLinkMessageInfo.messageType
            // KISI and PDK access types both open the access detail screen, system types open
            // message detail, and device types open the camera view. A type in none of these sets
            // is ignored.
            if (MessageType.allAccessTypeKISI.contains(messageType)) {
                startAccessDetailActivity(appLinkMessageInfo.accessControlDetails)
            }
            else if (MessageType.allAccessTypePDK.contains(messageType)) {
                startAccessDetailActivity(appLinkMessageInfo.accessControlDetails)
            }
            else if (MessageType.allSystemTypeWithNVR.contains(messageType)) {
                startMessageDetailActivity(appLinkMessageInfo.messageDetail!!)
            }
            else if (MessageType.allDeviceTypeWithNVR.contains(messageType)) {
                startSingleChannelActivity(appLinkMessageInfo)
            }
        }
        else if (pushMessageInfo != null) {
            // Push notifications are dispatched by exactly the same type rules as app links.
            val messageType = pushMessageInfo.messageType
            if (MessageType.allAccessTypeKISI.contains(messageType)) {
                startAccessDetailActivity(pushMessageInfo.accessControlDetails)
            }
            else if (MessageType.allAccessTypePDK.contains(messageType)) {
                startAccessDetailActivity(pushMessageInfo.accessControlDetails)
            }
            else if (MessageType.allSystemTypeWithNVR.contains(messageType)) {
                startMessageDetailActivity(pushMessageInfo.messageDetail!!)
            }
            else if (MessageType.allDeviceTypeWithNVR.contains(messageType)) {
                startSingleChannelActivity(pushMessageInfo)
            }
        }
        else if (pendingIntent != null && isRelaunchedOwnActivity(pendingIntent)) {
            // A fresh intent is built that copies only the component and the extras of the pending
            // intent; its action, data and flags are not carried over.
            val newIntent = Intent()
            newIntent.component = pendingIntent.component
            val pendingExtra = pendingIntent.extras
            if (pendingExtra != null) {
                newIntent.putExtras(pendingExtra)
            }
            startActivity(newIntent)
        }
    }

    /**
     * Runs only when the archive tab exists, so free plans get no archiving indicator and no
     * archive popups. It relies on BottomNavigationView internals, where child 0 is the menu view
     * and its children are item views in menu order, which is why RestrictedApi is suppressed.
     */
    @SuppressLint("RestrictedApi")
    private fun setupArchivePage() {
        val archiveNavigationItemIndex = mMenuItemIndex.indexOfFirst { it == R.id.archive_navigation }
        if (archiveNavigationItemIndex != -1) {
            val bottomView = binding.mainBottomNavigation.getChildAt(0) as BottomNavigationMenuView
            val view = bottomView.getChildAt(archiveNavigationItemIndex) as BottomNavigationItemView
            // Inflated without attaching and then added to the archive item view, so the indicator
            // is drawn on top of that tab. Setting lifecycleOwner lets its layout bindings follow
            // LiveData.
            val archivePageBinding = BottomNavigationArchiveArchivingItemBinding.inflate(layoutInflater, bottomView, false)
            archivePageBinding.lifecycleOwner = this
            view.addView(archivePageBinding.root)
            setupArchivingAnimation(archivePageBinding)
            setupArchivePopup()
            setupArchivingFilesWaitingPopup()
            setupArchivingFilesFailedPopup()
        }
    }

    /**
     * Every action hides the sheet first and then acts. Tapping the cover or editFileName only
     * hides the sheet.
     */
    private fun setupArchivePopup() {
        val bottomSheetBehavior = setupBottomSheetBehavior(binding.archivePopupMenu.archivePopup, viewModel.archivePopupState)
        binding.archivePopupMenu.bottomSheetCover.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
        }
        binding.archivePopupMenu.editFileName.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
        }
        binding.archivePopupMenu.fileInformation.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
            openArchiveInfoActivity()
        }
        binding.archivePopupMenu.shareThisFile.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
            openShareArchiveActivity()
        }
        binding.archivePopupMenu.downloadThisFile.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
            archiveViewModel.startDownloadFile(this)
        }
        binding.archivePopupMenu.deleteThisFile.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
            deleteArchive.launch()
        }
    }

    /**
     * Both animations repeat forever and share one linear interpolator, because AnimationSet(true)
     * shares it. In the first 800 ms the indicator moves yOffset pixels down while staying opaque
     * for 400 ms, then fades from 1 to 0 over the last 400 ms.
     */
    private fun setupArchivingAnimation(binding: BottomNavigationArchiveArchivingItemBinding) {
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 400
        alphaAnimation.startOffset = 400
        alphaAnimation.repeatCount = Animation.INFINITE
        val yOffset = resources.getDimensionPixelSize(R.dimen.archiving_animation_y_translate)
        val translateAnimation = TranslateAnimation(0.0f, 0.0f, 0.0f, yOffset.toFloat())
        translateAnimation.duration = 800
        translateAnimation.repeatCount = Animation.INFINITE
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)
        animationSet.interpolator = LinearInterpolator()
        binding.root.startAnimation(animationSet)
    }

    /**
     * Same pattern as the waiting popup. Cancel asks for confirmation through
     * showCancelArchivingAlert, with FilesFailedPopupAction as the action.
     */
    private fun setupArchivingFilesFailedPopup() {
        val bottomSheetBehavior = setupBottomSheetBehavior(binding.archivingFilesFailedPopupMenu.archivingFilesFailedPopup, viewModel.archivingFilesFailedPopupState)
        binding.archivingFilesFailedPopupMenu.bottomSheetCover.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
        }
        binding.archivingFilesFailedPopupMenu.fileInformation.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
            openArchiveInfoActivity()
        }
        binding.archivingFilesFailedPopupMenu.cancelArchiving.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
            AlertUtility.showCancelArchivingAlert(this, FilesFailedPopupAction)
        }
    }

    /**
     * Cancel asks for confirmation with FilesWaitingPopupAction; file information opens the
     * current archive file's info screen.
     */
    private fun setupArchivingFilesWaitingPopup() {
        val bottomSheetBehavior = setupBottomSheetBehavior(binding.archivingFilesWaitingPopupMenu.archivingFilesWaitingPopup, viewModel.archivingFilesWaitingPopupState)
        binding.archivingFilesWaitingPopupMenu.bottomSheetCover.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
        }
        binding.archivingFilesWaitingPopupMenu.fileInformation.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
            openArchiveInfoActivity()
        }
        binding.archivingFilesWaitingPopupMenu.cancelArchiving.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
            AlertUtility.showCancelArchivingAlert(this, FilesWaitingPopupAction)
        }
    }

    /**
     * Resets the index list before adding items. Free plans get View and Message only. Other plans
     * get View, Deep search, Message and Archive, plus Search light when the feature toggle allows
     * it.
     */
    private fun setupBottomNavigation() {
        mMenuItemIndex.clear()
        addMenuItem(R.id.view_navigation, R.string.view, R.drawable.icon_general_scene_solid)
        if (OrganizationInfo.isFreePlan) {
            addMenuItem(R.id.message_navigation, R.string.Message, R.drawable.icon_general_notification_solid)
        }
        else {
            addMenuItem(R.id.deep_search_navigation, R.string.Deep_search, R.drawable.icon_general_ai_solid)
            addMenuItem(R.id.message_navigation, R.string.Message, R.drawable.icon_general_notification_solid)
            addMenuItem(R.id.archive_navigation, R.string.Archive, R.drawable.icon_general_archive_solid)
            if (featureToggle.canEnableSearchLight) {
                addMenuItem(R.id.search_light_navigation,R.string.search_light_title, R.drawable.slcloud_black_24dp)
            }
        }
    }

    /**
     * Registers a BottomSheetStateCallback bound to the given LiveData and returns the behavior,
     * so click handlers can hide the same sheet.
     */
    private fun setupBottomSheetBehavior(view: LinearLayout, liveData: MutableLiveData<Int>): BottomSheetBehavior<LinearLayout> {
        val bottomSheetBehavior = BottomSheetBehavior.from(view)
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(liveData))
        return bottomSheetBehavior
    }

    /**
     * Every camera action reads viewModel.selectedDeviceItem at click time, not when the popup
     * opened.
     */
    private fun setupCameraPopup() {
        val bottomSheetBehavior = setupBottomSheetBehavior(binding.cameraPopupMenu.cameraPopup, viewModel.cameraPopupState)
        binding.cameraPopupMenu.bottomSheetCover.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
        }
        binding.cameraPopupMenu.cameraSettings.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
            val deviceItem = viewModel.selectedDeviceItem.value ?: return@setOnDebounceClick
            // Camera settings are not opened for unknownDevice items; the sheet has already been
            // hidden by then.
            if (deviceItem.thingType === DeviceType.unknownDevice) {
                 return@setOnDebounceClick
            }
            Intent(this, CameraSettingActivity::class.java).apply {
                putExtra("devicePK", deviceItem.key)
                cameraSettingActivityResultLauncher.launch(this)
            }
        }
        binding.cameraPopupMenu.cameraInformation.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
            Intent(this, CameraInformationActivity::class.java).apply {
                val deviceItem = viewModel.selectedDeviceItem.value!!
                putExtra("devicePK", deviceItem.key)
                startActivity(this)
            }
        }
        binding.cameraPopupMenu.moveTo.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
            // The device's current groupId is passed along with the device key, and "DeviceGroup"
            // selects the kind of data shown. The result only refreshes the list.
            val deviceItem = viewModel.selectedDeviceItem.value ?: return@setOnDebounceClick
            var groupId = deviceItem.groupId

            Intent(this, DataSelectActivity::class.java).apply {
                putExtra("dataSelectType", "DeviceGroup")
                putExtra("devicePK", deviceItem.key)
                putExtra("groupId", groupId)
                moveToGroupResultLauncher.launch(this)
            }
        }
        binding.cameraPopupMenu.deleteThisDevice.setOnDebounceClick {
            bottomSheetBehavior.state = STATE_HIDDEN
            // Deletion is keyed by key2, while the other camera actions pass key.
            val deviceItem = viewModel.selectedDeviceItem.value!!
            deleteDevice.launch(deviceItem.key2)
        }
        // The streaming test entry appears only in canary builds. It opens only for a known device
        // type with a non-empty thingName that is online.
        if (DeveloperOptions.CANARY) {
            binding.cameraPopupMenu.debug.visibility = View.VISIBLE
            binding.cameraPopupMenu.debug.setOnDebounceClick {
                bottomSheetBehavior.state = STATE_HIDDEN
                val deviceItem = viewModel.selectedDeviceItem.value!!
                if (deviceItem.thingType === DeviceType.unknownDevice) {
                    return@setOnDebounceClick
                }
                if (deviceItem.thingName.isEmpty()) {
                    return@setOnDebounceClick
                }
                if (!deviceItem.online) {
                    return@setOnDebounceClick
                }
                Intent(this, StreamingTestActivity::class.java).apply {
                    putExtra("devicePK", deviceItem.key)
                    startActivity(this)
                }
            }
        }
    }

    /**
     * Both entries close the drawer before opening their screen. NVR management is tracked and
     * uses a result launcher so the list refreshes on return, while Add devices is a plain start.
     * Returning false leaves other items unhandled.
     */
    private fun setupSideMenu() {
        binding.sideMenu.sideMenu.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.nvrManagement -> {
                    Analytics.track("dev:nvr_open")
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                    nvrManagementResultLauncher.launch()
                    true
                }
                R.id.addDevices -> {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                    val intent = Intent(this, AddDeviceActivity::class.java)
                    startActivity(intent)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Opens the access detail screen on its first page (index 0) with the details passed as an
     * array.
     */
    private fun startAccessDetailActivity(details: List<AccessControlDetail>) {
        val intent = Intent(applicationContext, AccessDetailActivity::class.java)
        intent.putExtra("accessDetail", details.toTypedArray())
        intent.putExtra("accessDetailPageNumber", 0)
        startActivity(intent)
    }

    /**
     * The detail is marshalled to bytes before being put in the intent.
     */
    private fun startMessageDetailActivity(detail: MessageDetail) {
        val intent = Intent(this, MessageDetailActivity::class.java)
        intent.putExtra("messageDetail", detail.marshall())
        startActivity(intent)
    }

    /**
     * Needs a message detail and a device known to DeviceManager; the device key is built from the
     * message's mac and derivant. Playback notifications also need Read privilege on
     * GroupDevicePlayback for the device's group; without it nothing opens.
     */
    private fun startSingleChannelActivity(pushMessageInfo: PushMessageInfo) {
        val messageDetail = pushMessageInfo.messageDetail ?: return
        val devicePK = DevicePrimaryKey(messageDetail.mac, messageDetail.derivant)
        val device = deviceManager.findDeviceByKey(devicePK) ?: return
        if (pushMessageInfo.messageType.notificationNavigate === BottomNavigation.Playback && !PrivilegeProvider.canDo(PrivilegeObject.GroupDevicePlayback.objectString(device.groupId), PrivilegeAction.Read)) {
            return
        }

        if (featureToggle.enableNewSingleView()) {
            var playbackTime: Instant? = null
            if (pushMessageInfo.messageType.notificationNavigate === BottomNavigation.Playback) {
                // The playback start is moved back by the whole seconds of PRE_PEND_DURATION and
                // truncated to the second. For example, with a 5 s duration, 10:00:05.700 becomes
                // 10:00:00.700 and then 10:00:00.
                playbackTime = messageDetail.playbackTime.minusSeconds(MessageRangeControl.PRE_PEND_DURATION.seconds)?.truncatedTo(ChronoUnit.SECONDS)
            }
            val multiChannelsInfo = MultiChannelsInfo(
                group = null,
                device = device,
                startFrom = StartFrom.PushNotification,
                playbackTime = playbackTime,
            )
            val intent = Intent(this, MultiChannelActivity::class.java)
            intent.putExtra("multiChannelsInfo", multiChannelsInfo)
            startActivity(intent)
        } else {
            // With the older single view, the playback time is always set, whatever the navigation
            // target, and the target tab, archiving state and Close stream-limit action are passed
            // along.
            val singleChannelInfo = SingleChannelInfo(
                devicePK = devicePK,
                startFrom = StartFrom.PushNotification,
                playbackTime = messageDetail.playbackTime.minusSeconds(MessageRangeControl.PRE_PEND_DURATION.seconds)
                    ?.truncatedTo(ChronoUnit.SECONDS),
                bottomNavigationTarget = pushMessageInfo.messageType.notificationNavigate,
                isArchiving = ArchiveFileProvider.hasAnyArchivingFile(device.key2),
                streamLimitAction = StreamLimitAction.Close,
            )
            val intent = Intent(this, SingleChannelActivity::class.java)
            intent.putExtra("singleChannelInfo", singleChannelInfo)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When a crash is detected, the method returns right after super.onCreate, and no binding,
        // view model or listener is set up.
        if (isDetectCrash()) {
            return
        }

        // An empty string when absent. It is stored on the view model and later checked for the
        // privilege_changed and resource_not_found restarts.
        val startBy = intent.getStringExtra("startBy") ?: ""
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        archiveViewModel = ViewModelProvider(this)[ArchiveViewModel::class.java]
        messageViewModel = ViewModelProvider(this)[MessageViewModel::class.java]
        // All three tab controls share the MessagePageControl class, so each is fetched under its
        // own MessageTab key; without distinct keys, ViewModelProvider would hand back one shared
        // instance.
        messageViewModel.devicePageControl = ViewModelProvider(
            this, MessageTabControlFactory(application, MessageTab.Device)
        )[MessageTab.Device.key, MessagePageControl::class.java]
        messageViewModel.systemPageControl = ViewModelProvider(
            this, MessageTabControlFactory(application, MessageTab.System)
        )[MessageTab.System.key, MessagePageControl::class.java]
        messageViewModel.accessPageControl = ViewModelProvider(
            this, MessageTabControlFactory(application, MessageTab.Access)
        )[MessageTab.Access.key, MessagePageControl::class.java]
        deepSearchViewModel = ViewModelProvider(this)[DeepSearchViewModel::class.java]
        profileSearchViewModel = ViewModelProvider(this)[ProfileSearchViewModel::class.java]
        // The other view models are attached before init() runs, so init can use them.
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        viewModel.archiveViewModel = archiveViewModel
        viewModel.messageViewModel = messageViewModel
        viewModel.deepSearchViewModel = deepSearchViewModel
        viewModel.profileSearchViewModel = profileSearchViewModel
        viewModel.startBy = startBy
        // processPendingIntent waits for init() in the same coroutine, so routing uses the state
        // init has loaded.
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.init()
            processPendingIntent()
        }
        viewModel.organizationName.observe(this, OrganizationNameHandler(this))

        val devicesMenu = binding.sideMenu.sideMenu.menu
        val organizationId = OrganizationInfo.organizationId
        // The same Create privilege on the organization's GroupDevice gates both the Add devices
        // entry and the NVR entry.
        if (PrivilegeProvider.canDo(
                PrivilegeObject.GroupDevice.objectString(organizationId),
                PrivilegeAction.Create
            )
        ) {
            devicesMenu.add(
                R.id.devices, R.id.addDevices, Menu.NONE, R.string.add_devices
            ).setIcon(R.drawable.icon_general_plus_line)
        }

        if (PrivilegeProvider.canDo(
                PrivilegeObject.GroupDevice.objectString(organizationId),
                PrivilegeAction.Create
            )
        ) {
            // The NVR entry's visibility is later driven by showNVRManagementItem through
            // NvrManagementVisibilityHandler.
            devicesMenu.add(
                R.id.devices, R.id.nvrManagement, Menu.NONE, R.string.NVR
            ).setIcon(R.drawable.icon_general_device_line)
        }
        binding.organizationInfo = OrganizationInfo
        binding.viewModel = viewModel
        binding.archiveViewModel = archiveViewModel
        binding.featureToggle = featureToggle
        binding.drawerLayout.addDrawerListener(drawerListener)
        binding.userManager = userManager
        // On success the FCM token is stored in OrganizationInfo before the view model registers
        // it. A failed token fetch is silently ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener {
            if (!it.isSuccessful) {
                return@OnCompleteListener
            }

            OrganizationInfo.pushNotificationToken = it.result.toString()
            viewModel.createPushNotificationToken()
        })
        binding.sideMenu.account.root.setOnDebounceClick {
            Analytics.track("nav:myaccount")
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(this, MyAccountActivity::class.java))
        }

        if (DeveloperOptions.CANARY) {
            binding.sideMenu.debug.root.visibility = View.VISIBLE
            binding.sideMenu.debug.root.setOnDebounceClick {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                AlertUtility.showDeveloperSetting(this)
            }
        }
        binding.sideMenu.help.root.setOnDebounceClick {
            Analytics.track("nav:help")
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(this, HelpActivity::class.java))
        }
        // The upgrade block shows only when the remote config flag is on and the organization is
        // on the free plan.
        binding.sideMenu.upgradeLayout.visibility =
            if (RemoteConfig.featureUpgradeOrganizationPlan && OrganizationInfo.isFreePlan) View.VISIBLE else View.GONE
        binding.sideMenu.upgrade.upgradeButton.setOnDebounceClick {
            Analytics.track("global:upgrade")
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(this, UpgradeOrganizationActivity::class.java))
        }
        viewModel.showNVRManagementItem.observe(this, NvrManagementVisibilityHandler(devicesMenu))
        // The flag is reset to false before launching, so LiveData replaying the latest value to a
        // re-attached observer does not open the screen again.
        viewModel.showDeviceLimitReached.observe(this) {
            if (it) {
                viewModel.showDeviceLimitReached.value = false
                Intent(this, DeviceLimitReachedActivity::class.java).apply {
                    deviceLimitReachedResultLauncher.launch(this)
                }
            }
        }
        val navHostFragment: NavHostFragment = supportFragmentManager.findFragmentById(R.id.mainFragment) as NavHostFragment
        val navController = navHostFragment.navController
        val bottomNavigationView: BottomNavigationView = binding.mainBottomNavigation
        // The first destination change is never tracked; every later change with a tracking name
        // sends an analytics event.
        var isFirstChange = true
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val (navId, track) = when (destination.id) {
                R.id.viewFragment -> Pair(R.id.view_navigation, "nav:view")
                R.id.deepSearchFragment -> Pair(R.id.deep_search_navigation, "nav:deep_search")
                R.id.archiveFragment -> Pair(R.id.archive_navigation,"nav:archive")
                R.id.messageFragment -> Pair(R.id.message_navigation, "nav:message")
                R.id.profileListFragment -> Pair(R.id.profile_list_navigation,null)
                R.id.searchlightFragment -> Pair(R.id.search_light_navigation, null)
                else -> Pair(null, null)
            }
            if (isFirstChange) {
                isFirstChange = false
            }
            else if (track != null) {
                Analytics.track(track)
            }
            // Only mapped destinations are saved as the selected tab, and each of them disconnects
            // all Odyssey sessions.
            if (navId != null) {
                preferenceWrapper.putInt(this, "selected_main_view_tab", navId)
                viewModel.disconnectOdysseyAll()
            }
        }
        bottomNavigationView.setupWithNavController(navController)
        // After a privilege_changed or resource_not_found restart, the tab id passed in
        // selectedMainViewTab is selected; 0 means no tab was passed.
        if (startBy == "privilege_changed" || startBy == "resource_not_found") {
            val selectedMainViewTab = intent.getIntExtra("selectedMainViewTab", 0)
            if (selectedMainViewTab != 0) {
                bottomNavigationView.selectedItemId = selectedMainViewTab
            }
        }
        // setupArchivePage depends on the ids recorded by setupBottomNavigation, so these two must
        // keep this order.
        setupBottomNavigation()
        setupSideMenu()
        setupArchivePage()
        setupCameraPopup()
    }

    /**
     * The top of the visible display frame is the height of the status bar. The drawer header's
     * statusBarPadding view gets that height and keeps its width, so header content starts below
     * the bar; for example, a top of 63 px makes the padding 63 px tall. This runs on every focus
     * change.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val statusBar = Rect()
        window.decorView.getWindowVisibleDisplayFrame(statusBar)
        val headerView = binding.sideMenu.sideMenu.getHeaderView(0)
        val statusBarPaddingView = headerView.findViewById<View>(R.id.statusBarPadding)
        statusBarPaddingView.layoutParams = ViewGroup.LayoutParams(statusBarPaddingView.layoutParams.width, statusBar.top)
    }
}
