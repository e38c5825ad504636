/*
 * Pins a composable to the parent's top. Dimension.fillToConstraints makes its width span exactly
 * from the parent's start edge to its end edge.
 */
package com.telvelia.vortex.profilesearch

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ProfileSearchGridViewConstraints : (ConstrainScope) -> Unit {
  override fun invoke(constraintScope: ConstrainScope) {
    constraintScope.apply {
      top.linkTo(parent.top)
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      width = Dimension.fillToConstraints
    }
  }
}
