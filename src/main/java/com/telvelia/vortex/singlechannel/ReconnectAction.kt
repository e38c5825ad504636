/*
 * Declares a sealed base with no members, so a when over its subtypes can be exhaustive.
 */
package com.telvelia.vortex.singlechannel

sealed class ReconnectAction
