/*
 * Shows the create-site flow in Compose, with a form page and a map page sharing one
 * CreateSiteViewModel built by CreateSiteModelFactory. onCreate first builds the view model, then
 * applies the optional scenario extra, then sets the content. initViewModel runs from the content
 * block, giving the site a default name and watching the creation result. A successful result
 * closes the activity, and a failed one is passed to ExceptionHandler.
 */
package com.telvelia.vortex.createsite

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.ExceptionHandler

class CreateSiteActivity : BaseActivity() {
    lateinit var viewModel: CreateSiteViewModel

    private fun initViewModel() {
        // Fills the site_number resource pattern with the current serial number to form the
        // default name.
        viewModel.siteName.value =
            java.lang.String.format(getString(R.string.site_number), viewModel.siteSerialNumber.value)

        viewModel.createSiteResult.observe(this) {
            // Acts only when getContentIfNotHandled returns non-null content.
            it.getContentIfNotHandled()?.also { result ->
                if (result.isSuccess) {
                    finish()
                }
                // A failure skips finish, so the user stays on the page after the error is
                // handled.
                result.exceptionOrNull()?.also { exception ->
                    ExceptionHandler.backendHandle(
                        this, exception,
                        getString(R.string.failed_to_create)
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            CreateSiteModelFactory(
                application,
                DeviceManager.shared()
            )
        ).get(CreateSiteViewModel::class.java)

        intent.getStringExtra("scenarioType")?.let {
            // Enum valueOf throws IllegalArgumentException if the extra doesn't exactly match a
            // SourcePage constant name.
            viewModel.sourcePage = SourcePage.valueOf(it)
        }

        setContent {
            initViewModel()

            val navController = rememberNavController()

            // Both routes receive the same view model, so form and map edit shared state.
            NavHost(navController, startDestination = "createSiteFragment") {
                composable("createSiteFragment") {
                    CreateSitePage(viewModel, navController)
                }

                composable("mapPage") {
                    MapPage(viewModel, navController = navController)
                }
            }
        }
    }
}
