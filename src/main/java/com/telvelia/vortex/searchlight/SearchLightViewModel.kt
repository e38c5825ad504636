/*
 * Fetches a token and encoder token for the external service from a backend, raising the loading
 * flag first; the backend defaults to OrganizationInfo.backend and setBackend replaces it before a
 * call.
 */
package com.telvelia.vortex.searchlight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amplifyframework.datastore.generated.model.VendorName
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.amplifyContent.Backend

open class SearchLightViewModel : ViewModel() {
    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    private var backend: Backend = OrganizationInfo.backend

    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    suspend fun grantExternalServiceAPIToken(): Pair<String, String> {
        // Setting value directly needs the main thread; the fragment calls this from
        // Dispatchers.Main.
        isLoading.value = true
        // The !! throws on a null result, leaving isLoading true until the caller clears it.
        val result = backend.grantExternalServiceAPIToken(
            VendorName.MarchNetworks,
            FlavorConfig.EXTERNAL_API_ADDRESS
        )!!
        return Pair(result.token, result.encoderToken)
    }
}
