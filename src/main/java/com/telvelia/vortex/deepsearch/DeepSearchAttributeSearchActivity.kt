/*
 * Opens the deep search attribute screen for a DeepSearchFilter passed in the intent, records an
 * analytics event, and hands the filter to a view model. GetFilter is the launch contract: it puts
 * the filter into the "deepSearchFilter" extra and reads a filter back from the result intent
 * under the same key. On Android 13 and later the extra is read through IntentExtras, while
 * earlier releases use getParcelableExtra.
 */
package com.telvelia.vortex.deepsearch

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.map.IntentExtras
import com.telvelia.vortex.deepsearch.model.DeepSearchFilter

class DeepSearchAttributeSearchActivity : BaseActivity() {
    private lateinit var viewModel: DeepSearchAttributeSearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isDetectCrash returns true, setup stops right after super.onCreate, so no filter is
        // read, nothing is tracked and no layout is set.
        if (isDetectCrash()) {
            return
        }
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtras.getDeepSearchFilter(intent) as Parcelable?
        } else {
            intent.getParcelableExtra("deepSearchFilter")
        }
        // This line throws if the extra is missing or is not a DeepSearchFilter, so launches must
        // go through GetFilter or set the same extra.
        val filter = parcelable!! as DeepSearchFilter
        val type = if (filter.isResearch) "research" else "search"
        Analytics.track("deeps:search_open",
            mapOf("type" to type))
        viewModel = ViewModelProvider(this)[DeepSearchAttributeSearchViewModel::class.java]
        // The intent's filter is only applied on first creation, so the view model's filter is
        // kept after recreation. It is set before setContentView so that anything the layout creates
        // finds it already set.
        if (savedInstanceState == null) {
            viewModel.setFilter(filter)
        }
        setContentView(R.layout.activity_deep_search_attribute_search)
    }

    class GetFilter : ActivityResultContract<DeepSearchFilter, DeepSearchFilter?>() {
        override fun createIntent(context: Context, input: DeepSearchFilter): Intent {
            val intent = Intent(context, DeepSearchAttributeSearchActivity::class.java)
            intent.putExtra("deepSearchFilter", input)
            return intent
        }

        /**
         * Returns null for any result code other than RESULT_OK or when no intent comes back.
         * Otherwise it returns the filter under the same key, or null if that extra is absent.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): DeepSearchFilter? {
            if (resultCode != RESULT_OK) {
                return null
            }
            if (intent == null) {
                return null
            }
            return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getDeepSearchFilter(intent) as Parcelable?
            } else {
                intent.getParcelableExtra<Parcelable>("deepSearchFilter")
            }) as DeepSearchFilter?
        }
    }
}
