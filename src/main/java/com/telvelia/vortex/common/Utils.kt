/*
 * Converts dp and millimetres into whole pixels using the context's display metrics, truncating
 * toward zero.
 */
package com.telvelia.vortex.common

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class Utils {
    companion object {
        private fun density(context: Context): Float{
            val dm = context.resources.displayMetrics
            return dm.density
        }
        fun dp2px(context: Context, dp: Int):Int{
            // With 16 dp at density 2.75, this gives 44.0 and so 44 px.
            return (dp * density(context)).toInt()
        }

        fun mm2px(context: Context, mm: Int): Int{
            val dm = context.resources.displayMetrics
            // 25.4 mm make one inch, so 10 mm at an xdpi of 320 gives 125.98, truncated to 125.
            return (mm * dm.xdpi / 25.4f).toInt()
        }
    }
}
