package com.telvelia.vortex.common.amplifyContent

/**
 * Base type for the status of an Amplify operation.
 */
sealed class AmplifyStatus
