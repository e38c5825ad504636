package com.telvelia.vortex.common.map

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.telvelia.vortex.common.DeviceSiteLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

@Suppress("DEPRECATION")
open class PlacesManager {
    private var geocoder: Geocoder? = null
    /**
     * With the no-arg constructor this stays unset until `setPlacesClient`; any Places call before
     * that throws, and the catch blocks below turn it into an empty or null result.
     */
    private lateinit var placesClient: PlacesClient
    /**
     * One token is shared by every predictions request until `getPlaceDetails` succeeds and
     * replaces it.
     */
    private var token: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    constructor()

    /**
     * Places must be initialized before `createClient`, so these two calls keep this order.
     */
    constructor(context: Context, apiKey: String) : this() {
        Places.initializeWithNewPlacesApiEnabled(context, apiKey)
        placesClient = Places.createClient(context)
    }

    /**
     * Generates a request for Google Places API to fetch autocomplete predictions.
     *
     * @param query The search query string.
     * @return A [FindAutocompletePredictionsRequest] object.
     */
    private fun genPredictionsRequest(query: String): FindAutocompletePredictionsRequest {
        return FindAutocompletePredictionsRequest.builder()
            .setSessionToken(token)
            .setQuery(query)
            .build()
    }
    
    /**
     * Asynchronously retrieves autocomplete location suggestions based on the provided query.
     *
     * This function executes on [Dispatchers.IO] to perform network operations and uses
     * [Task.await] to handle the asynchronous completion of the Google Places API task
     * without blocking the UI thread.
     *
     * @param query The search text used to fetch location predictions.
     * @return A list of [DeviceSiteLocation] matching the query, or an empty list if an error occurs or no results are found.
     */
    open suspend fun getAutocompleteSuggestions(query: String): List<DeviceSiteLocation> = withContext(Dispatchers.IO) {
        val request = genPredictionsRequest(query)
        try {
            if (request == null) return@withContext emptyList()
            val task = placesClient.findAutocompletePredictions(request)
            val response = task.await()

            // Only the display text and `placeId` are filled here; `placeId` is what
            // `getPlaceDetails` accepts.
            response.autocompletePredictions.map { prediction ->
                DeviceSiteLocation(null, null, prediction.getFullText(null).toString(), prediction.placeId)
            }
        } catch (e: Exception) { // Handles errors during API calls or task execution.
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * Performs reverse geocoding to find the address associated with the specified coordinates.
     *
     * Implementation details:
     * - Wraps the [android.location.Geocoder] APIs into a [kotlinx.coroutines.suspendCancellableCoroutine] that is resumed with the result or with null.
     * - Utilizes [android.location.Geocoder.GeocodeListener] for API 33+ and falls back to the deprecated [android.location.Geocoder.getFromLocation] for older versions.
     * - Uses the geocoder set via [setGeoCoder], or creates a new one for the given context.
     *
     * @param context Context for accessing system location services.
     * @param lat Latitude of the location.
     * @param long Longitude of the location.
     * @return The [android.location.Address] object if found; null otherwise.
     */
    open suspend fun getLocationAddress(context: Context, lat: Double, long: Double): Address? = suspendCancellableCoroutine { continuation ->
        try {
            // Without an injected geocoder a new one is built on every call and never stored.
            val geocoderInstance = geocoder ?: Geocoder(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Non-blocking reverse geocoding via listener
                geocoderInstance.getFromLocation(lat, long, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        returnAddress(addresses, continuation)
                    }

                    override fun onError(errorMessage: String?) {
                        continuation.resume(null)
                    }
                })
            } else {
                // Fallback for older APIs (Deprecated but maintained for compatibility)
                @Suppress("DEPRECATION")
                val addressList = geocoderInstance.getFromLocation(lat, long, 1)
                if (addressList != null) {
                    returnAddress(addressList, continuation)
                } else {
                    // A null list resolves to a null address, the same as an empty one.
                    continuation.resume(null)
                }
            }
        } catch (e: Exception) {
            // Return null if an I/O error occurs (e.g., no internet connection)
            continuation.resume(null)
        }
    }

    /**
     * Resolves the technical details of a place from its Place ID, such as geographic coordinates and the screen viewport.
     *
     * This function performs a network request to the Places SDK on a background thread.
     *
     * Key Behavior:
     * - If the fetch is successful, a new [com.google.android.libraries.places.api.model.AutocompleteSessionToken]
     * is generated for the next autocomplete search.
     * - Only the LAT_LNG and VIEWPORT fields are requested.
     *
     * @param placeId The unique identifier of the selected location (as returned by
     * [getAutocompleteSuggestions]).
     * @return A [Place] object containing the requested details, or `null` if the request fails.
     */
    open suspend fun getPlaceDetails(placeId: String): Place? = withContext(Dispatchers.IO) {
        // Place fields not listed here come back null on the returned `Place`.
        val placeFields = listOf(Place.Field.LOCATION, Place.Field.VIEWPORT)
        val request = FetchPlaceRequest.builder(placeId, placeFields).build()
        try {
            val task = placesClient.fetchPlace(request)
            val response = task.await()
            // The token is renewed only after a successful fetch. On failure the current token
            // stays in use for the next suggestions.
            token = AutocompleteSessionToken.newInstance()
            response.place
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Helper that resumes the coroutine with the first address in a list, if available.
     */
    private fun returnAddress(
        addressList: List<Address?>,
        continuation: Continuation<Address?>
    ) {
        // Only the first entry is used, and it may itself be null because the list holds
        // `Address?`.
        if (addressList.isNotEmpty()) {
            continuation.resume(addressList.first())
        } else {
            continuation.resume(null)
        }
    }

    fun destroy() {
        // `Places` is static process-wide state, so this affects every client created from it, not
        // just this instance.
        Places.deinitialize()
    }

    @VisibleForTesting
    fun setGeoCoder(geocoder: Geocoder) {
        this.geocoder = geocoder
    }

    @VisibleForTesting
    fun setPlacesClient(placesClient: PlacesClient) {
        this.placesClient = placesClient
    }

    @VisibleForTesting
    fun setToken(token: AutocompleteSessionToken) {
        this.token = token
    }
}
