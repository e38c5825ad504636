/*
 * Builds the deep-search MAC string. It appends "_derivant" unless derivant is "none".
 */
@file:JvmName("VortexAIKt")

package com.telvelia.vortex.ai

import com.telvelia.vortex.DevicePrimaryKey2

internal fun DevicePrimaryKey2.toDeepSearchMac(): String {
    return if (derivant != "none")
        "${mac}_$derivant"
    else
        mac
}
