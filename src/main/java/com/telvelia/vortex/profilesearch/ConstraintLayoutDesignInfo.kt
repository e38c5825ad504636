package com.telvelia.vortex.profilesearch

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

// 將 ConstraintLayout 之 measurer 設為 semantics 之 design info provider。
class ConstraintLayoutDesignInfo(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Exposes the measurer through semantics so tools can read this layout's design info.
        receiver.designInfoProvider = measurer
    }
}
