/*
 * Holds a user's id and optional email; construction throws a backend error when the id is null.
 */
package com.telvelia.vortex.login

import androidx.compose.runtime.internal.StabilityInferred
import com.telvelia.vortex.common.amplifyContent.Backend

@StabilityInferred(parameters = 1)
data class UserAttributes(
    val userId: String?,
    val email: String?
) {
    init {
        if(userId == null) {
            throw Backend.UndefinedError("userId is null")
        }
    }

    /**
     * This empty companion lets extensions such as create be called as UserAttributes.create.
     */
    companion object
}
