/*
 * Builds UserAttributes from an Amplify attribute list, taking the id from the custom "sub" key
 * and the email from the email key.
 */
@file:JvmName("UserAttributesKt")

package com.telvelia.vortex.login

import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey

fun UserAttributes.Companion.create(attributes: List<AuthUserAttribute>): UserAttributes {
    // With no matching entry userId is null and the constructor throws; with several matching
    // entries, find takes the first.
    val userId = attributes.find { it.key == AuthUserAttributeKey.custom("sub") }?.value
    val email = attributes.find { it.key == AuthUserAttributeKey.email() }?.value

    return UserAttributes(userId, email)
}
