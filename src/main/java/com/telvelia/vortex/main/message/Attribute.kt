/*
 * Holds one item's display state, using Compose MutableState fields so that changing selection,
 * expansion or visibility recomposes whatever reads them.
 */
package com.telvelia.vortex.main.message

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class Attribute (
    val role: Relationship = Relationship.PARENT,
    val selectedType: MutableState<SelectedType> = mutableStateOf(SelectedType.UNSELECTED),
    val isExpanded: MutableState<Boolean> = mutableStateOf(true),
    val visible: MutableState<Boolean> = mutableStateOf(true),
    val type: String = ""
)
