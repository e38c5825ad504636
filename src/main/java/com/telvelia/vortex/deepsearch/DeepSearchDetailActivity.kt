/*
 * Shows the detail screen for one deep-search result, chosen by an ID passed in the intent. The
 * activity closes itself when the ID is missing or matches no result. The Compose content copies
 * the manager's results once into a state list and tracks the current index, so the detail view
 * can move between results. Its close callback finishes the activity.
 */
package com.telvelia.vortex.deepsearch

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import com.telvelia.vortex.common.BaseActivity

class DeepSearchDetailActivity : BaseActivity() {
    private val deepSearchManager = DeepSearchManager.shared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isDetectCrash()) {
            return
        }

        val deepSearchResultID = intent.getStringExtra("deepSearchResultID")
        if (deepSearchResultID == null) {
            finish()
            return
        }

        val resultIndex = deepSearchManager.find(deepSearchResultID)
        if (resultIndex == null) {
            finish()
            return
        }

        setContent {
            val results = remember {
                deepSearchManager.results.toMutableStateList()
            }
            val thisResultIndex = remember { mutableIntStateOf(resultIndex) }

            DeepSearchDetail(results, thisResultIndex) {
                finish()
            }
        }
    }
}
