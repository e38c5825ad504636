/*
 * Semantics block that makes Compose test tags show up as resource IDs; the property is
 * experimental, hence the opt-in.
 */
package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal val setLocationTestTagSemantics: SemanticsPropertyReceiver.() -> Unit = {
  testTagsAsResourceId = true
}
