/*
 * Wraps a plain Kotlin function as a LiveData Observer, forwarding each changed value to it.
 */
package com.telvelia.vortex.multichannelv2

import androidx.lifecycle.Observer

class MultiChannelObserver<T>(private val function: (T) -> Unit): Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
