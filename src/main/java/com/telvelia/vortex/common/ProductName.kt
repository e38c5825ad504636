/*
 * Lists the product variants, each with its lowercase flavor string.
 */
package com.telvelia.vortex.common

enum class ProductName(val flavor:String) {
    CloudSight("cloudsight"),
    Vortex("vortex")
}
