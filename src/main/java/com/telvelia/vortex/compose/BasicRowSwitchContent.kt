/*
 * Renders the switch inside the nested constraint layout: it resets the scope, reads the selection
 * from shared state and gives CustomSwitch a remembered callback. onHelpersChanged fires only when
 * the scope's helpersHashCode differs between the start and the end of this body.
 */
package com.telvelia.vortex.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope

class BasicRowSwitchContent(
    private val scope: ConstraintLayoutScope,
    private val `$changed`: Int,
    private val onHelpersChanged: () -> Unit,
    private val selectedIndex: MutableState<Int>,
    private val switchItems: List<CustomSwitchItem>,
    private val testTag: String,
    private val `$dirty`: Int,
    private val onSelectionChange: (Int, CustomSwitchItem) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        @Suppress("DEPRECATION")
        if (p2 and 0b1011 xor 0b0010 == 0 && p1.skipping) {
            return p1.skipToGroupEnd()
        }

        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val selected = selectedIndex.value
        // The selection callback is rebuilt only when onSelectionChange has changed.
        p1.startReplaceableGroup(805267217)
        // Only the three bits under 0x380000 matter: 0x100000 rebuilds the callback, while
        // 0x180000 keeps the remembered one unless the slot is still Empty.
        val callbackChanged = (`$dirty` and 0x380000) == 0x100000
        var callback = p1.rememberedValue()
        if (callbackChanged || callback == Composer.Empty) {
            callback = { index: Int, item: CustomSwitchItem -> onSelectionChange(index, item) }
            p1.updateRememberedValue(callback)
        }
        @Suppress("UNCHECKED_CAST")
        val onItemSelected = callback as (Int, CustomSwitchItem) -> Unit
        p1.endReplaceableGroup()
        CustomSwitch(
            items = switchItems,
            selectedIndex = selected,
            testTag = testTag,
            onSelectionChange = onItemSelected,
            composer = p1,
            changed = 0b1000 or `$dirty`.shr(6).and(0x380),
        )
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
