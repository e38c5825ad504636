/*
 * Keeps two mutable flavor strings with fixed defaults; the open getters let subclasses override
 * them, and the setters replace them at runtime.
 */
package com.telvelia.vortex.common

open class BuildConfigSettings {

    private var productName: String = "production"

    private var flavorFrontend: String = "vortex"

    open val backendFlavors: String
        get() = productName

    open val frontendFlavors: String
        get() = flavorFrontend

    fun setFlavorFrontend(flavor: String) {
        flavorFrontend = flavor
    }

    fun setProductName(product: String) {
        productName = product
    }
}
