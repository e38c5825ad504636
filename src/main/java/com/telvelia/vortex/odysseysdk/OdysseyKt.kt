/*
 * Single-function callback receiving a Result that holds either a value of type T or an error of
 * type E.
 */
package com.telvelia.vortex.odysseysdk

import com.telvelia.vortex.common.Result

typealias Callback<T, E> = (Result<T, E>) -> Unit
