package com.telvelia.vortex.profilesearch

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

// 設定 testTagsAsResourceId,令 test tag 可作 resource id 使用。
internal object TestTagsSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Makes test tags in this subtree visible as resource ids to UI automation.
        receiver.testTagsAsResourceId = true
    }
}
