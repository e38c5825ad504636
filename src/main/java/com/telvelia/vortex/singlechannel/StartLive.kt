/*
 * Reconnect action that restarts live streaming; it carries no data.
 */
package com.telvelia.vortex.singlechannel

object StartLive : ReconnectAction()
