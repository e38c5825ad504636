/*
 * A single shared AmplifyStatus instance, with no reason attached, marking attribute-fetch
 * failure.
 */
package com.telvelia.vortex.common.amplifyContent

object FetchUserAttributesFail : AmplifyStatus()
