/*
 * Binding adapters that turn view-model values into view state: debounced clicks, images and
 * tints, visibility gated by privileges, device status icons with content descriptions, door-lock
 * labels, ConstraintLayout changes, password masking and date/time text. Device icons are chosen
 * by getDeviceIconByStatus, which sends NVRs to getNVRIconByStatus and every other type to
 * getCameraIconByStatus. The camera path reads isNeedWizard, which looks up the parent NVR through
 * DeviceManager, and the plan from OrganizationInfo. The constraint adapters clone the parent's
 * ConstraintSet, change one view's constraints and apply the set back, so the parent must be a
 * ConstraintLayout.
 */
package com.telvelia.vortex.common

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.amplifyframework.datastore.generated.model.DeviceType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvelia.vortex.R
import com.telvelia.vortex.accessremotecontrol.AccessDeviceStatus
import com.telvelia.vortex.accessremotecontrol.RemoteControlButtonStatus
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.main.message.AccessControlManager

import java.time.Instant

/**
 * This overload and the RelativeLayout one share the attribute and JVM name, but their receiver
 * types differ, so the JVM signatures stay distinct.
 */
@BindingAdapter("onDebounceClick")
@JvmName("setDebounceClick")
fun View.setDebounceClick(listener: View.OnClickListener?) {
    setOnDebounceClick(listener)
}

@BindingAdapter("imageSource")
@JvmName("setImageSource")
fun ImageView.setImageSource(drawable: Drawable) {
    setImageDrawable(drawable)
}

@BindingAdapter("colorTint")
@JvmName("setTint")
fun ImageButton.setTint(@ColorInt color: Int) {
    setColorFilter(color)
}

@BindingAdapter("onDebounceClick")
@JvmName("setDebounceClick")
fun RelativeLayout.setDebounceClick(listener: View.OnClickListener?) {
    setOnDebounceClick(listener)
}

@BindingAdapter("imageSource")
@JvmName("setImageSource")
fun ImageButton.setImageSource(resourceId: Int) {
    setImageResource(resourceId)
}

@BindingAdapter("colorTint")
@JvmName("setTint")
fun ImageView.setTint(@ColorInt color: Int) {
    setColorFilter(color)
}

@BindingAdapter(
    value = ["policyObject", "policyAction", "policyArgs", "specVisibility"],
    requireAll = false
)
/**
 * Only an explicit specVisibility of false short-circuits and hides the view; true or null falls
 * through to the privilege check. With an object and an action present, the role string is built
 * from the uuid (an empty string when it is null) and PrivilegeProvider.canDo decides between GONE
 * and VISIBLE.
 */
fun View.applyPolicy(
    policyObject: PrivilegeObject?,
    action: PrivilegeAction?,
    uuid: String?,
    specVisibility: Boolean? = null
) {
    if (specVisibility == false) {
        visibility = View.GONE
        return
    }
    // Visibility is left as it was, not reset, when either policy value is missing.
    if (policyObject == null || action == null) {
        return
    }
    val roleObject = policyObject.objectString(uuid ?: "")
    if (!PrivilegeProvider.canDo(roleObject, action)) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
    }
}

/**
 * The branch order sets priority: unknown type, pending wizard, NVR, camera on the free plan,
 * firmware upgrade, online, then offline. For example, a free-plan camera that is also upgrading
 * gets the disabled icon, because the plan check comes first. The second value is a
 * content-description key, which is empty for unknown devices and NVRs.
 */
