/*
 * Three selection states: selected, unselected and partially selected.
 */
package com.telvelia.vortex.main.message

enum class SelectedType {
    SELECTED,
    UNSELECTED,
    PARTIALSELECTED
}
