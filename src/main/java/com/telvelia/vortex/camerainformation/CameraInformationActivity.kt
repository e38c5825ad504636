/*
 * Shows a device's information screen: the activity loads the view model, derives a time-zone
 * label, then hosts a two-route Compose navigation graph with the details page and, for NVRs, a
 * channel list. Both routes read the same CameraInformationViewModel and dereference device.value
 * with !!, so the device must be loaded before anything composes. User actions come back through
 * DeviceInfoListener: closing finishes the activity, and NVR settings launches
 * CameraSettingActivity, whose OK result also closes this screen. InfoArea, LicenseTypeArea and
 * LicenseTypeChip build the rows that the details page stacks in a fixed order.
 */
package com.telvelia.vortex.camerainformation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.camerasetting.CameraSettingActivity
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.extension.stringResourceId
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.LicenseType
import com.telvelia.vortex.compose.BasicRow
import com.telvelia.vortex.compose.ButtonRow
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.compose.TitleRow
import com.telvelia.vortex.compose.clickable2
import com.telvelia.vortex.R

/**
 * Serves as its own DeviceInfoListener, so the composables call back into it to close the screen
 * or open NVR settings.
 */
class CameraInformationActivity : BaseActivity(), DeviceInfoListener {
    /**
     * These names match the route strings that CameraInformation's NavHost writes as literals, so
     * renaming one means changing the other by hand.
     */
    enum class NavPath {
        DeviceInfo,
        Channels
    }

    /**
     * Contract for opening this screen from elsewhere: the input key travels under the "devicePK"
     * extra, and the output is true only when the screen ends with RESULT_OK.
     */
    class StartActivityForResult : ActivityResultContract<DevicePrimaryKey, Boolean>() {
        override fun createIntent(context: Context, input: DevicePrimaryKey): Intent {
            return Intent(context, CameraInformationActivity::class.java).apply {
                putExtra("devicePK", input)
            }
        }

        /**
         * Any returned intent data is ignored, and canceled or custom result codes all map to
         * false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }

    /**
     * Activity-scoped view model, so both navigation routes get this same instance and it outlives
     * configuration changes.
     */
    private val viewModel: CameraInformationViewModel by viewModels()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches STARTED; registering later throws.
     */
    private var showNVRSettings =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleNvrSettingsResult(it)
        }

    // An OK result closes this screen; anything else reloads the device state
    private fun handleNvrSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            viewModel.init()
        }
    }

    /**
     * Called from the close button on the details page.
     */
    override fun onClose() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the base class reports a detected crash, returns before loading data or setting
        // content, so the activity has no UI.
        if(BaseActivity.isDetectCrash()){
            return
        }
        // A false result from init ends the screen before any of the !! dereferences below can run
        // on a missing device.
        if (!viewModel.init()) {
            finish()
            return
        }

        // Relies on init having succeeded; a null device here throws.
        val device = viewModel.device.value!!
        val type = device.deviceType()
        Analytics.track("dev:information_open", mapOf("type" to type))
        // Keeps the part after the last slash of the city's string resource, so "Europe/Berlin"
        // becomes "Berlin"; a string with no slash is kept whole, and a null city throws.
        val timeZone = getString(device.city!!.stringResourceId()).split("/").last()
        // Set before setContent so the first composition already has the label.
        viewModel.timeZone = timeZone
        setContent {
            CameraInformation(model = viewModel, listener = this@CameraInformationActivity)
        }
    }

    override fun onNVRSettings() {
        val device = viewModel.device.value!!
        // Settings can't open while firmware is upgrading; an alert is shown instead.
        if (device.firmwareUpgrading) {
            AlertUtility.showDeviceIsUpgradingFirmware(this)
        } else {
            Analytics.track("dev:settings:nvr_settings")
            val intent = Intent(this, CameraSettingActivity::class.java)
                .putExtra("devicePK", device.key)
            // The result comes back through handleNvrSettingsResult.
            showNVRSettings.launch(intent)
        }
    }
}

