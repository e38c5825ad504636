/*
 * Holds one GenMp4Output under genMp4; a null value is allowed.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.GenMp4Output

data class GenMp4ResponseData(
    val genMp4: GenMp4Output?
)
