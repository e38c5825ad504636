/*
 * Keeps the selected location and the zoom as Compose state. Every method that picks a point
 * overwrites selectedDeviceSiteLocation, and the sheet's list is rebuilt from that value so the
 * selection stays its first row. Typing replaces the query and cuts the list down to the selection
 * alone. getAutocompleteSuggestions then appends one response's results after it.
 */
package com.telvelia.vortex.createsite

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.AndroidViewModel
import com.telvelia.vortex.BuildConfig
import com.telvelia.vortex.common.DeviceSiteLocation
import com.telvelia.vortex.common.map.PlacesManager

/**
 * State of the create-site map page: the location the pin marks, the map's zoom, and the place
 * search of the expanded sheet. Addresses and places come from PlacesManager (Google Places and
 * the platform Geocoder).
 */
class MapViewModel(
    application: Application,
    initSiteLocation: DeviceSiteLocation?,
) : AndroidViewModel(application) {
    private val placesManager = PlacesManager(application, BuildConfig.MAPS_API_KEY)
    private val mapZoomHelper = MapZoomHelper()

    /** Without a stored location the map opens over the middle of the United States. */
    val selectedDeviceSiteLocation: MutableState<DeviceSiteLocation> =
        mutableStateOf(initSiteLocation ?: DeviceSiteLocation(38.30437, -100.39086, null))
    /**
     * Read once from the starting location; afterwards getPlaceDetails writes it and
     * getLocationAddress copies it into the new selection.
     */
    val zoomState: MutableState<Float> = mutableStateOf(selectedDeviceSiteLocation.value.zoom)

    /** Rows of the expanded sheet: the selected location first, then the search's suggestions. */
    val deviceSiteLocations = mutableStateListOf<DeviceSiteLocation>()

    private val expandedViewQuery = mutableStateOf("")
    val expandedViewQueryText: String get() = expandedViewQuery.value

    fun setExpandedViewQueryText(text: String) {
        expandedViewQuery.value = text
        resetDeviceSiteLocations()
    }

    fun resetDeviceSiteLocations() {
        deviceSiteLocations.clear()
        deviceSiteLocations.add(selectedDeviceSiteLocation.value)
    }

    suspend fun getAutocompleteSuggestions(query: String) {
        val suggestions = placesManager.getAutocompleteSuggestions(query)
        // The reset comes after the lookup, so the list holds the current selection plus this
        // response only; for example, three suggestions give four rows.
        resetDeviceSiteLocations()
        deviceSiteLocations.addAll(suggestions)
    }

    /** Selects a suggestion at its coordinates, zoomed so that its viewport fills the map. */
    suspend fun getPlaceDetails(location: DeviceSiteLocation, mapWidth: Dp, mapHeight: Float) {
        val place = placesManager.getPlaceDetails(location.placeId) ?: return
        val latLng = place.location ?: return
        // A place with no viewport keeps the current zoom.
        val zoom = place.viewport?.let { mapZoomHelper.calculateZoomLevel(it, mapWidth.value, mapHeight) }
            ?: zoomState.value
        zoomState.value = zoom
        // copy keeps the suggestion's other fields, such as its placeId, and swaps in the place's
        // coordinates and the new zoom.
        selectedDeviceSiteLocation.value =
            location.copy(latitude = latLng.latitude, longitude = latLng.longitude, zoom = zoom)
    }

    /** Selects the point under the pin with the address found there (none when the lookup fails). */
    suspend fun getLocationAddress(latitude: Double, longitude: Double) {
        val address = placesManager.getLocationAddress(getApplication(), latitude, longitude)
        // Keeps only the first address line and the current zoom, so dropping the pin never
        // changes the zoom.
        selectedDeviceSiteLocation.value =
            DeviceSiteLocation(latitude, longitude, address?.getAddressLine(0), zoom = zoomState.value)
    }

    fun destroy() {
        // Nothing in this class calls it, not even onCleared, so the page has to call it when it
        // is done.
        placesManager.destroy()
    }
}
