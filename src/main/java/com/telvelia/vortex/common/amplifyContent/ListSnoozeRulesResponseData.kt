/*
 * Holds a non-null List of SnoozeRule, which may still be empty.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.SnoozeRule

data class ListSnoozeRulesResponseData(val snoozeRules: List<SnoozeRule>)
