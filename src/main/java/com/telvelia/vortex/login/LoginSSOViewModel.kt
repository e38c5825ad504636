/*
 * Validates the email held by a shared LoginViewModel and, if it passes, looks up that email's SSO
 * provider through the backend. fetchSSOProvider rejects empty or malformed input synchronously
 * through status, then launches a coroutine on mainDispatcher that sets isLoading around
 * querySSOProvider. A found provider lands in ssoProvider, and failures become one of two status
 * events.
 */
package com.telvelia.vortex.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.amplifyframework.datastore.generated.model.VendorName
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.BuildConfigSettings
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.ProductName
import com.telvelia.vortex.common.amplifyContent.Backend
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginSSOViewModel(
    private val appContext: Application,
    private val loginViewModel: LoginViewModel,
    private val backend: Backend = Backend(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val buildConfigSettings: BuildConfigSettings = BuildConfigSettings()
) :
    AndroidViewModel(appContext) {

    // flag for show loading view
    val isLoading = MutableLiveData<Boolean>(false)

    /**
     * Starts as an empty string and only gets a new value after a successful backend query.
     */
    var ssoProvider = MutableLiveData<String>("")

    /**
     * Each result is wrapped in an Event, so a new object is posted even when the same status
     * repeats.
     */
    var status: MutableLiveData<Event<LoginSSOStatus>> = MutableLiveData()

    /**
     * uses Telvelia or MarchNetworks as vendor name, depending on the frontend flavor
     */
    private suspend fun querySSOProvider(email: String) {
        // Any flavor other than CloudSight, including an empty one, falls back to Telvelia.
        val vendorName =
            if (buildConfigSettings.frontendFlavors == ProductName.CloudSight.flavor) {
                VendorName.MarchNetworks
            } else {
                VendorName.Telvelia
            }
        try {
            val provider = backend.querySSOProvider(email, vendorName)
            // Setting value directly works here because this runs inside the coroutine launched on
            // mainDispatcher.
            ssoProvider.value = provider
        } catch (e: Exception) {
            // The match ignores case, so "User Not Found" also gives UserNotFound, while a null
            // message or any other text gives FailToQuerySSOProvider.
            if (e.message.equals("user not found", ignoreCase = true)) {
                status.postValue(Event(LoginSSOStatus.UserNotFound))
            } else {
                status.postValue(Event(LoginSSOStatus.FailToQuerySSOProvider))
            }
        }
    }

    fun fetchSSOProvider() {
        Analytics.track("account:sign_in", mapOf("type" to "SSO"))
        val emailRegex =
            "[\\w!#\$%'*+/=?^`{|}~-]+(?:\\.[\\w!#\$%'*+/=?^`{|}~-]+)*@(?:[a-z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?".toRegex()
        // A null email becomes the text "null", which passes the empty check and is then reported
        // as InvalidEmail.
        val email = "${loginViewModel.email.value}"
        if (email == "") {
            status.value = Event(LoginSSOStatus.EmailEmpty)
            return
        }
        if (!emailRegex.matches(email)) {
            status.value = Event(LoginSSOStatus.InvalidEmail)
            return
        }

        // isLoading is cleared after both a successful and a failed query, because
        // querySSOProvider catches the exception itself.
        CoroutineScope(mainDispatcher).launch {
            isLoading.value = true
            querySSOProvider(email)
            isLoading.value = false
        }
    }
}
