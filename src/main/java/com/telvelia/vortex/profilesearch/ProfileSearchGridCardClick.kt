/*
 * Binds one card index to a click callback and turns it into a no-argument action.
 */
package com.telvelia.vortex.profilesearch

class ProfileSearchGridCardClick(private val cardOnClick: (index: Int) -> Unit, private val index: Int) : () -> Unit {
  override fun invoke() {
    cardOnClick(index)
  }
}