fun getCameraIconByStatus(device: DeviceItem): Pair<Int, String> {
    return if (device.thingType == DeviceType.unknownDevice) {
        Pair(R.drawable.icon_status_unknown_solid_normal, "")
    } else if (isNeedWizard(device)) {
        Pair(R.drawable.icon_status_exclamationicon_solid_normal, "UAT_NVR_UNWIZARD")
    } else if (device.thingType == DeviceType.nvr) {
        // setCameraStatus treats this drawable as a signal to hide the view.
        Pair(R.drawable.illustration_non, "")
    } else if (device.thingType == DeviceType.camera && OrganizationInfo.isFreePlan()) {
        when (device.cameraType) {
            CameraType.Fisheye -> Pair(R.drawable.icon_status_camera_fisheye_solid_disable, "UAT_FISHEYE_CAMERA_DISABLE")
            CameraType.PTZ -> Pair(R.drawable.icon_status_camera_ptz_solid_disable, "UAT_PTZ_CAMERA_DISABLE")
            else -> Pair(R.drawable.icon_status_camera_default_solid_disable, "UAT_NORMAL_CAMERA_DISABLE")
        }
    } else if (device.firmwareUpgrading) {
        when (device.cameraType) {
            CameraType.Fisheye -> Pair(R.drawable.icon_status_camera_fisheye_updating_solid_normal, "UAT_FISHEYE_CAMERA_UPDATING")
            CameraType.PTZ -> Pair(R.drawable.icon_status_camera_ptz_updating_solid_normal, "UAT_PTZ_CAMERA_UPDATING")
            else -> Pair(R.drawable.icon_status_camera_default_updating_solid_normal, "UAT_NORMAL_CAMERA_UPDATING")
        }
    } else if (device.online) {
        // The when has only true and false branches yet is used as an expression, so recording
        // must be a non-null Boolean.
        when (device.recording) {
            true -> when (device.cameraType) {
                CameraType.Fisheye -> Pair(R.drawable.icon_status_camera_fisheye_recording_solid_normal, "UAT_FISHEYE_CAMERA_ONLINE_RECORDING")
                CameraType.PTZ -> Pair(R.drawable.icon_status_camera_ptz_recording_solid_normal, "UAT_PTZ_CAMERA_ONLINE_RECORDING")
                else -> Pair(R.drawable.icon_status_camera_default_recording_solid_normal, "UAT_NORMAL_CAMERA_ONLINE_RECORDING")
            }
            // When a device is online but not recording, a camera shows the alert icon and any
            // other type shows the plain icon; both share one description.
            false -> when (device.thingType) {
                DeviceType.camera -> Pair(R.drawable.icon_status_alert_solid, "UAT_NORMAL_CAMERA_ONLINE_NO_RECORDING")
                else -> Pair(R.drawable.icon_status_camera_default_solid_normal, "UAT_NORMAL_CAMERA_ONLINE_NO_RECORDING")
            }
        }
    } else {
        when (device.cameraType) {
            CameraType.Fisheye -> Pair(R.drawable.icon_status_camera_fisheye_disconnected_solid_normal, "UAT_FISHEYE_CAMERA_OFFLINE")
            CameraType.PTZ -> Pair(R.drawable.icon_status_camera_ptz_disconnected_solid_normal, "UAT_PTZ_CAMERA_OFFLINE")
            else -> Pair(R.drawable.icon_status_camera_default_disconnected_solid_normal, "UAT_NORMAL_CAMERA_OFFLINE")
        }
    }
}

/**
 * Channels and unknown types go through the camera logic, not the NVR set.
 */
fun getDeviceIconByStatus(device: DeviceItem): Pair<Int, String> {
    return if (device.thingType == DeviceType.nvr) {
        getNVRIconByStatus(device)
    } else {
        getCameraIconByStatus(device)
    }
}

/**
 * An upgrade outranks the online state, and this path does not check the wizard.
 */
fun getNVRIconByStatus(device: DeviceItem): Pair<Int, String> {
    return if (device.firmwareUpgrading) {
        Pair(R.drawable.icon_status_device_solid_updating_dark, "UAT_NVR_UPDATING")
    } else if (device.online) {
        Pair(R.drawable.icon_status_device_solid_dark, "UAT_NVR_ONLINE")
    } else {
        Pair(R.drawable.icon_status_device_solid_disconnected_dark, "UAT_NVR_OFFLINE")
    }
}

/**
 * The equality test with false means a channel whose NVR findNVR cannot find gets null, which is
 * not equal to false, so it needs no wizard.
 */
fun isNeedWizard(device: DeviceItem): Boolean {
    return when (device.thingType) {
        DeviceType.nvr -> device.wizardFinished == false
        // a channel follows the wizard state of the NVR it belongs to
        DeviceType.nvrchannel -> DeviceManager.shared().findNVR(device)?.wizardFinished == false
        else -> false
    }
}

/**
 * SRC_IN draws the color only where the background already has pixels, so the drawable's shape is
 * kept; clearColorFilter restores the untinted look.
 */
@BindingAdapter(value = ["toggledColor", "toggled"], requireAll = true)
@JvmName("setBackgroundTint")
fun ImageButton.setBackgroundTint(@ColorInt color: Int, toggled: Boolean) {
    if (toggled) {
        background.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    } else {
        background.clearColorFilter()
    }
}

