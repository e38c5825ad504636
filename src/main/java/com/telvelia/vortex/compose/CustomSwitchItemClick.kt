/*
 * Click handler that reports its fixed index and item to the selection callback when invoked.
 */
package com.telvelia.vortex.compose

internal class CustomSwitchItemClick(
    private val onSelectionChange: (Int, CustomSwitchItem) -> Unit,
    private val index: Int,
    private val item: CustomSwitchItem,
) : Function0<Unit> {
    override fun invoke() {
        onSelectionChange(index, item)
    }

}
