/*
 * Draws one menu row inside a ConstraintLayout as a Compose content lambda. The row has an
 * optional tinted icon or colour dot at the start, a one-line label, and a check mark when the row
 * is selected. Each invocation resets the layout scope, creates four references and attaches each
 * element through a constraint object from the sibling files. MenuRowTextConstraints picks the
 * label's start anchor based on which leading element exists. The label's constraint lambda is
 * remembered in the composer and rebuilt only when its inputs change. Comparing the scope's helper
 * hash before and after the body tells the owner, through onHelpersChanged, when the helpers
 * changed.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telvelia.vortex.R
import unnamed.ComposeUtils

/**
 * The parameters arrive fresh on each composition. isSelected switches the icon and label colours
 * and adds the check mark. specialColorResId overrides the unselected colours. A null
 * imageResourceId or colorResourceId leaves that element out.
 */
class MenuRowContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val imageResourceId: Int?,
    private val isSelected: Boolean,
    private val specialColorResId: Int?,
    private val colorResourceId: Int?,
    private val testTag: String,
    private val description: String,
) : (Composer, Int) -> Unit {

    /**
     * force carries change flags from the caller. The body is skipped only when the masked flags
     * match the tested pattern and composer.skipping is true. Otherwise every child below is
     * emitted again.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((force and 11 xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Snapshot of the helper hash, taken before any constraint is declared and compared at
            // the end.
            val compositionId = scope.helpersHashCode
            // Clears the references and helpers from the previous pass, so createRefs hands out a
            // fresh set in the same order each time.
            scope.reset()
            // All four references exist on every pass, even when their element is not drawn, so
            // the label's constraints can always name them.
            val (image, color, text, check) = scope.createRefs()
            // Each optional element sits in its own replaceable group, so the slot table stays
            // aligned whether or not the branch runs.
            composer.startReplaceableGroup(-142229925)
            if (imageResourceId != null) {
                val painter = PainterResources_androidKt.painterResource(imageResourceId, composer, 0)
                val modifier = with(scope) {
                    Modifier
                        .width(28.dp)
                        .height(28.dp)
                        .constrainAs(image, MenuRowIconConstraints)
                }
                // Fit scales the painter to lie inside the 28 dp box without cropping.
                val masterDetail = ContentScale.Fit
                ImageKt.Image(
                    painter,
                    "",
                    modifier,
                    null as Alignment?,
                    masterDetail,
                    0.0f,
                    ColorFilter
                        .tint(
                            ColorResources_androidKt.colorResource(
                                if (isSelected) {
                                    R.color.icon06
                                } else {
                                    // An unselected icon uses specialColorResId when it is given,
                                    // otherwise icon15. For example, isSelected false with
                                    // specialColorResId null gives icon15.
                                    specialColorResId ?: R.color.icon15
                                }, composer, 0
                            )
                        ),
                    composer,
                    24632,
                    40
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-142229097)
            if (colorResourceId != null) {
                // The 28 dp outer box takes the same slot as the icon, so the label's 16 dp gap is
                // the same for either leading element.
                val dotModifier = with(scope) {
                    Modifier
                        .width(28.dp)
                        .height(28.dp)
                        .constrainAs(color, MenuRowColorDotConstraints)
                }
                // Centre alignment places the 12 dp dot in the middle of the 28 dp box.
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                    Alignment.Companion.Center,
                    false
                )
                // These three values are gathered before the node starts and are then applied to
                // the node emitted below.
                val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(dotModifier)
                // Emits the Box layout node that holds the color dot
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                // Layout nodes can only be emitted through an Applier. Otherwise invalidApplier is
                // called.
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                // The first composition creates the node. Later passes reuse the existing node in
                // place.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer)
                val setCompositeKeyHash = ComposeUtils.setMeasurePolicyAndLocals(
                    nodeCompanion,
                    composer,
                    measurePolicy,
                    composer,
                    localMap
                )
                // The key hash is applied only on insertion or when the remembered hash differs,
                // so unchanged recompositions skip the write.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeUtils.rememberAndApply(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                // Sets the modifier carrying the 28 dp size and the constraints on the outer box
                // node.
                updater.set(materializedModifier, nodeCompanion.SetModifier)
                // The inner dot is a 12 dp circle with a 1 dp outline01 border, filled with
                // colorResourceId.
                BoxKt.Box(
                    Modifier
                        .width(12.dp)
                        .height(12.dp)
                        .border(
                            1.dp,
                            ColorResources_androidKt.colorResource(R.color.outline01, composer, 6),
                            CircleShape
                        )
                        .background(
                            ColorResources_androidKt.colorResource(colorResourceId, composer, 0),
                            CircleShape
                        ),
                    composer, 0
                )
                // Closes the node opened by startReusableNode. The two calls must stay paired.
                composer.endNode()
            }
            composer.endReplaceableGroup()
            // The label wraps to its content height and carries testTag for UI tests.
            val modifier = Modifier.wrapContentHeight().testTag(testTag)

            composer.startReplaceableGroup(-142227877)
            // True when any of the five inputs to MenuRowTextConstraints changed since the last
            // pass.
            val isSymmetric =
                (composer.changed(imageResourceId) or composer.changed(image) or composer.changed(
                    colorResourceId
                )
                        or composer.changed(color) or composer.changed(check))
            var funcValue = composer.rememberedValue()
            // Empty means nothing is remembered yet, so the first composition always builds the
            // lambda.
            if (isSymmetric || funcValue == Composer.Companion.Empty) {
                funcValue = MenuRowTextConstraints(
                    imageResourceId,
                    image,
                    colorResourceId,
                    color,
                    check
                )
                composer.updateRememberedValue(funcValue)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val textModifier = with(scope) {
                // The remembered value comes back untyped, so it is cast to a constraint lambda
                // before use.
                modifier.constrainAs(text, funcValue as (ConstrainScope) -> Unit)
            }
            // A selected label uses text_primary. Otherwise it uses specialColorResId or text01,
            // following the same rule as the icon tint.
            val colorId = if (isSelected) {
                R.color.text_primary
            } else {
                specialColorResId ?: R.color.text01
            }
            // The label is 16 sp SansSerif with soft wrap off and a single line, ending in an
            // ellipsis when it overflows the space between its anchors.
            TextKt.Text(
                description,
                textModifier,
                ColorResources_androidKt.colorResource(colorId, composer, 0),
                16.sp,
                null,
                FontWeight.Companion.Normal,
                FontFamily.Companion.SansSerif,
                0L,
                null,
                null,
                0L,
                TextOverflow.Companion.Ellipsis,
                false,
                1,
                0,
                null,
                TextStyle(letterSpacing = 0.sp),
                composer, 199680, 1575984, 55184
            )
            composer.startReplaceableGroup(-2046293862)
            // The check mark is drawn only for the selected row, tinted icon06 like a selected
            // icon.
            if (isSelected) {
                val checkPainter = PainterResources_androidKt.painterResource(
                    R.drawable.ic_icon_general_check_solid,
                    composer,
                    6
                )
                val checkModifier = with(scope) {
                    Modifier
                        .width(28.dp)
                        .height(28.dp)
                        .constrainAs(check, MenuRowCheckConstraints)
                }
                ImageKt.Image(
                    checkPainter, "", checkModifier, null as Alignment?, ContentScale.Fit, 0.0f, ColorFilter
                        .tint(ColorResources_androidKt.colorResource(R.color.icon06, composer, 6)),
                    composer, 24632, 40
                )
            }
            composer.endReplaceableGroup()
            // Only a differing hash triggers the callback. Equal hashes leave the owner alone.
            if (scope.helpersHashCode != compositionId) {
                onHelpersChanged()
            }
        }
    }
}
