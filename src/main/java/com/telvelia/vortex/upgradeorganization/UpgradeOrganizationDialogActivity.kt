/*
 * Sets Compose content of a full-width column, sized to its content, on the surface04 color, with
 * 24dp of space above the deep search sheet content. That content composable is called with the
 * Column's scope as its argument.
 */
package com.telvelia.vortex.upgradeorganization

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R

/**
 * Explains deep search over the upgrade page, with the deep search sheet's title and message.
 * Started by DeepSearchBottomSheet; Back closes it.
 */
class UpgradeOrganizationDialogActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // wrapContentHeight keeps the background only as tall as the spacer plus the sheet
            // content, instead of filling the window.
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().background(colorResource(R.color.surface04))) {
                Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
                ComposableSingletonsUpgradeOrganizationActivityKt.deepSearchSheetContent(this)
            }
        }
    }
}
