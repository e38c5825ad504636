/*
 * Holds one alarm's targets and actions (recipient, devices, sources, outputs, webhook, speakers,
 * access-control sources) and flattens them into an Android Parcel by hand. The writer and the
 * creator must handle fields in exactly the same order. Each nullable object or list gets an int
 * presence flag before its data. String lists are the exception, since the platform encodes null
 * for them itself.
 */
package com.telvelia.vortex.alarm

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.telvelia.vortex.DevicePrimaryKey2
import kotlinx.parcelize.parcelableCreator

data class AlarmSettingS3(
    val recipient: Recipient?,
    val device: List<String>?,
    val source: List<DevicePrimaryKey2>?,
    @SerializedName("do") val doSettings: List<DOSetting>?,
    val webhook: Webhook?,
    val networkSpeaker: List<String>?,
    val accessControlSource: List<AccessControlSource>?
) : Parcelable {
    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A single int 0 stands for null, and 1 means the object's own fields follow.
        if (null == recipient) out.writeInt(0)
        else { out.writeInt(1); recipient.writeToParcel(out, flags) }
        // No flag is written here, because writeStringList records null itself and
        // createStringArrayList on the read side turns that back into null.
        out.writeStringList(device)
        if (null == source) out.writeInt(0)
        else {
            // Lists are written as flag, size, then each element, so source = [a, b] becomes 1, 2,
            // a, b, while a null source is just 0.
            out.writeInt(1); out.writeInt(source.size)
            for (key in source) key.writeToParcel(out, flags)
        }
        if (null == doSettings) out.writeInt(0)
        else {
            out.writeInt(1); out.writeInt(doSettings.size)
            for (setting in doSettings) setting.writeToParcel(out, flags)
        }
        if (null == webhook) out.writeInt(0)
        else { out.writeInt(1); webhook.writeToParcel(out, flags) }
        out.writeStringList(networkSpeaker)
        if (null == accessControlSource) out.writeInt(0)
        else {
            out.writeInt(1); out.writeInt(accessControlSource.size)
            for (setting in accessControlSource) setting.writeToParcel(out, flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlarmSettingS3> {
            override fun createFromParcel(p: Parcel): AlarmSettingS3 {
                // Fields are read back in the same order writeToParcel wrote them. A mismatch
                // would shift every later read.
                val recipient = if (0 == p.readInt()) null else parcelableCreator<Recipient>().createFromParcel(p)
                val device = p.createStringArrayList()
                val source: ArrayList<DevicePrimaryKey2>? = if (0 == p.readInt()) null else {
                    val size = p.readInt()
                    val list = ArrayList<DevicePrimaryKey2>(size)
                    repeat (size) { list.add(DevicePrimaryKey2.CREATOR.createFromParcel(p)) }
                    list
                }
                val doSettings = if (0 == p.readInt()) null else {
                    val size = p.readInt()
                    val list = ArrayList<DOSetting>(size)
                    repeat (size) { list.add(DOSetting.CREATOR.createFromParcel(p)) }
                    list
                }
                val webhook = if (0 == p.readInt()) null else Webhook.CREATOR.createFromParcel(p)
                val networkSpeaker = p.createStringArrayList()
                val accessControlSource = if (0 == p.readInt()) null else {
                    val size = p.readInt()
                    val list = ArrayList<AccessControlSource>(size)
                    repeat (size) { list.add(AccessControlSource.CREATOR.createFromParcel(p)) }
                    list
                }
                return AlarmSettingS3(recipient, device, source, doSettings, webhook, networkSpeaker, accessControlSource)
            }
            // Gives the framework an empty typed array to fill when it unparcels arrays of these
            // settings.
            override fun newArray(size: Int) = arrayOfNulls<AlarmSettingS3>(size)
        }
    }
}
