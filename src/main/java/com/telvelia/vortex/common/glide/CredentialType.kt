/*
 * Lists the two credential kinds: device and face profile.
 */
package com.telvelia.vortex.common.glide

enum class CredentialType {
    Device,
    FaceProfile
}
