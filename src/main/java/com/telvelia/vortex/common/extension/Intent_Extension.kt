/*
 * Reads a typed Serializable extra across Android API levels.
 */
package com.telvelia.vortex.common.extension

import android.content.Intent
import android.os.Build
import java.io.Serializable

/**
 * A missing extra throws on both paths: !! on API 33 and above, and a null cast to non-null T
 * below it.
 */
inline fun <reified T : Serializable> Intent.getSerializable(name: String): T =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(name, T::class.java)!!
    else getSerializableExtra(name) as T
