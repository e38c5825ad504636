/*
 * Turns on testTagsAsResourceId for the receiving semantics node, so UI automation can see test
 * tags beneath it as resource ids.
 */
package com.telvelia.vortex.profilesearch

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

class ProfileSearchGridViewTestTags : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    semanticsPropertyReceiver.testTagsAsResourceId = true
  }
}
