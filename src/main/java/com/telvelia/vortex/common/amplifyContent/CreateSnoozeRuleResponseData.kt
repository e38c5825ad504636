/*
 * Holds one CreateSnoozeRuleResponse under createSnoozeRule, which cannot be null.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.CreateSnoozeRuleResponse

data class CreateSnoozeRuleResponseData(
    val createSnoozeRule: CreateSnoozeRuleResponse
)
