/*
 * A single shared AmplifyStatus instance with no data, marking auth-session success.
 */
package com.telvelia.vortex.common.amplifyContent

object FetchAuthSessionSuccess : AmplifyStatus()
