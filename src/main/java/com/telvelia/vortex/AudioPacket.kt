package com.telvelia.vortex

/**
 * One block of 16-bit PCM audio from the native library (StreamingViewResponseHandler.audioRetrievedCallback).
 */
class AudioPacket(val sampleRate: Int, val channels: Int, val samples: ShortArray)
