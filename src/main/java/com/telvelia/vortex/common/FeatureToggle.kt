/*
 * Answers UI permission questions about devices, messages and app features, returning either a
 * Boolean or a Show/Hide/Disable State. Most checks run a fixed chain: reject a null item, filter
 * by DeviceType, consult the free-plan flag or a RemoteConfig switch, then ask
 * PrivilegeProvider.canDo for an action on a group-scoped PrivilegeObject built from the item's
 * groupId. The first failing step decides the answer. Callers reach one process-wide instance
 * through the companion, which newInstance or replaceInstance must set before shared() is used.
 * Several answers combine other methods, so overriding an open method changes every answer built
 * on it.
 */
package com.telvelia.vortex.common

import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.RemoteConfig
import com.telvelia.vortex.common.extension.isNot
import com.telvelia.vortex.common.extension.isNotIn
import com.telvelia.vortex.common.extension.isOver
import com.telvelia.vortex.main.message.AccessControlManager
import com.telvelia.vortex.main.message.MessageType
import java.time.Duration
import java.time.Instant

open class FeatureToggle: BaseManager {
    companion object {
        /**
         * Holds the instance returned by shared(). It is null until newInstance or replaceInstance
         * runs, and null again after resetInstance; shared() then throws from the !! assertion.
         */
        private var _shared: FeatureToggle? = null

        /**
         * Each call builds a fresh instance and discards any previous one, including one set by
         * replaceInstance.
         */
        fun newInstance(): FeatureToggle {
            _shared = FeatureToggle()
            return _shared!!
        }

        /**
         * Accepts any FeatureToggle, so a subclass overriding the open checks can take the place
         * of the real one.
         */
        fun replaceInstance(mock: FeatureToggle) {
            _shared = mock
        }

        fun resetInstance() {
            _shared = null
        }

        fun shared(): FeatureToggle = _shared!!
    }

    /**
     * Tri-state result for message actions. Disable is returned only by messageLive, when the item
     * needs the wizard; messagePlayback yields only Show or Hide.
     */
    enum class State {
        Show,
        Hide,
        Disable
    }

    /**
     * Lazy vals are computed once per instance on first read and then kept for that instance's
     * lifetime.
     */
    val canSignUp: Boolean by lazy {
        BuildConfigSettings().frontendFlavors != ProductName.CloudSight.flavor
    }

    val canHelp: Boolean by lazy {
        BuildConfigSettings().frontendFlavors != ProductName.CloudSight.flavor
    }

    val canEnableSearchLight: Boolean by lazy {
        false
    }

    /**
     * True only when the site string is exactly "production" and the frontend flavor is Vortex's;
     * any other combination gives false.
     */
    val canAnalytics: Boolean by lazy {
        FlavorConfig.site == "production" && BuildConfigSettings().frontendFlavors == ProductName.Vortex.flavor
    }

    open fun canGroupPlayback(groupId: String, action: PrivilegeAction): Boolean {
        return PrivilegeProvider.canDo(PrivilegeObject.GroupDevicePlayback.objectString(groupId), action)
    }

    /**
     * A null item returns false without consulting PrivilegeProvider. Otherwise this matches the
     * groupId overload, using the item's groupId.
     */
    open fun canGroupPlayback(item: DeviceItem?, action: PrivilegeAction): Boolean {
        item?.let {
            return PrivilegeProvider.canDo(PrivilegeObject.GroupDevicePlayback.objectString(it.groupId), action)
        }
        return false
    }

    /**
     * Resolved through AccessControlManager.shared() on every read rather than stored, so it uses
     * whatever instance that singleton holds at call time.
     */
    private val accessControlManager: AccessControlManager
        get() = AccessControlManager.shared()

    fun alarmSetting(): Boolean {
        return PrivilegeProvider.canDo(PrivilegeObject.OrgUser.objectString(), PrivilegeAction.Update)
    }

    fun archive(item: DeviceItem?): Boolean {
        item?.let {
            // Only an explicit true from isFreePlan blocks; a false or null result lets the check
            // continue to the type test.
            if (OrganizationInfo.isFreePlan() == true) {
                return false
            }
            // Cameras are always eligible and NVR channels only while
            // RemoteConfig.featureNVRArchive is set. Every other type is rejected before any
            // privilege lookup.
            val enable = when (it.thingType) {
                DeviceType.camera -> true
                DeviceType.nvrchannel -> RemoteConfig.featureNVRArchive
                else -> false
            }
            if (!enable) {
                return false
            }
            return PrivilegeProvider.canDo(PrivilegeObject.GroupDeviceSetting.objectString(it.groupId), PrivilegeAction.Update)
        }
        return false
    }

