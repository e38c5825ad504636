/*
 * Pairs a GroupItem with an Attribute, which defaults to a newly constructed Attribute.
 */
package com.telvelia.vortex.main.message

import com.telvelia.vortex.common.GroupItem

data class AccessGroupItem(
  val group: GroupItem,
  val attribute: Attribute = Attribute()
)
