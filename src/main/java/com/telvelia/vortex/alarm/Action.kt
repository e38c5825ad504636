/*
 * Maps each alarm action to the key used in server data and to a display string resource.
 */
package com.telvelia.vortex.alarm

import androidx.annotation.StringRes
import com.telvelia.vortex.R

/**
 * AlarmSetting matches these keys exactly and skips any key it does not know.
 */
enum class Action(val key: String, @StringRes val nameRes: Int) {
    MobileNotification("mobileNotification", R.string.Mobile_notification),
    SendEmail("sendEmail", R.string.Send_email),
    DigitalOutput("do", R.string.Digital_output),
    Webhook("webhook", R.string.Webhook),
    AudioDeterrent("audioDeterrent", R.string.Audio_deterrent),
}
