package com.telvelia.vortex.alarm

import android.os.Parcel
import android.os.Parcelable

/**
 * The webhook part of an alarm setting's S3 document: the ids of the organisation's webhooks that
 * the alarm calls.
 */
data class Webhook(val webhookIDs: List<String>?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(webhookIDs)
    }

    class Creator : Parcelable.Creator<Webhook> {
        override fun createFromParcel(input: Parcel): Webhook = Webhook(input.createStringArrayList())

        override fun newArray(size: Int): Array<Webhook?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Webhook> = Creator()
    }
}
