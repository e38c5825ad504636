/*
 * Runs the device search screen. onCreate stacks the search list page, a popup menu of actions for
 * one device and a progress dialog, all driven by state in SearchDeviceViewModel. Tapping a device
 * or group opens the wizard, single-view or multi-view screen, chosen by device type, plan, online
 * state, privileges and feature toggles. Tapping "more" hides the keyboard first and then asks the
 * view model to open the sheet, and each of the four menu actions calls closeMenu before starting
 * its screen. Deleting goes through a warning screen launched for a result, and only a result that
 * is not cancelled reaches viewModel.deleteDevice.
 */
package com.telvelia.vortex.main.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.camerainformation.CameraInformationActivity
import com.telvelia.vortex.camerasetting.CameraSettingActivity
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.PrivilegeAction
import com.telvelia.vortex.common.PrivilegeObject
import com.telvelia.vortex.common.PrivilegeProvider
import com.telvelia.vortex.common.isNeedWizard
import com.telvelia.vortex.common.minusMinutes
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.MenuRow
import com.telvelia.vortex.compose.progress.ProgressDialog
import com.telvelia.vortex.dataselect.DataSelectActivity
import com.telvelia.vortex.deletewarning.DeleteWarningActivity
import com.telvelia.vortex.multichannelv2.MultiChannelActivity
import com.telvelia.vortex.multichannelv2.MultiChannelsInfo
import com.telvelia.vortex.multichannelv2.ui.menu.MenuTitle
import com.telvelia.vortex.multichannelv2.ui.menu.PopupMenu
import com.telvelia.vortex.nvr.wizard.WizardActivity
import com.telvelia.vortex.singlechannel.BottomNavigation
import com.telvelia.vortex.singlechannel.SingleChannelActivity
import com.telvelia.vortex.singlechannel.SingleChannelInfo
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.singlechannel.StreamLimitAction
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws a title, a divider and up to four action rows, and each row hands the current item to its
 * callback.
 */
@Composable
fun DeviceMoreMenu(title: String, item: DeviceItem?, onDeviceSettingsClick: (DeviceItem) -> Unit, onDeviceInfoClick: (DeviceItem) -> Unit, onDeviceMoveToClick: (DeviceItem) -> Unit, onDeviceDeleteClick: (DeviceItem) -> Unit) {
    // Each menu row is shown only when the feature toggle allows it for this device.
    val featureToggle: FeatureToggle = FeatureToggle.shared()
    // All four toggle checks are made during composition, and the nullable item is passed to each
    // of them as it is.
    val deviceSettings = featureToggle.deviceSetting(item)
    val deviceInfo = featureToggle.deviceInfo(item)
    val deviceMoveTo = featureToggle.deviceMoveTo(item)
    val deviceDelete = featureToggle.deviceDelete(item)
    
    // Rows keep a fixed order: settings, information, move, delete. A row hidden by its toggle
    // leaves no gap.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MenuTitle(title)
        Divider(0.dp)
        if (deviceSettings) {
            MenuRow(
                R.drawable.icon_general_settings_line,
                null,
                stringResource(R.string.camera_settings),
                false,
                true,
            ) { onDeviceSettingsClick(item!!) }
        }
        if (deviceInfo) {
            MenuRow(
                R.drawable.icon_general_tip_line,
                null,
                stringResource(R.string.camera_information),
                false,
                true,
            ) { onDeviceInfoClick(item!!) }
        }
        if (deviceMoveTo) {
            MenuRow(
                R.drawable.icon_general_move_line,
                null,
                stringResource(R.string.Move_to),
                false,
                true,
            ) { onDeviceMoveToClick(item!!) }
        }
        // Unlike the other three rows, delete passes false as the fifth argument and adds the
        // R.color.danger colour.
        if (deviceDelete) {
            MenuRow(
                R.drawable.icon_general_delete_line,
                null,
                stringResource(R.string.delete_this_device),
                false,
                false,
                R.color.danger
            ) { onDeviceDeleteClick(item!!) }
        }
    }
}

/**
 * viewModel is only assigned in onCreate, so nothing may read it before then. deviceManager and
 * featureToggle are the shared instances, taken once when the activity is constructed.
 */
class SearchDeviceActivity : BaseActivity() {

    lateinit var viewModel: SearchDeviceViewModel
    private val deviceManager = DeviceManager.shared()
    private val featureToggle = FeatureToggle.shared()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes, so menu and progress state survive rotation.
        viewModel = ViewModelProvider(this).get(SearchDeviceViewModel::class)

