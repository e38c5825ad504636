/*
 * Reconnect action that restarts playback from the carried instant.
 */
package com.telvelia.vortex.singlechannel

import java.time.Instant

data class StartPlayback(val date: Instant): ReconnectAction()
