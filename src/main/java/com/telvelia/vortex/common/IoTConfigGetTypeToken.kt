/*
 * Gson type token that keeps the MutableMap<String, JsonElement> generic type for deserializing.
 */
package com.telvelia.vortex.common

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class IoTConfigGetTypeToken : TypeToken<MutableMap<String, JsonElement>>()
