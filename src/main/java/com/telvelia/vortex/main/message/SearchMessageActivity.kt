/*
 * Hosts the message search screen. It reads the MessageTab and MessageFilter extras from its
 * launching Intent, builds a SearchMessageViewModel from them through
 * SearchMessageViewModelFactory, and then inflates the layout. GetFilter is the matching result
 * contract: it passes the caller's prepared Intent through unchanged and returns the chosen
 * MessageFilter only on RESULT_OK.
 */
package com.telvelia.vortex.main.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity

class SearchMessageActivity : BaseActivity() {

    class GetFilter : ActivityResultContract<Intent, MessageFilter?>() {
        override fun createIntent(context: Context, input: Intent): Intent = input

        override fun parseResult(resultCode: Int, intent: Intent?): MessageFilter? =
            if (resultCode == Activity.RESULT_OK) {
                intent!!.getParcelableExtra("messageFilter")
            } else null
    }

    private lateinit var viewModel: SearchMessageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isDetectCrash() is true, setup stops before any extras are read.
        if (isDetectCrash()) return
        val messageTab = intent.getSerializableExtra("messageTab") as MessageTab
        // Both extras are required: a missing messageTab fails the cast, and a missing
        // messageFilter fails the !!.
        val messageFilter =
            intent.getParcelableExtra<MessageFilter>("messageFilter")!!
        viewModel = ViewModelProvider(
            this,
            SearchMessageViewModelFactory(
                application,
                messageTab,
                messageFilter
            )
        ).get(SearchMessageViewModel::class.java)

        setContentView(R.layout.activity_search_message)
    }
}