@Composable
fun CameraInformation(model: CameraInformationViewModel = viewModel(), listener: DeviceInfoListener? = null) {
    // Remembered across recompositions, so the back stack survives while this content stays
    // composed.
    val controller = rememberNavController()

    // Both routes get the same model, but only DeviceInfo gets the listener, so Channels can only
    // pop back.
    NavHost(navController = controller, startDestination = "DeviceInfo") {
        composable("DeviceInfo") {
            DeviceInfo(navController = controller, viewModel = model, listener)
        }

        composable("Channels") {
            Channels(navController = controller, viewModel = model)
        }
    }
}

@Composable
fun Channels(navController: NavHostController, viewModel: CameraInformationViewModel) {
    // Looks up the current device's channels by its key each time this route composes.
    val channels = DeviceManager.shared().findChannels(viewModel.device.value!!.key)

    Column(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .background(colorResource(id = R.color.surface02))
    ) {
        // Closing here pops back to DeviceInfo instead of finishing the activity.
        NavigationBar(title = stringResource(id = R.string.nvr_info_channels), closeOnClick = {
            navController.popBackStack()  //  on Channels, press back button.
        })

        // weight(1f) gives the list the height left below the navigation bar.
        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .weight(1f)
        ) {
            LazyColumn(modifier = Modifier) {
                // A leading 16dp spacer item separates the first row from the bar.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Each row's callback passes the channel to FavoriteHandler with a no-op
                // completion; the cast throws if the callback ever passes something that isn't a
                // DeviceItem.
                items(channels) { channel ->
                    DeviceView(device = channel) { device ->
                        FavoriteHandler.shared().update(device as DeviceItem, null) { _, _ -> }
                    }
                }
            }
        }
    }
}

