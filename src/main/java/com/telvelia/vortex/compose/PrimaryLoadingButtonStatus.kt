/*
 * Declares three named states with no fields or behavior of their own.
 */
package com.telvelia.vortex.compose

enum class PrimaryLoadingButtonStatus {
    LOADING,
    NORMAL,
    DISABLED,
}
