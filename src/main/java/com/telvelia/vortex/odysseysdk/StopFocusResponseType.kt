/*
 * Gson type token for decoding stop-focus replies as Response<Unit>.
 */
package com.telvelia.vortex.odysseysdk

import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.camerasetting.Response

internal class StopFocusResponseType : TypeToken<Response<Unit>?>()
