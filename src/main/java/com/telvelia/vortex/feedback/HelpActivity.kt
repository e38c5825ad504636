/*
 * Shows the help layout and obtains this activity's FeedbackViewModel through
 * FeedbackViewModelFactory.
 */
package com.telvelia.vortex.feedback

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.PreferenceWrapper

class HelpActivity : BaseActivity() {
    private lateinit var feedbackViewModel: FeedbackViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isDetectCrash is set, onCreate stops before the layout and the view model, leaving
        // feedbackViewModel uninitialized.
        if (isDetectCrash)
            return

        setContentView(R.layout.activity_help)

        // The provider is scoped to this activity, so the factory runs only when no instance is
        // retained, e.g. not again after a rotation.
        val viewModelProvider = ViewModelProvider(this, FeedbackViewModelFactory(this.application, PreferenceWrapper()))
        feedbackViewModel = viewModelProvider[FeedbackViewModel::class.java]
    }
}
