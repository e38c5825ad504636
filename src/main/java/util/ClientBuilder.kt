/*
 * Declares an abstract factory that builds an ApiClient from a context, looper, ClientOptions and
 * three further objects. Its companion adds static helpers that append a value to a StringBuilder,
 * order nullable comparables and pick the larger of two Dp values.
 */
package util

import android.content.Context
import android.os.Looper
import androidx.compose.ui.unit.Dp
import client.ApiClient
import client.ClientOptions
import java.io.IOException

abstract class ClientBuilder {

    abstract fun buildClient(
        paramContext: Context,
        paramLooper: Looper,
        paramClientSettings: ClientOptions,
        paramApiOptions: com.google.android.gms.common.api.b,
        paramConnectionCallbacks: com.google.android.gms.common.api.g_2,
        paramOnConnectionFailedListener: com.google.android.gms.common.api.h_2
    ): ApiClient

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun appendValue(sb: StringBuilder, value: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                sb.append(transform(value))
            } else {
                // A null value goes through the CharSequence overload, which appends the text
                // null.
                if (value == null || value is CharSequence) {
                    sb.append(value)
                } else if (value is Char) {
                    sb.append(value)
                } else {
                    sb.append(value.toString())
                }
            }
        }

        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            // The identity check makes two nulls equal; a single null sorts before any non-null
            // value.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        @JvmStatic
        fun maxDp(a: Dp, b: Dp): Comparable<Dp> {
            // On a tie, a is returned.
            return if (a.compareTo(b) < 0) b else a
        }
    }
}
