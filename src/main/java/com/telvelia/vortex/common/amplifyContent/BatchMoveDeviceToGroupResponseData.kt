/*
 * Wraps a response's batchMoveDeviceToGroup field as a nullable MutateDeviceOutput.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.MutateDeviceOutput

data class BatchMoveDeviceToGroupResponseData(val batchMoveDeviceToGroup: MutateDeviceOutput?)
