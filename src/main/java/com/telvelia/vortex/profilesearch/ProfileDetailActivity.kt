/*
 * Opens profile details by seeding the activity-scoped ProfileSearchViewModel with the chosen
 * index and the deep search results, starting the first face search, then setting the layout.
 */
package com.telvelia.vortex.profilesearch

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.deepsearch.DeepSearchManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileDetailActivity : BaseActivity() {
    private val deepSearchManager = DeepSearchManager.shared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isDetectCrash) return

        val model: ProfileSearchViewModel = ViewModelProvider(this).get(ProfileSearchViewModel::class.java)
        // Falls back to index 0 when the extra is absent.
        val selectedIndex = intent.getIntExtra("profileSearchResultIndex", 0)
        model.profileListSelectedIndex.value = selectedIndex
        model.profileListResultList.addAll(deepSearchManager.profileListResultList)

        // Dispatchers.Main posts this block, so the search body runs after onCreate returns and
        // setContentView has run.
        CoroutineScope(Dispatchers.Main).launch {
            model.firstFaceProfileSearch()
        }

        setContentView(R.layout.activity_profile_detail)
    }
}
