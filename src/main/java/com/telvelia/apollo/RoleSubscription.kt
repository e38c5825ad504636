/*
 * Defines a GraphQL subscription with no variables. RoleSubscription_ResponseAdapter.Data decodes
 * its JSON response into Data, which holds an optional SubscribeRoleChange with a reason and a
 * list of related subs. rootField builds the field tree from RoleSubscriptionSelections.__root
 * under the schema's Subscription type. Instances hold no state, so equality and hashing depend
 * only on the class.
 */
package com.telvelia.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.telvelia.apollo.adapter.RoleSubscription_ResponseAdapter
import com.telvelia.apollo.selections.RoleSubscriptionSelections

class RoleSubscription : Subscription<RoleSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the field adapter so that the object's braces are read and written around its
   * fields.
   */
  override fun adapter(): Adapter<Data> = RoleSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", com.telvelia.apollo.type.Subscription.type)
        .selections(RoleSubscriptionSelections.__root).build()
  }

  /**
   * Any two instances compare equal, which matches hashCode below, because there are no variables
   * that could differ.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == RoleSubscription::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Left empty because the operation takes no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val subscribeRoleChange: SubscribeRoleChange?
  ) : Subscription.Data

  data class SubscribeRoleChange(
    val reason: String?,
    val relatedSubs: List<String?>?
  )

  companion object {
    const val OPERATION_ID: String = "364ea1f0662a335106a8f3e69b44d4a3c521153ce57f11acd58437f42c47b8bf"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * subscription Role {
     *   subscribeRoleChange {
     *     reason
     *     relatedSubs
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String = "subscription Role { subscribeRoleChange { reason relatedSubs } }"

    const val OPERATION_NAME: String = "Role"
  }
}