    /**
     * Checks run cheapest first: a null item and the locked flag reject before the door-binding
     * lookup, the privilege query and the wizard check. An item with no bound doors returns false
     * whatever its privileges.
     */
    fun canAccessRemoteControl(item: DeviceItem?, locked: Boolean): Boolean {
        if (item == null) return false

        if (locked) return false

        if (accessControlManager.getBindingDoorsByThingName(item.thingName).isEmpty()) {
            return false
        }

        if (!PrivilegeProvider.canDo(PrivilegeObject.GroupDeviceSetting.objectString(item.groupId), PrivilegeAction.Update)) {
            return false
        }

        if (isNeedWizard(item)) {
            return false
        }

        return true
    }

    /**
     * Exact, case-sensitive string match; any other provider value returns false.
     */
    fun canAccessRemoteLock(provider: String): Boolean {
        return provider == "PDK"
    }

    /**
     * A non-PTZ device returns false before any privilege lookup. A PTZ device also needs Update
     * on the group's device settings.
     */
    open fun canControlPTZ(device: DeviceItem): Boolean {
        if (device.cameraType != CameraType.PTZ) return false
        return PrivilegeProvider.canDo(
            PrivilegeObject.GroupDeviceSetting.objectString(device.groupId),
            PrivilegeAction.Update
        )
    }

    /**
     * Decided by device type alone, with no plan or privilege check.
     */
    fun canSetPowerLineFrequency(deviceItem: DeviceItem): Boolean {
        return deviceItem.thingType == DeviceType.camera
    }

    open fun canSnoozeAll(): Boolean {
        return RemoteConfig.featureSnoozeAll
    }

    open fun canSnoozeMessage(): Boolean {
        if (!RemoteConfig.featureSnoozeMessage) {
            return false
        }

        return true
    }

    /**
     * Calls the open canSnoozeMessage first, so an override of that method also gates this
     * org-wide snooze before the group privilege is checked.
     */
    open fun canSnoozeMessageForOrg(device: DeviceItem): Boolean {
        if (!canSnoozeMessage()) return false

        return PrivilegeProvider.canDo(
            PrivilegeObject.GroupDeviceSnoozeEveryone.objectString(device.groupId),
            PrivilegeAction.Update
        )
    }

    fun deviceDelete(item: DeviceItem?): Boolean {
        item?.let {
            if (it.thingType.isNot(*arrayOf(
                    DeviceType.unknownDevice,
                    DeviceType.camera,
                    DeviceType.nvr
                ))) {
                return false
            }
            return PrivilegeProvider.canDo(PrivilegeObject.GroupDevice.objectString(it.groupId), PrivilegeAction.Delete)
        }
        return false
    }

    /**
     * Unlike deviceSetting, this needs no privilege.
     */
    fun deviceInfo(item: DeviceItem?): Boolean {
        item?.let {
            if (it.thingType.isNot(*arrayOf(
                    DeviceType.camera,
                    DeviceType.nvr,
                    DeviceType.nvrchannel
                ))) {
                return false
            }
            // The free plan blocks only cameras; nvr and nvrchannel items go on to the wizard
            // check.
            if (it.thingType == DeviceType.camera && OrganizationInfo.isFreePlan() == true) {
                return false
            }

            if (isNeedWizard(it)) {
                return false
            }

            return true
        }
        return false
    }

    fun deviceMoveTo(item: DeviceItem?): Boolean {
        item?.let {
            if (it.thingType.isNot(*arrayOf(DeviceType.unknownDevice, DeviceType.camera, DeviceType.nvrchannel))) {
                return false
            }
            // Moving needs Update on the group device object, while deviceDelete asks for Delete
            // on the same object.
            return PrivilegeProvider.canDo(PrivilegeObject.GroupDevice.objectString(it.groupId), PrivilegeAction.Update)
        }
        return false
    }

    fun deviceSetting(item: DeviceItem?): Boolean {
        item?.let {
            if (it.thingType.isNot(*arrayOf(
                    DeviceType.camera,
                    DeviceType.nvr,
                    DeviceType.nvrchannel
                ))) {
                return false
            }
            if (it.thingType == DeviceType.camera && OrganizationInfo.isFreePlan() == true) {
                return false
            }

            if (!PrivilegeProvider.canDo(PrivilegeObject.GroupDeviceSetting.objectString(it.groupId), PrivilegeAction.Update)) {
                return false
            }

            if (isNeedWizard(it)) {
                return false
            }

            return true
        }
        return false
    }

    /**
     * reboot is evaluated first, and restore only if reboot fails. For example, an nvr item can
     * pass only through reboot, because restore lists camera alone.
     */
    fun deviceSettingSystemSettings(item: DeviceItem?): Boolean {
        return reboot(item) || restore(item)
    }

