/*
 * Version-aware Parcelable helpers that read extras and arrays with the typed API on Android 13
 * and later and the deprecated untyped one before, and turn a Parcelable into raw bytes and back
 * through a Parcel.
 */
@file:JvmName("Parcelable_ExtensionKt")

package com.telvelia.vortex.common.extension

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

inline fun <reified T : Parcelable> Intent.getParcelable(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableExtra(name, T::class.java)
    }
    else {
        @Suppress("DEPRECATION")
        this.getParcelableExtra(name)
    }
}

inline fun <reified T : Parcelable> Bundle.getParcelableArray(name: String): Array<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableArray(name, T::class.java)
    }
    else {
        @Suppress("DEPRECATION")
        this.getParcelableArray(name) as Array<T>?
    }
}

fun Parcelable.marshall(): ByteArray {
    val parcel = Parcel.obtain()
    // writeParcelable also records the class name, which is why unmarshall reads it back with
    // readParcelable and a class loader.
    parcel.writeParcelable(this, 0)
    val bytes = parcel.marshall()
    parcel.recycle()
    return bytes
}

inline fun <reified T : Parcelable?> ByteArray.unmarshall(): T? {
    val parcel = Parcel.obtain()
    parcel.unmarshall(this, 0, this.size)
    // unmarshall leaves the read position at the end of the data, so without this reset
    // readParcelable would find nothing to read.
    parcel.setDataPosition(0)
    return parcel.readParcelable<T>(T::class.java.classLoader)
}
