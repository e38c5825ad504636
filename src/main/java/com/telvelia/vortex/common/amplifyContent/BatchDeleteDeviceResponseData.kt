/*
 * Wraps a response's batchDeleteDevice field as a nullable MutateDeviceOutput.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.MutateDeviceOutput

data class BatchDeleteDeviceResponseData(val batchDeleteDevice: MutateDeviceOutput?)
