/*
 * String constants whose values serve as keys for Intent extras and Bundle entries. A writer and a
 * reader must use the same constant, because only the string value is stored. For example,
 * NotificationManager stores its PushMessageInfo under pushNotificationInfo.
 */
package com.telvelia.vortex.common

class IntentParam {
    companion object {
        const val deviceName = "deviceName"
        const val country = "country"
        const val deviceCity = "deviceCity"
        const val url = "url"
        const val pending = "pending"
        const val groupId = "groupId"
        const val groupName = "groupName"
        const val actionType = "actionType"
        const val devicePK = "devicePK"
        const val dataSelectType = "dataSelectType"
        const val messageTab = "messageTab"
        const val messageFilter = "messageFilter"
        const val messageType = "messageType"
        /**
         * NotificationManager.buildNotification puts the PushMessageInfo parcelable under this
         * key, in the Intent that opens WelcomeActivity.
         */
        const val pushNotificationInfo = "pushNotificationInfo"
        const val messageDetail = "messageDetail"
        const val deleteType = "deleteType"
        const val uuid = "uuid"
        const val selectedMainViewTab = "selectedMainViewTab"
        /**
         * The value is "selectDoorIndex", not the constant's name, so any code that reads this key
         * by a literal string must use that value.
         */
        const val selectedDoorIndex = "selectDoorIndex"
        /**
         * The value is singular ("bindingDoor") while the name is plural, so go by the value.
         */
        const val bindingDoors = "bindingDoor"

        const val licenseInfo = "licenseInfo"
        const val ssoLoginErrorType = "ssoLoginErrorType"

        const val snoozeRule = "snoozeRule"

        const val quality = "quality"
        const val singleChannelInfo = "singleChannelInfo"
        const val multiChannelsInfo = "multiChannelsInfo"

        const val accessDetail = "accessDetail"
        const val accessDetailPageNumber = "accessDetailPageNumber"

        const val group = "group"

        const val archiveInfo = "archiveInfo"
        const val archivePlayerInfo = "archivePlayerInfo"
        const val escapeUrlPattern = "escapeUrlPattern"
        const val instant = "instant"
        const val remoteAccessToken = "remoteAccessToken"
        const val startFrom = "startFrom"
        const val startBy = "startBy"
        const val archiveID = "archiveID"

        const val eventType = "eventType"
        const val thingType = "thingType"
        const val thingName = "thingName"
        const val scenarioType = "scenarioType"
        const val provider = "provider"

        const val ruleName = "ruleName"

        const val editOnly = "editOnly"

        /***
         * Deep search
         */
        const val profileSearchResultIndex = "profileSearchResultIndex"

        const val deepSearchFilter = "deepSearchFilter"
        const val deepSearchResultID = "deepSearchResultID"
    }
}