@Composable
fun DeviceInfo(navController: NavHostController, viewModel: CameraInformationViewModel, listener: DeviceInfoListener? = null) {
    val context = LocalContext.current
    // At most one of these three flags is true, and none for other device types; together they
    // decide which rows appear below.
    val isNvr = viewModel.device.value!!.thingType == DeviceType.nvr
    val isCamera = viewModel.device.value!!.thingType == DeviceType.camera
    val isNvrChannel = viewModel.device.value!!.thingType == DeviceType.nvrchannel
    // Empty when no parent NVR is found, so the NVR name row then shows blank text.
    val nvrName = DeviceManager.shared().findNVR(viewModel.device.value!!)?.name ?: ""
    val licenseType = viewModel.device.value!!.getLicenseType()

    Column(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .background(colorResource(id = R.color.surface02))
    ) {
        // The title depends on isNvr alone; cameras, channels and any other type use the camera
        // title.
        NavigationBar(title = stringResource(id = if (isNvr) R.string.NVR_information else R.string.camera_information), closeOnClick = {
            listener?.onClose()
        })

        // Scrolls vertically inside the height that weight(1f) leaves below the bar.
        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .weight(1f)
        ) {
            TitleRow(title = stringResource(id = R.string.INFORMATION))

            InfoArea(subject = stringResource(id = R.string.device_name), content = viewModel.device.value!!.name)

            // The site row is hidden only for NVRs.
            InfoArea(subject = stringResource(id = R.string.site), content = viewModel.deviceGroup, visible = !isNvr)

            // The premium badge appears next to the model name when the view model reports
            // premium.
            InfoArea(subject = stringResource(id = R.string.Model), content = viewModel.device.value!!.model, showPremium = viewModel.isPremium)

            InfoArea(subject = stringResource(id = R.string.MAC), content = viewModel.mac)

            // Time zone shows only for cameras and NVRs, using the label set in onCreate.
            InfoArea(subject = stringResource(id = R.string.time_zone), content = viewModel.timeZone, visible = isCamera || isNvr)

            InfoArea(subject = stringResource(id = R.string.Local_IP), content = viewModel.device.value!!.ip)

            // Skipped both for unsubscribed devices and for unknown licence keys, since
            // getLicenseType maps both to Unsubscribed.
            if (viewModel.device.value!!.getLicenseType() != LicenseType.Unsubscribed) {
                LicenseTypeArea(licenseType = licenseType)
            }

            // Cameras only. A capacity of 0 shows the no-feature text; any other value fills
            // _x_days, so 30 is formatted in as "30".
            InfoArea(subject = stringResource(id = R.string.Cloud_storage), content = if (viewModel.device.value!!.storageCapacity==0) context.getString(R.string.no_feature) else context.getString(R.string._x_days, viewModel.device.value!!.storageCapacity.toString()), visible = isCamera)

            InfoArea(subject = stringResource(id = R.string.Firmware), content = viewModel.device.value!!.firmwareVersion, showDivider = true)

            if (isCamera) {
                // getSdCardInfo is read twice, once for the text and once for the alert flag; when
                // the flag is set, the status shows in the tinted alert pill.
                InfoArea(subject = stringResource(id = R.string.SD_card_status), content = viewModel.getSdCardInfo().value.text, showDivider = true, visible = true, isAlert =  viewModel.getSdCardInfo().value.isAlert)
                // Same zero-means-no-feature rule as cloud storage; as the last camera row, it has
                // no divider.
                InfoArea(subject = stringResource(id = R.string.SD_card_recording), content = if (viewModel.device.value!!.recordingCapacityDays==0) context.getString(R.string.no_feature) else context.getString(R.string._x_days, viewModel.device.value!!.recordingCapacityDays.toString()), showDivider = false, visible = true)
            }
            // An NVR channel gets an extra section naming its parent NVR.
            if (isNvrChannel) {
                TitleRow(title = stringResource(id = R.string.NVR))
                InfoArea(subject = stringResource(id = R.string.NVR_name), content = nvrName, showDivider = false, visible = true)
            }

            if (isNvr) {
                TitleRow(title = stringResource(id = R.string.nvr_info_camera))
                // Opens the Channels route on the same controller, so back returns here.
                BasicRow(title = stringResource(id = R.string.nvr_info_channels), icon = R.drawable.icon_general_arrow_right_solid) {
                    navController.navigate("Channels") }
                Spacer(modifier = Modifier
                    .background(colorResource(id = R.color.surface02))
                    .fillMaxWidth()
                    .height(16.dp))

                // Delegates to the listener; in the activity, that checks firmware state before
                // launching settings.
                ButtonRow(title = stringResource(id = R.string.NVR_settings), textColor = colorResource(id = R.color.primary), divider = false) {
                    listener?.onNVRSettings()
                }
            }
        }
    }
}

