/*
 * Subclassing TypeToken keeps SendRestfulApiResponse as a runtime type that Gson can deserialize
 * into.
 */
package com.telvelia.vortex.common.amplifyContent

import com.google.gson.reflect.TypeToken

class SendRestfulApiResponseType: TypeToken<SendRestfulApiResponse>()
