/*
 * Parses a JSON string into T with Gson.
 */
package com.telvelia.vortex.common.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> String.marshall(): T {
    // An anonymous TypeToken keeps T's full generic type, so targets such as List<Foo> keep their
    // element type.
    val type = object : TypeToken<T>() {}.type
    return Gson().fromJson<T>(this, type).run { this }
}
