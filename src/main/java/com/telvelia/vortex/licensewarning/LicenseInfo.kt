/*
 * Carries a license phase and two optional integers between Android components as a Parcelable.
 * writeToParcel writes each field in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order. The two methods must therefore stay in step field by field. The phase
 * is sent as its enum name.
 */
package com.telvelia.vortex.licensewarning

import android.os.Parcel
import android.os.Parcelable

import com.amplifyframework.datastore.generated.model.LicensePhase

data class LicenseInfo(
    val licensePhase: LicensePhase?,
    val poolLicenseExpire: Int?,
    val beginLicenseInvalid: Int?,
) : Parcelable {
    override fun describeContents(): Int {
        // No file descriptors are held, so no content flags are reported.
        return 0
    }

    // Each nullable field is written as a presence flag followed by its value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (licensePhase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // On read, valueOf restores the constant from this name and throws if no constant by
            // that name exists.
            parcel.writeString(licensePhase.name)
        }
        if (poolLicenseExpire == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(poolLicenseExpire)
        }
        if (beginLicenseInvalid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(beginLicenseInvalid)
        }
    }

    companion object CREATOR : Parcelable.Creator<LicenseInfo> {
        override fun createFromParcel(parcel: Parcel): LicenseInfo {
            // For each field, a flag of 0 yields null and no value is read; e.g. the ints 0,1,5,0
            // give (null, 5, null).
            return LicenseInfo(
                if (parcel.readInt() == 0) null else LicensePhase.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LicenseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
