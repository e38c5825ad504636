/*
 * Wraps a plain function as a LiveData Observer that accepts values of any type.
 */
package com.telvelia.vortex.main

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