/**
 * BottomSheetBehavior.setState rejects the transient dragging and settling states, so they are
 * ignored. BottomSheetBehavior.from also requires this view to carry that behavior inside a
 * CoordinatorLayout.
 */
@BindingAdapter("bottomSheetBehaviorState")
@JvmName("setBottomSheetBehaviorState")
fun View.setBottomSheetBehaviorState(newState: Int) {
    when (newState) {
        BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> return
        else -> {
            val behavior = BottomSheetBehavior.from(this)
            behavior.state = newState
        }
    }
}

/**
 * A null item leaves the icon, visibility and description unchanged.
 */
@BindingAdapter("cameraStatus")
@JvmName("setCameraStatus")
fun ImageView.setCameraStatus(item: DeviceItem?) {
    if (item == null) {
        return
    }
    val (icon, contentDescription) = getCameraIconByStatus(item)
    // The content description and image are only updated when the view stays visible.
    if (icon == R.drawable.illustration_non) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        this.contentDescription = contentDescription
        setImageResource(icon)
    }
}

@BindingAdapter("dateString")
@JvmName("setDateString")
fun TextView.setDateString(instant: Instant) {
    text = instant.toString("yyyy-MM-dd")
}

@BindingAdapter("dateTimeString")
@JvmName("setDateTimeString")
fun TextView.setDateTimeString(instant: Instant) {
    text = instant.toString("yyyy/MM/dd HH:mm:ss")
}

/**
 * The AccessControlManager provider "PDK" swaps the lockdown label for Force_Close. Any status not
 * listed falls to Connection_failed in the danger color. Colors are resource ids and are resolved
 * through ContextCompat.
 */
@BindingAdapter("doorLockStatus")
@JvmName("setDoorLockStatus")
fun TextView.setDoorLockStatus(status: AccessDeviceStatus) {
    val (color, message) = when (status) {
        AccessDeviceStatus.Locked -> Pair(R.color.text_success, R.string.Locked)
        AccessDeviceStatus.Unlocked -> Pair(R.color.text_success, R.string.Unlocked)
        AccessDeviceStatus.Lockdown -> when (AccessControlManager.shared().provider) {
            "PDK" -> Pair(R.color.text_alert, R.string.Force_Close)
            else -> Pair(R.color.text_alert, R.string.Lockdown)
        }
        AccessDeviceStatus.Offline -> Pair(R.color.text_danger, R.string.Offline)
        AccessDeviceStatus.Connecting -> Pair(R.color.text09, R.string.Connecting)
        else -> Pair(R.color.text_danger, R.string.Connection_failed)
    }
    setTextColor(ContextCompat.getColor(context, color))
    text = context.getString(message)
}

/**
 * The cast fails if the parent is not a ConstraintLayout. When enabled, the view is pinned to the
 * parent's top and bottom. When disabled, it sits between titleLayoutDivider and
 * bottomNavigationViewDivider, which must be siblings in the same layout. Cloning first keeps the
 * other constraints of all siblings.
 */
@BindingAdapter("fullscreen")
@JvmName("setFullscreen")
fun FrameLayout.setFullscreen(isEnabled: Boolean) {
    val parent = parent as ConstraintLayout
    val parentConstraintSet = ConstraintSet()
    parentConstraintSet.clone(parent)
    if (isEnabled) {
        parentConstraintSet.connect(id, ConstraintSet.TOP, parent.id, ConstraintSet.TOP)
        parentConstraintSet.connect(id, ConstraintSet.BOTTOM, parent.id, ConstraintSet.BOTTOM)
    } else {
        parentConstraintSet.connect(id, ConstraintSet.TOP, R.id.titleLayoutDivider, ConstraintSet.BOTTOM)
        parentConstraintSet.connect(id, ConstraintSet.BOTTOM, R.id.bottomNavigationViewDivider, ConstraintSet.TOP)
    }
    parentConstraintSet.applyTo(parent)
}

@BindingAdapter("showPassword")
@JvmName("setPasswordVisibility")
fun EditText.setPasswordVisibility(showPassword: Boolean) {
    // The cursor position is read before the transformation changes and restored afterwards, so
    // toggling visibility keeps the cursor where the user left it.
    val selection = this.selectionStart

    transformationMethod = if (showPassword) {
        // show password
        null
    } else {
        // hide password
        PasswordTransformationMethod()
    }

    setSelection(selection)
}

