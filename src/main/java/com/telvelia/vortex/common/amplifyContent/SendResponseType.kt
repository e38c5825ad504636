/*
 * Subclassing TypeToken keeps SendResponse as a runtime type that Gson can deserialize into.
 */
package com.telvelia.vortex.common.amplifyContent

import com.google.gson.reflect.TypeToken

class SendResponseType: TypeToken<SendResponse>()
