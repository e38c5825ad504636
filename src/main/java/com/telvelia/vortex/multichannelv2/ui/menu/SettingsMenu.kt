/*
 * Builds a titled menu whose only row is a fit-screen switch bound to a caller-supplied Boolean
 * state, plus a night-mode preview of it. SettingsMenu keeps no state of its own. It passes both
 * the state and the change callback straight to MenuRowWithSwitch, so the caller owns the value.
 */
package com.telvelia.vortex.multichannelv2.ui.menu

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.compose.MenuRowWithSwitch

@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@SuppressLint("UnrememberedMutableState")
fun PreviewSettingsMenu() {
    // The state is not remembered, so each recomposition creates a new false value. The
    // SuppressLint annotation above silences the lint warning for this.
    val fitScreen = mutableStateOf(false)
    SettingsMenu("Group", fitScreen) {

    }
}

@Composable
fun SettingsMenu(
    title: String,
    fitScreen: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MenuTitle(title = title)
        Divider(0.dp)
        // The icon, label, colour resource and the false argument are fixed here. Only fitScreen
        // and onCheckedChange vary with the caller.
        MenuRowWithSwitch(
            R.drawable.icon_general_fit_screen_line,
            stringResource(R.string.Fit_screen_with_ratio),
            fitScreen,
            false,
            R.color.drop_surface01,
            onCheckedChange,
        )
    }
}
