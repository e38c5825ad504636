/*
 * Hosts SearchLightFragment on its own in a plain AppCompatActivity under a signed-in session and
 * checks both ends of its web page: the URL the page loads, and the JavaScript bridge the page
 * calls back through. The URL must start from FlavorConfig.SEARCHLIGHT_URL and carry a token and
 * an encoder. A message posted to the bridge with a deviceId must start SingleChannelActivity,
 * carrying that device in its SingleChannelInfo extra.
 */
package com.telvelia.vortex.searchlight

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.singlechannel.SingleChannelActivity
import com.telvelia.vortex.singlechannel.SingleChannelInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SearchLight tab (FeatureToggle.canEnableSearchLight keeps it out of the bottom bar in this
 * build), hosted in a plain activity: the external-service token opens the web page, and the page's
 * bridge opens live view.
 */
@RunWith(RobolectricTestRunner::class)
class SearchLightFragmentTest {
    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() = SignedInSession.end()

    @Test
    fun theTokenOpensThePageAndThePageOpensLiveView() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, which runs onCreate, so the fragment's views inflate
        // under the app's AppCompat theme.
        controller.get().setTheme(R.style.Theme_Vortex)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SearchLightFragment()).commitNow()
        val webView = activity.findViewById<WebView>(R.id.searchLightWebView)

        // The token is fetched asynchronously, so the test waits until the WebView has loaded any
        // URL before reading it.
        SignedInSession.waitFor { shadowOf(webView).lastLoadedUrl != null }
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith("${FlavorConfig.SEARCHLIGHT_URL}/TokenAuthentication?token="))
        // The token must have a non-empty value, followed directly by an encoder parameter that
        // has at least one character.
        assertTrue(url, Regex("token=[^&]+&encoder=.+").containsMatchIn(url))

        val bridge = shadowOf(webView).getJavascriptInterface("androidInterface") as SearchLightFragment.JavaScriptInterface
        bridge.postMessage("""{"deviceId": "0002D1A1B2C3"}""")
        // Idling the main looper runs whatever the bridge handed to it before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SingleChannelActivity::class.java.name, started.component!!.className)
        val info = started.getParcelableExtra("singleChannelInfo", SingleChannelInfo::class.java)!!
        assertEquals("0002D1A1B2C3", info.devicePK.mac)
    }
}
