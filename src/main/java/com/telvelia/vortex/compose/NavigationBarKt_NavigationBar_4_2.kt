/*
 * Draws a button's content as one 28 dp icon, written as a Function3 over row scope, composer and
 * change flags so it can stand in for a RowScope content lambda; none of those three arguments is
 * read.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R

internal class NavigationBarKt_NavigationBar_4_2(
    private val isArrowIcon: Boolean
) : Function3<RowScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        `$this$Button`: RowScope,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // A true isArrowIcon picks the left-line drawable and false picks the cross-line one; the
        // null contentDescription leaves the icon unlabeled for accessibility.
        Icon(
            painter = painterResource(if (isArrowIcon) R.drawable.icon_general_left_line else R.drawable.icon_general_cross_line),
            contentDescription = null,
            modifier = Modifier.size(28.dp), // 設置大小
            tint = colorResource(R.color.icon03) // 設置圖示顏色
        )
    }
}
