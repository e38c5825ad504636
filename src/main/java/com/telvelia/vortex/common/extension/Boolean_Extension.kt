/*
 * Flips a Boolean LiveData in place; value!! throws if no value was ever set.
 */
package com.telvelia.vortex.common.extension

import androidx.lifecycle.MutableLiveData

internal inline fun MutableLiveData<Boolean>.toggle() {
    value = value!!.not()
}
