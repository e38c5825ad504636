/*
 * Draws a button's content as one text label, written as a Function3 over row scope, composer and
 * change flags so it can stand in for a RowScope content lambda; only the two constructor values
 * affect the output.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

internal class NavigationBarKt_NavigationBar_4_6_1(
    private val isEnableActionClick: Boolean,
    private val actionText: String
) : Function3<RowScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        `$this$Button`: RowScope,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // The testTag lets UI tests find the label by the name actionText, and the 8 dp horizontal
        // padding spaces it from the button's sides.
        val actionModifier =
            Modifier.padding(horizontal = 8.dp, vertical = 0.dp).testTag("actionText")

        // Color is the only enabled-state signal: a false isEnableActionClick switches the label
        // to text05, and nothing in this lambda blocks clicks.
        val actionColor = if (isEnableActionClick) {
            colorResource(R.color.text_primary)
        } else {
            colorResource(R.color.text05)
        }
        Text(
            text = actionText,
            modifier = actionModifier,
            color = actionColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
        )
    }
}
