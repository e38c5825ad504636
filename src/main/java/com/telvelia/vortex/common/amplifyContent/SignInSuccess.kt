/*
 * Represents a successful sign-in status as a single shared instance, since it carries no data.
 */
package com.telvelia.vortex.common.amplifyContent

object SignInSuccess : AmplifyStatus()
