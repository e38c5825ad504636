/*
 * Carries an integer support value, a list of option strings and a nullable value.
 */
package com.telvelia.vortex.camerasetting

data class MountTypeSupport(
    val support: Int, val option: ArrayList<String>, val value: String?
)
