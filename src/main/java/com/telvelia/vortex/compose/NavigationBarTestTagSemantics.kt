/*
 * Wraps the semantics lambda in a single reusable object; once set on a node, the flag reaches
 * every test tag below that node.
 */
package com.telvelia.vortex.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object NavigationBarTestTagSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) {
        // Exposes Compose test tags as resource IDs, so UI Automator tests can find these nodes.
        semantics.testTagsAsResourceId = true
    }
}
