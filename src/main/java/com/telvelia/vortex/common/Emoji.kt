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
         * The new instance also becomes the shared one, and EmojiCompat.get() throws if
         * EmojiCompat is not initialised yet.
         */
        fun newInstance(): Emoji {
            return Emoji().also {
                _shared = it
                it.emojiCompat = EmojiCompat.get()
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
