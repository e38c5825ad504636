/*
 * Holds one GetCardHolderInfoOutput under getCardHolderInfo; a null value is allowed.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amplifyframework.datastore.generated.model.GetCardHolderInfoOutput

data class GetCardHolderInfoResponseData(
    val getCardHolderInfo: GetCardHolderInfoOutput?
)
