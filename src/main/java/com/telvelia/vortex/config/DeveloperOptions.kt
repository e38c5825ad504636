/*
 * Holds developer flags as booleans in a shared in-memory map keyed by each option's key, filled
 * from preferences by load and written back by set. Calls to get return the given default for any
 * key that has no stored value. Until load has supplied a context, set changes only the map and
 * nothing is persisted.
 */
package com.telvelia.vortex.config

import android.content.Context
import com.telvelia.vortex.common.PreferenceWrapper

class DeveloperOptions {
    enum class Option(val text: String, val key: String) {
        CANARY("Debug", "canary"),
        DIRECT_CONNECT("Direct Connect", "direct_connect"),
        STREAM_INFO("STREAM_INFO", "stream_info")
    }

    companion object {
        /**
         * Accepts keys outside Option through set(key, value), but load restores only Option keys.
         */
        private val options = mutableMapOf<String, Boolean>()
        private var context: Context? = null
        private val preference = PreferenceWrapper()

        fun get(key: String, default: Boolean = false): Boolean = options[key] ?: default

        fun get(option: Option, default: Boolean = false): Boolean = options[option.key] ?: default

        fun load(context: Context) {
            this.context = context

            // Copies only keys whose preference read returns non-null, so missing entries keep
            // falling back to defaults.
            Option.values().forEach { option ->
                preference.getBoolean(context, option.key)?.let { options[option.key] = it }
            }
        }

        fun set(key: String, value: Boolean) {
            options[key] = value

            context?.also { context ->
                preference.putBoolean(context, key, value)
            }
        }

        val CANARY: Boolean
            get() = get(Option.CANARY)
        val DIRECT_CONNECT: Boolean
            get() = get(Option.DIRECT_CONNECT)
        val STREAM_INFO: Boolean
            get() = get(Option.STREAM_INFO)
    }
}
