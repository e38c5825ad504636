/*
 * Holds one nullable Timeline in getTimeline, which callers must null-check.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.Timeline

data class GetTimelineResponseData(val getTimeline: Timeline?,)
