/*
 * Hosts SetupMFAFragment in fragment_container_view, passing startFromActivity as true, and
 * creates a SetupMFAViewModel scoped to this activity.
 */
package com.telvelia.vortex.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.telvelia.vortex.R

class SetupMFAActivity : AppCompatActivity(R.layout.activity_setup_mfa) {

    private lateinit var viewModel: SetupMFAViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start. After recreation the FragmentManager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // Lets the FragmentManager reorder and merge the operations in this transaction.
                setReorderingAllowed(true)
                add<SetupMFAFragment>(
                    R.id.fragment_container_view,
                    args = bundleOf(
                        "startFromActivity" to true
                    )
                )
            }
        }
        viewModel = ViewModelProvider(this).get(SetupMFAViewModel::class.java)
    }

}