@Composable
fun InfoArea(subject: String, content: String, showPremium: Boolean = false, showDivider: Boolean = true, visible: Boolean = true, isAlert: Boolean = false, maxLines: Int = Int.MAX_VALUE, onClick: (() -> Unit)? = null) {
    // Returns before composing anything, so a hidden row takes no space and draws no divider.
    if (!visible) return

    val modifier = Modifier
    Column(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .semantics {
            // Lets UI tests find each row; in both branches below, the value text is tagged
            // "content".
            testTag = "InfoArea"
        }
        .background(colorResource(id = R.color.surface03))) {

        // The click handler sits on this inner column, so the divider below is outside the touch
        // area.
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable2(onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text(text = subject,
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = colorResource(id = R.color.text04),
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif
            )
            // Alert mode shows the content in a compact tinted pill with a hint icon, and ignores
            // maxLines and showPremium.
            if (isAlert) {
                Row(modifier = Modifier
                    .wrapContentWidth()
                    .height(24.dp)
                    .background(
                        colorResource(id = R.color.alert_bk), RoundedCornerShape(4.dp)
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    Image(painter = painterResource(id = R.drawable.icon_general_hint_solid),
                        modifier = Modifier
                            .padding(start = 8.dp, end = 6.dp)
                            .size(16.dp),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.icon12)))
                    Text(text = content,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .testTag("content"),
                        color = colorResource(id = R.color.text_alert),
                        fontSize = 14.sp,
                        fontFamily = FontFamily.SansSerif)
                }
            } else {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Only this branch applies maxLines, cutting overflow with an ellipsis; the
                    // default Int.MAX_VALUE sets no limit.
                    Text(text = content,
                        modifier = Modifier.testTag("content"),
                        color = colorResource(id = R.color.text01),
                        fontSize = 16.sp,
                        fontFamily = FontFamily.SansSerif,
                        maxLines = maxLines,
                        overflow = TextOverflow.Ellipsis
                    )

                    // A fixed 46x18dp outlined badge placed after the content text.
                    if (showPremium) {
                        Box(modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .width(46.dp)
                            .height(18.dp)
                            .border(
                                1.dp, colorResource(id = R.color.primary),
                                shape = RoundedCornerShape(4.dp)
                            ),
                            contentAlignment = Alignment.Center) {
                            Text(text = stringResource(id = R.string.PREM),
                                color = colorResource(id = R.color.primary),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.SansSerif,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }

        if (showDivider) {
            // padding comes before background, so the 1dp line is drawn inset 16dp from each side.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(horizontal = 16.dp)
                .background(colorResource(id = R.color.line01))
            )
        }
    }
}

/**
 * Same layout as a plain InfoArea row, except the value is a chip and the divider is always drawn.
 */
@Composable
fun LicenseTypeArea(licenseType: LicenseType = LicenseType.Pro) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .semantics {
            testTag = "LicenseTypeArea"
        }
        .background(colorResource(id = R.color.surface03))) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            Text(text = stringResource(id = R.string.License_type),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = colorResource(id = R.color.text04),
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif
            )
            LicenseTypeChip(licenseType = licenseType)
        }

        Box(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .padding(horizontal = 16.dp)
            .background(colorResource(id = R.color.line01))
        )
    }
}

@Composable
fun LicenseTypeChip(licenseType: LicenseType = LicenseType.Pro) {
    // Each when covers all three LicenseType entries and is used as a value, so adding an entry
    // won't compile until every map has a branch.
    val text = when (licenseType) {
        LicenseType.Std -> stringResource(id = R.string.license_standard)
        LicenseType.Pro -> stringResource(id = R.string.license_professional)
        LicenseType.Unsubscribed -> stringResource(id = R.string.license_unsubscribed)
    }
    val bgColor = when (licenseType) {
        // Chip backgrounds are their colour at 15% alpha, a light tint behind the bold text.
        LicenseType.Std -> colorResource(id = R.color.primary).copy(alpha = 0.15f)
        LicenseType.Pro -> colorResource(id = R.color.professional_default).copy(alpha = 0.15f)
        LicenseType.Unsubscribed -> colorResource(id = R.color.surface19).copy(alpha = 0.15f)
    }
    val textColor = when (licenseType) {
        LicenseType.Std -> colorResource(id = R.color.text_primary)
        LicenseType.Pro -> colorResource(id = R.color.professional_default)
        LicenseType.Unsubscribed -> colorResource(id = R.color.text02)
    }
    // The chip's width wraps its text, while its height is fixed at 24dp, padding included.
    Box(modifier = Modifier
        .wrapContentWidth()
        .height(24.dp)
        .background(bgColor, RoundedCornerShape(4.dp))
        .padding(horizontal = 6.dp, vertical = 2.dp), contentAlignment = Alignment.Center) {
        Text(text = text,
            modifier = Modifier,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center
        )
    }
}

// The device's licence as its chip shows it; a licence the app doesn't know counts as unsubscribed.
private fun DeviceItem.getLicenseType(): LicenseType =
    LicenseType.entries.firstOrNull { it.key == licenseType } ?: LicenseType.Unsubscribed

/**
 * Runs block with the receiver and target only when target is non-null and returns block's result;
 * otherwise returns the receiver unchanged. For example, 5.apply(3) { a, b -> a + b } gives 8, and
 * 5.apply(null) { a, b -> a + b } gives 5. A call with only a lambda, like the intent above, needs
 * no target and still resolves to the standard apply.
 */
fun <T, R> T.apply(target: R?, block: (T, R) -> T): T {
    return if (target != null) {
        block(this, target)
    } else {
        this
    }
}