/**
 * requireAll is left at its default, so both attributes must be bound. A ratio of "16:9" with
 * transpose true is applied as "9:16".
 */
@BindingAdapter("ratio", "transposeRatio")
fun View.setRatio(ratio: String, transpose: Boolean) {
    val ratio = if (transpose) transposeRatio(ratio) else ratio
    val parent = parent as ConstraintLayout
    val parentConstraintSet = ConstraintSet()
    parentConstraintSet.clone(parent)
    parentConstraintSet.setDimensionRatio(id, ratio)
    parentConstraintSet.applyTo(parent)
}

/**
 * The label names the action opposite to the current lock state; for example, a locked door reads
 * Unlock, Unlocking, then Unlocked. Any other button status shows the empty string. Device
 * statuses other than Locked and Unlocked leave the text unchanged.
 */
@BindingAdapter("buttonStatus", "deviceStatus")
@JvmName("setRemoteControlButtonStatus")
fun TextView.setRemoteControlButtonStatus(
    buttonStatus: RemoteControlButtonStatus,
    status: AccessDeviceStatus
) {
    val context = context
    when (status) {
        AccessDeviceStatus.Locked -> {
            text = when (buttonStatus) {
                RemoteControlButtonStatus.Normal -> context.getString(R.string.Unlock)
                RemoteControlButtonStatus.ActiveLoading -> context.getString(R.string.Unlocking)
                RemoteControlButtonStatus.ActiveSuccess -> context.getString(R.string.Unlocked)
                else -> context.getString(R.string.empty_string)
            }
        }
        AccessDeviceStatus.Unlocked -> {
            text = when (buttonStatus) {
                RemoteControlButtonStatus.Normal -> context.getString(R.string.Lock)
                RemoteControlButtonStatus.ActiveLoading -> context.getString(R.string.Locking)
                RemoteControlButtonStatus.ActiveSuccess -> context.getString(R.string.Locked)
                else -> context.getString(R.string.empty_string)
            }
        }
        else -> {
            // ignore
        }
    }
}

/**
 * The icon also shows the opposite action, and other statuses keep whatever image was set before.
 */
@BindingAdapter("remoteControlIcon")
@JvmName("setRemoteControlIcon")
fun ImageView.setRemoteControlIcon(status: AccessDeviceStatus) {
    when (status) {
        AccessDeviceStatus.Locked -> setImageResource(R.drawable.icon_general_unlock_solid)
        AccessDeviceStatus.Unlocked -> setImageResource(R.drawable.icon_remote_lock_solid)
        else -> {
            // ignore
        }
    }
}

/**
 * Every status except Disable maps to the normal look.
 */
@BindingAdapter("status")
@JvmName("setStatus")
fun ButtonOrientation.setStatus(status: ButtonStatus) {
    when (status) {
        ButtonStatus.Disable -> turnToDisable()
        else -> turnToNormal()
    }
}

@BindingAdapter("textRes")
@JvmName("setTextRes")
fun TextView.setTextRes(@StringRes resId: Int) {
    // Zero is never a valid resource id, so it clears the text instead of passing it to setText,
    // which would throw Resources.NotFoundException.
    if (resId == 0) this.text = "" else this.setText(resId)
}

@BindingAdapter("timeString")
@JvmName("setTimeString")
fun TextView.setTimeString(instant: Instant) {
    text = instant.toString("HH:mm:ss")
}

@BindingAdapter("toggle")
@JvmName("setToggle")
fun ButtonSolidLargePrimary.setToggle(desiredState: FeatureToggle.State) {
    // The when covers all three states; Hide still resets the button status to Normal, so a button
    // shown again later is not left disabled.
    val (visibility, state) = when (desiredState) {
        FeatureToggle.State.Show -> Pair(View.VISIBLE, ButtonStatus.Normal)
        FeatureToggle.State.Hide -> Pair(View.GONE, ButtonStatus.Normal)
        FeatureToggle.State.Disable -> Pair(View.VISIBLE, ButtonStatus.Disable)
    }
    this.visibility = visibility
    setStatus(state)
}

/**
 * "16:9" becomes "9:16". Input without a colon gives one fragment, so indexing the second throws,
 * and the catch returns the input unchanged. Extra parts are dropped: "a:b:c" becomes "b:a".
 */
fun transposeRatio(ratio: String): String {
    return try {
        val frags = ratio.split(":")
        frags[1] + ":" + frags[0]
    } catch (e: Exception) {
        ratio
    }
}
