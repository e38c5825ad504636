package com.telvelia.vortex.camerainformation

import android.content.Context
import com.telvelia.vortex.MyApplication
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.PreferenceWrapper

/**
 * Keeps the user's favourite NVR channels on the phone, as "mac:derivant" keys in the preferences.
 */
class FavoriteHandler(
    private val context: Context? = MyApplication.appContext,
    private val preference: PreferenceWrapper = PreferenceWrapper()
) {

    fun isFavorite(device: DeviceItem): Boolean =
        context?.let { preference.getStringSet(it, KEY).contains(device.favoriteKey()) } ?: false

    /**
     * Sets the device's favourite mark; a null favorite turns the current mark over. The completion
     * gets the new mark, or the error when the preferences can't be reached.
     */
    fun update(device: DeviceItem, favorite: Boolean?, completion: (Boolean, Exception?) -> Unit) {
        val context = context ?: return completion(isFavorite(device), IllegalStateException("no context"))
        val favorites = preference.getStringSet(context, KEY)
        val marked = favorite ?: !favorites.contains(device.favoriteKey())
        if (marked) favorites.add(device.favoriteKey()) else favorites.remove(device.favoriteKey())
        preference.putStringSet(context, KEY, favorites)
        completion(marked, null)
    }

    private fun DeviceItem.favoriteKey() = "$mac:$derivant"

    companion object {
        private const val KEY = "favorite_devices"
        private var instance: FavoriteHandler? = null

        fun shared(): FavoriteHandler = instance ?: FavoriteHandler().also { instance = it }
    }
}
