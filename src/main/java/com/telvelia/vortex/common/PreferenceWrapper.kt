/*
 * Opens the private preferences file from the given Context on every call. Writes use apply, so
 * they reach memory at once and disk later. User strings are stored under "<account>:<key>", so
 * they depend on "account" having been written first.
 */
package com.telvelia.vortex.common

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings in one SharedPreferences file. A Boolean that was never stored reads as null,
 * so callers can tell "unset" from false. User strings are kept per signed-in account.
 */
open class PreferenceWrapper {

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    fun getString(context: Context, key: String, default: String = ""): String =
        preferences(context).getString(key, default) ?: default

    fun putString(context: Context, key: String, value: String) {
        preferences(context).edit().putString(key, value).apply()
    }

    fun getInt(context: Context, key: String, default: Int = 0): Int =
        preferences(context).getInt(key, default)

    fun putInt(context: Context, key: String, value: Int) {
        preferences(context).edit().putInt(key, value).apply()
    }

    /**
     * contains() decides between null and a value, so the false default is never returned: an
     * unset key reads null, and a stored false reads false.
     */
    fun getBoolean(context: Context, key: String): Boolean? =
        preferences(context).takeIf { it.contains(key) }?.getBoolean(key, false)

    fun getBoolean(context: Context, key: String, default: Boolean): Boolean =
        getBoolean(context, key) ?: default

    fun putBoolean(context: Context, key: String, value: Boolean) {
        preferences(context).edit().putBoolean(key, value).apply()
    }

    /**
     * Returns a mutable copy, so a caller must save changes back with putStringSet; a missing key
     * gives an empty set.
     */
    fun getStringSet(context: Context, key: String): MutableSet<String> =
        preferences(context).getStringSet(key, null)?.toMutableSet() ?: mutableSetOf()

    fun putStringSet(context: Context, key: String, value: Set<String>) {
        preferences(context).edit().putStringSet(key, value).apply()
    }

    // Scoped by the signed-in account ("account" holds its email), so two users on one phone
    // keep their own values.
    fun getUserString(context: Context, key: String): String =
        getString(context, userKey(context, key))

    /**
     * A null value is stored as the empty string, so a later read cannot tell a cleared value from
     * one never set.
     */
    fun putUserString(context: Context, key: String, value: String?) {
        putString(context, userKey(context, key), value ?: "")
    }

    /**
     * Reads "account" on every call, so after a switch of account the same key reaches the new
     * account's value.
     */
    private fun userKey(context: Context, key: String) = "${getString(context, "account")}:$key"

    companion object {
        const val PREFERENCE_NAME = "vortex"
    }
}
