/*
 * Parcelable recipient lists for alarm notifications and emails; any list may be null.
 */
package com.telvelia.vortex.alarm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Recipient(val mobileNotificationMember: List<String>?, val sendEmailMember: List<String>?, val sendEmailSI: List<String>?): Parcelable
