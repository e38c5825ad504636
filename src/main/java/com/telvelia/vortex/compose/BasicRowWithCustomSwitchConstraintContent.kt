/*
 * Lays out a row with a title pinned to the start edge and a custom switch pinned to the end edge,
 * both centered vertically. The switch sits inside a nested ConstraintLayout whose measurer, scope
 * and remeasure flag are kept in composition slots, and whose measure policy comes from
 * rememberConstraintLayoutMeasurePolicy. BasicRowSwitchContent composes that nested layout's
 * children. The outer scope's helpersHashCode is compared before and after this body to decide
 * whether onHelpersChanged runs.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.material3.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.telvelia.vortex.R

class BasicRowWithCustomSwitchConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val `$changed`: Int,
    private val onHelpersChanged: () -> Unit,
    private val title: String,
    private val `$dirty`: Int,
    private val selectedIndex: MutableState<Int>,
    private val switchItems: List<CustomSwitchItem>,
    private val testTag: String,
    private val onSelectionChange: (Int, CustomSwitchItem) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        @Suppress("DEPRECATION")
        if (p2 and 0b1011 xor 0b0010 == 0 && p1.skipping) {
            return p1.skipToGroupEnd()
        }
        // Sampled before the reset so that the check at the end can detect helper changes made
        // while composing this body.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()

        val (Title, Switch) = scope.createRefs()
        val titleModifier = with(scope) {
            Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .constrainAs(Title) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
        }
        // `$dirty and 0b1110` keeps bits 1 to 3 of $dirty and ORs in fixed flags; for example,
        // $dirty 0b0110 gives 0x30c06.
        Text(
            modifier = titleModifier,
            text = title,
            color = colorResource(R.color.text02, p1, 6),
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Normal,
            style = TextStyle(letterSpacing = 0.sp),
            composer = p1,
            changed = (`$dirty` and 0b1110 or 0x30c00),
            changed1 = 0x180000,
        )
        val switchModifier = with(scope) {
            Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .constrainAs(Switch) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
        }

        // Nested ConstraintLayout: measurer, layout scope and remeasure flag are remembered across recompositions.
        val rememberedMeasurer = c_2.k(p1, -270267587, -3687241)
        // The remembered slot is reused as the measurer, and c_2.g supplies one only when the slot
        // is Composer.Empty.
        val measurer = (if (rememberedMeasurer == Composer.Empty) c_2.g(p1) else rememberedMeasurer) as Measurer
        p1.endReplaceableGroup()
        p1.startReplaceableGroup(-3687241)
        val rememberedScope = p1.rememberedValue()
        val layoutScope = (if (rememberedScope == Composer.Empty) c_2.f(p1) else rememberedScope) as ConstraintLayoutScope
        p1.endReplaceableGroup()
        p1.startReplaceableGroup(-3687241)
        var remeasureRequester = p1.rememberedValue()
        // Created once as false and stored, so every later recomposition hands the same state
        // object to the measure policy.
        if (remeasureRequester == Composer.Empty) {
            remeasureRequester = mutableStateOf(false)
            p1.updateRememberedValue(remeasureRequester)
        }
        p1.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val (measurePolicy, onLayoutHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
            257,
            layoutScope,
            remeasureRequester as MutableState<Boolean>,
            measurer,
            p1,
            4544,
        )
        // The nested layout takes the switch's constraints and a semantics block that exposes the
        // measurer as design info. Its content gets $changed 0 and the outer $dirty unchanged.
        MultiMeasureLayout(
            modifier = switchModifier.semantics(properties = BasicRowSemanticsLambda(measurer)),
            content = composableLambda(composer
                = p1, key = -819894182, tracked = true, block = BasicRowSwitchContent(
                layoutScope,
                `$changed` = 0,
                onHelpersChanged = onLayoutHelpersChanged,
                selectedIndex = selectedIndex,
                switchItems = switchItems,
                testTag = testTag,
                `$dirty` = `$dirty`,
                onSelectionChange = onSelectionChange,
            )),
            measurePolicy = measurePolicy,
            composer = p1,
            changed = 0b110000,

            )
        p1.endReplaceableGroup()

        // onHelpersChanged is called only when composing this row altered the outer scope's
        // helpers.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
