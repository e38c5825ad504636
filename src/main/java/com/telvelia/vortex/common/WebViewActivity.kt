/*
 * Shows a web page in a WebView and closes the activity once navigation reaches a URL that
 * contains any caller-given pattern. The start address comes from the required "url" extra, and
 * the patterns come from the optional "escapeUrlPattern" list. Every link opens inside the same
 * WebView.
 */
package com.telvelia.vortex.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.internal.StabilityInferred
import com.telvelia.vortex.R

@StabilityInferred(parameters = 1)
class WebViewActivity : BaseActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isDetectCrash())
            return

        setContentView(R.layout.activity_web_view)

        // extract data from intent
        val startUrl: String = intent.getStringExtra("url")!!
        // When this extra is absent the list is null, and the page never closes itself.
        val escapeUrlPatterns: ArrayList<String>? = intent.getStringArrayListExtra("escapeUrlPattern")
        val webView: WebView = findViewById(R.id.webView)

        webView.setBackgroundColor(getColor(R.color.surface03))

        webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)

                // Check for specific URL patterns in the visited history
                if (escapeUrlPatterns != null) {
                    for (pattern in escapeUrlPatterns) {
                        // This is a case-sensitive substring test. The loop does not stop at a
                        // match, so finish() runs once for each matching pattern.
                        if (url != null && url.contains(pattern, false)) {
                            finish()
                        }
                    }
                }
            }

            // Returning true after loading here keeps every navigation inside this WebView instead
            // of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                // Load the URL within the WebView
                view?.loadUrl(request.url.toString())
                return true
            }
        }

        // Both settings are applied before the first load so the start page can already use them.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Load the start page
        webView.loadUrl(startUrl)
    }
}
