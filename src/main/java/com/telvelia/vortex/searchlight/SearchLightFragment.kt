/*
 * Shows a SearchLight web page in a WebView and turns messages from its script into a live-view
 * screen. The layout is bound to the shared main view model and to this fragment's
 * SearchLightViewModel. The view model then fetches a token pair, and the token-authentication URL
 * is loaded with it. Same-origin links stay in the WebView and others go to the system, while the
 * page reports a chosen device through the script bridge to open SingleChannelActivity.
 */
package com.telvelia.vortex.searchlight

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentSearchLightBinding
import com.telvelia.vortex.forceupdatefirmware.OutdatedFirmwareManager
import com.telvelia.vortex.main.MainViewModel
import com.telvelia.vortex.singlechannel.BottomNavigation
import com.telvelia.vortex.singlechannel.SingleChannelActivity
import com.telvelia.vortex.singlechannel.SingleChannelInfo
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.singlechannel.StreamLimitAction
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class SearchLightFragment : Fragment() {
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Built directly rather than through a ViewModelProvider, so each fragment object gets its own
     * instance and its loading state is not kept across fragment recreation.
     */
    private val searchLightViewModel = SearchLightViewModel()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<FragmentSearchLightBinding>(
                inflater,
                R.layout.fragment_search_light,
                container,
                false
            ).apply {
                // Needed for the layout's LiveData bindings, such as isLoading, to update.
                lifecycleOwner = this@SearchLightFragment
                mainViewModel = this@SearchLightFragment.mainViewModel
                searchLightViewModel = this@SearchLightFragment.searchLightViewModel
                outdatedFirmwareManager = OutdatedFirmwareManager
            }

        binding.searchLightCollapsingToolbar.sideMenuButton.setOnDebounceClick {
            activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.openDrawer(GravityCompat.START)
        }

        binding.searchLightWebView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            setBackgroundColor(resources.getColor(R.color.surface03))
            // Page script reaches postMessage below as window.androidInterface.postMessage.
            addJavascriptInterface(JavaScriptInterface(), "androidInterface")
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Clears the loading flag that grantExternalServiceAPIToken set; any finished
                    // page, including later navigations, clears it.
                    searchLightViewModel.isLoading.postValue(false)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest,
                ): Boolean {
                    // Same-origin links are loaded in this WebView; anything else is handed to an
                    // app that can view it, or dropped if none exists.
                    if (isSearchLightUrl(request.url)) {
                        view?.loadUrl(request.url.toString())
                    } else {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, request.url))
                        } catch (_: ActivityNotFoundException) {
                            // No application can open the link.
                        }
                    }
                    // Returning true in both branches tells the WebView not to load the request
                    // itself, since each branch has already dealt with it.
                    return true
                }
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Sets isLoading to true before calling the backend; a null backend result throws
                // here and lands in the catch.
                val (token, encoder) = searchLightViewModel.grantExternalServiceAPIToken()
                // Both values are URI-encoded so characters such as & or = in a token cannot break
                // the query string.
                binding.searchLightWebView.loadUrl("${FlavorConfig.SEARCHLIGHT_URL}/TokenAuthentication?token=${Uri.encode(token)}&encoder=${Uri.encode(encoder)}")
            } catch (_: Exception) {
                // A failed token request leaves the page unloaded and clears the loading state.
                searchLightViewModel.isLoading.postValue(false)
            }
        }
        return binding.root
    }

    private fun isSearchLightUrl(url: Uri): Boolean {
        val base = Uri.parse(FlavorConfig.SEARCHLIGHT_URL)
        return url.scheme.equals(base.scheme, ignoreCase = true) &&
            url.host != null &&
            url.host.equals(base.host, ignoreCase = true) &&
            url.port == base.port
    }

    inner class JavaScriptInterface {
        @JavascriptInterface
        fun postMessage(message: String) {
            // The message must be JSON with a string deviceId; malformed text or a missing key
            // makes JSONObject throw.
            val json = JSONObject(message)
            val deviceId = json.getString("deviceId")

            val singleChannelInfo =
                SingleChannelInfo(
                    DevicePrimaryKey(
                        deviceId,
                        "none"
                    ),
                    BottomNavigation.Live,
                    StartFrom.SearchLight,
                    Instant.now(),
                    false,
                    StreamLimitAction.Close,
                    false
                )
            // requireContext throws if the fragment is no longer attached when the page posts.
            val intent = Intent(requireContext(), SingleChannelActivity::class.java)
            intent.putExtra("singleChannelInfo", singleChannelInfo)
            startActivity(intent)
        }
    }
}
