/*
 * Reads the held event's content through peekContent, and throws if there is no value.
 */
package com.telvelia.vortex.common

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<Event<T>>.getContent(): T {
    return this.value!!.peekContent()
}