    fun enableNewMultiView(): Boolean {
        return true
    }

    fun enableNewSingleView(): Boolean {
        return true
    }

    open fun enableSiteLocation(): Boolean {
        return RemoteConfig.featureSiteLocation
    }

    fun export(item: DeviceItem?): Boolean {
        item?.let {
            if (it.thingType != DeviceType.nvrchannel) {
                return false
            }
            return PrivilegeProvider.canDo(PrivilegeObject.GroupDeviceSetting.objectString(it.groupId), PrivilegeAction.Update)
        }
        return false
    }

    /**
     * No privilege is checked here. A qualifying item shows when no wizard is needed and is
     * disabled rather than hidden when it is.
     */
    fun messageLive(item: DeviceItem?, messageType: MessageType): State {
        item?.let {
            if (it.thingType.isNot(*arrayOf(DeviceType.camera, DeviceType.nvrchannel))) {
                return State.Hide
            }
            if (messageType.isNotIn(MessageType.allSystemTypeWithNVR)) {
                return State.Hide
            }

            return if (isNeedWizard(it)) {
                State.Disable
            } else {
                State.Show
            }
        }
        return State.Hide
    }

    fun messagePlayback(item: DeviceItem?, messageType: MessageType): State {
        item?.let {
            if (it.thingType.isNot(*arrayOf(DeviceType.camera, DeviceType.nvrchannel))) {
                return State.Hide
            }
            if (messageType.isNotIn(MessageType.allDeviceTypeWithNVR)) {
                return State.Hide
            }
            // Missing the Read playback privilege hides the action instead of disabling it.
            if (!PrivilegeProvider.canDo(PrivilegeObject.GroupDevicePlayback.objectString(it.groupId), PrivilegeAction.Read)) {
                return State.Hide
            }
            return State.Show
        }
        return State.Hide
    }

    /**
     * The BaseManager lifecycle hooks do nothing here because the toggle keeps no per-user state;
     * only the lazy vals cache values.
     */
    override fun onRestart() {
    }

    override fun onSignIn(userID: String) {
    }

    override fun onSignOut() {
    }

    fun reboot(item: DeviceItem?): Boolean {
        item?.let {
            if (it.thingType.isNot(*arrayOf(DeviceType.camera, DeviceType.nvr))) {
                return false
            }
            return PrivilegeProvider.canDo(PrivilegeObject.GroupDeviceSetting.objectString(it.groupId), PrivilegeAction.Update)
        }
        return false
    }

    open fun reportFalseAlarm(item: DeviceItem?, messageType: MessageType): Boolean {
        item?.let {
            // Free-plan organizations are rejected before the type and message checks run.
            if (OrganizationInfo.isFreePlan() == true) {
                return false
            }
            if (it.thingType != DeviceType.camera) {
                return false
            }
            if (messageType.isNotIn(MessageType.allFalseAlarmType)) {
                return false
            }
            // Reporting asks for Read, not Update, on the group's false-alarm object, and
            // resolveFalseAlarm asks for the same privilege.
            return PrivilegeProvider.canDo(PrivilegeObject.GroupDeviceReportFalseAlarm.objectString(it.groupId), PrivilegeAction.Read)
        }
        return false
    }

    /**
     * Short-circuits, so resolveFalseAlarm and its time check run only when reportFalseAlarm
     * returns false. Both are open, so overriding either changes this result too.
     */
    open fun reportOrResolveFalseAlarm(item: DeviceItem?, messageType: MessageType, messageTime: Instant): Boolean {
        return reportFalseAlarm(item, messageType) || resolveFalseAlarm(item, messageType, messageTime)
    }

    open fun resolveFalseAlarm(item: DeviceItem?, messageType: MessageType, messageTime: Instant): Boolean {
        item?.let {
            if (OrganizationInfo.isFreePlan() == true) {
                return false
            }
            if (it.thingType != DeviceType.camera) {
                return false
            }
            // Only tampering messages can be resolved, whatever allFalseAlarmType contains.
            if (messageType != MessageType.TamperingDetection) {
                return false
            }
            // Tampering alarms can only be resolved within 30 minutes
            if (messageTime.isOver(Duration.ofMinutes(30))) {
                return false
            }
            return PrivilegeProvider.canDo(PrivilegeObject.GroupDeviceReportFalseAlarm.objectString(it.groupId), PrivilegeAction.Read)
        }
        return false
    }

    fun restore(item: DeviceItem?): Boolean {
        item?.let {
            if (it.thingType.isNot(*arrayOf(DeviceType.camera))) {
                return false
            }
            return PrivilegeProvider.canDo(PrivilegeObject.GroupDeviceSetting.objectString(it.groupId), PrivilegeAction.Update)
        }
        return false
    }
}