        setContent {
            // Box draws later children on top, so the popup menu and progress dialog cover the
            // list whenever they are shown.
            Box(contentAlignment = Alignment.TopStart) {
                SearchDeviceListPage(
                    owner = this@SearchDeviceActivity,
                    onGroupNameClick = { group -> onGroupNameClick(group) },
                    onDeviceClick = { device -> onDeviceClick(device) },
                    onDeviceMoreClick = { device -> onDeviceMoreClick(device) },
                    onBackClick = {
                        finish()
                    }
                )

                // The sheet is shown from viewModel.showBottomSheet, and its title and device come
                // from view model state each time it composes.
                PopupMenu(viewModel.showBottomSheet) {
                    DeviceMoreMenu(
                        viewModel.cameraPopupTitle.value,
                        viewModel.selectedDeviceItem.value,
                        onDeviceSettingsClick = { device -> onDeviceSettingsClick(device) },
                        onDeviceInfoClick = { device -> onDeviceInfoClick(device) },
                        onDeviceMoveToClick = { device -> onDeviceMoveToClick(device) },
                        onDeviceDeleteClick = { device -> onDeviceDeleteClick(device) },
                    )
                }

                ProgressDialog(viewModel.progress)
            }
        }
    }

    /**
     * Uses the focused view, or the window's decor view when none holds focus. After the hide
     * request it suspends 50 ms, so the caller's next step runs after that pause.
     */
    private suspend fun dismissKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        delay(50)
    }

    /**
     * Unknown devices, cameras on the free plan and devices with an empty thingName are ignored
     * without any message. These guards run before the wizard check.
     */
    private fun onDeviceClick(device: DeviceItem) {
        if (device.thingType == DeviceType.unknownDevice) return

        if (device.thingType == DeviceType.camera && OrganizationInfo.isFreePlan()) return

        if (device.thingName.isEmpty()) return

        // A device that needs the wizard opens WizardActivity for its NVR, passing nvr.key2, but
        // only with Create privilege on the organisation's GroupDevice object. If no NVR is found,
        // nothing happens; without the privilege, an alert is shown instead.
        if (isNeedWizard(device)) {
            if (PrivilegeProvider.canDo(
                    PrivilegeObject.GroupDevice.objectString(OrganizationInfo.organizationId),
                    PrivilegeAction.Create
                )
            ) {
                val foundNVR = deviceManager.findNVR(device)
                val nvr = foundNVR ?: return
                val intent = Intent(this, WizardActivity::class.java)
                intent.putExtra("devicePK", nvr.key2)
                startActivity(intent)
            } else {
                AlertUtility.showNVRSetupIncompleteAlert(this)
            }
            return
        }

        // Online devices open Live. Offline devices open Live on the free plan, otherwise Playback
        // if the device's group grants playback Read, and otherwise nothing opens.
        val bottomNavigation = if (device.online) {
            BottomNavigation.Live
        } else {
            // offline case
            if (OrganizationInfo.isFreePlan()) {
                // view case, free plan
                BottomNavigation.Live
            } else {
                val canRead = PrivilegeProvider.canDo(
                    PrivilegeObject.GroupDevicePlayback.objectString(device.groupId),
                    PrivilegeAction.Read
                )
                if (canRead) {
                    BottomNavigation.Playback
                } else {
                    // do nothing when playback is not allowed
                    return
                }
            }
        }

        // Playback starts 30 minutes before now, so a tap at 10:00 starts at 09:30, while Live
        // passes null. Only the new-view branch uses this value; the legacy branch passes null
        // there and relies on bottomNavigation.
        val newTime = if (bottomNavigation == BottomNavigation.Playback) {
            val currentTime = Instant.now()
            currentTime.minusMinutes(30)
        } else {
            null
        }

        // The event is tracked only after every guard has passed, and before the toggle branch, so
        // both views record it.
        Analytics.track("view:click_single_view")
        if (featureToggle.enableNewSingleView()) {
            // The new view gets the device together with its group, looked up by the device's
            // groupId.
            val multiChannelsInfo = MultiChannelsInfo(
                deviceManager.findGroupItemByGroupId(device.groupId)!!,
                device,
                StartFrom.View,
                newTime,
                false,
            )

            val intent = Intent(this, MultiChannelActivity::class.java).apply {
                putExtra("multiChannelsInfo", multiChannelsInfo)
            }
            startActivity(intent)
        } else {
            val intent = Intent(this, SingleChannelActivity::class.java)
            // The archive check uses key2, while SingleChannelInfo carries device.key.
            val hasArchivingFile = ArchiveFileProvider.hasAnyArchivingFile(device.key2)

            val singleChannelInfo = SingleChannelInfo(
                device.key,
                bottomNavigation,
                StartFrom.View,
                null,
                hasArchivingFile,
                StreamLimitAction.Close,
            )
            intent.putExtra("singleChannelInfo", singleChannelInfo)

            startActivity(intent)
        }
    }

    /**
     * The new multi-view gets the group with a null device. The legacy path opens the older
     * MultiChannelActivity by fully qualified name and passes the group under "group".
     */
    private fun onGroupNameClick(group: GroupItem) {
        Analytics.track("view:click_multi_view")
        if (featureToggle.enableNewMultiView()) {
            val multiChannelsInfo = MultiChannelsInfo(
                group,
                null,
                StartFrom.View,
            )
            val intent = Intent(this, MultiChannelActivity::class.java).apply {
                putExtra("multiChannelsInfo", multiChannelsInfo)
            }
            startActivity(intent)
        } else {
            val intent = Intent(this, com.telvelia.vortex.multichannel.MultiChannelActivity::class.java)
            intent.putExtra("group", group)
            startActivity(intent)
        }
    }

    private fun onDeviceMoreClick(device: DeviceItem) {
        // This runs on the main dispatcher, so the 50 ms keyboard pause finishes before the sheet
        // opens.
        CoroutineScope(Dispatchers.Main).launch {
            dismissKeyboard()

            // The setup-incomplete alert does not stop the flow, so the sheet still opens for that
            // device afterwards.
            if (isNeedWizard(device)) {
                if (!PrivilegeProvider.canDo(
                        PrivilegeObject.GroupDevice.objectString(OrganizationInfo.organizationId),
                        PrivilegeAction.Create
                    )
                ) {
                    AlertUtility.showNVRSetupIncompleteAlert(this@SearchDeviceActivity)
                }
            }

            viewModel.openDeviceMoreSheet(device)
        }
    }

    private fun onDeviceSettingsClick(device: DeviceItem) {
        // The menu closes before the type check, so it still closes when an unknown device opens
        // nothing.
        viewModel.closeMenu()
        if (device.thingType == DeviceType.unknownDevice) return

        val intent = Intent(this, CameraSettingActivity::class.java)
        intent.putExtra("devicePK", device.key)
        this.startActivity(intent)
    }

    private fun onDeviceInfoClick(device: DeviceItem) {
        viewModel.closeMenu()
        // The settings, information and move screens all receive device.key under "devicePK".
        val intent = Intent(this, CameraInformationActivity::class.java)
        intent.putExtra("devicePK", device.key)
        startActivity(intent)
    }

    private fun onDeviceMoveToClick(device: DeviceItem) {
        viewModel.closeMenu()

        val groupId = device.groupId
        // The selection screen is opened in "DeviceGroup" mode, with the device's current groupId
        // passed alongside its key.
        val intent = Intent(this, DataSelectActivity::class.java)
        intent.putExtra("dataSelectType", "DeviceGroup")
        intent.putExtra("devicePK", device.key)
        intent.putExtra("groupId", groupId)
        this.startActivity(intent)
    }

    private fun onDeviceDeleteClick(device: DeviceItem) {
        viewModel.closeMenu()
        // Deletion passes key2 to the warning screen, whereas the other menu actions use key.
        val devicePK = device.key2
        deleteDevice.launch(devicePK)
    }

    /**
     * This is registered in a property initializer, which meets the rule that result launchers be
     * registered before the activity is started.
     */
    private val deleteDevice =
        registerForActivityResult(DeleteWarningActivity.DeleteDevice()) { result ->
            if (result.cancel) {
                return@registerForActivityResult
            } else {
                // viewModel.deleteDevice is called with no argument, and any exception it throws
                // is shown through ExceptionHandler with the failed_to_delete text.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        viewModel.deleteDevice()
                    } catch (e: Exception) {
                        ExceptionHandler.backendHandle(
                            this@SearchDeviceActivity,
                            e,
                            this@SearchDeviceActivity.getString(R.string.failed_to_delete)
                        )
                    }
                }
            }
        }
}
