package com.telvelia.vortex.common

import androidx.emoji2.text.EmojiCompat

open class Emoji : BaseManager {

    var emojiCompat: EmojiCompat? = null
        private set

    override fun onRestart() {}

    override fun onSignIn(userID: String) {}

    override fun onSignOut() {}

    companion object {
        private var _shared: Emoji? = null

        /**
         * The new instance also becomes the shared one. EmojiCompat is configured by androidx.startup's
         * provider, which a device runs before Application.onCreate; a host that starts no providers
         * first (Robolectric) leaves it unconfigured, and emojiCompat stays null.
         */
        fun newInstance(): Emoji {
            return Emoji().also {
                _shared = it
                it.emojiCompat = if (EmojiCompat.isConfigured()) EmojiCompat.get() else null
            }
        }

        fun replaceInstance(mock: Emoji) {
            _shared = mock
        }

        fun resetInstance() {
            _shared = null
        }

        /**
         * This throws before newInstance or replaceInstance runs, or after resetInstance.
         */
        fun shared() = _shared!!

    }

}
