/*
 * Holds an organization user for display and derives the shown name and a one-letter initial from
 * it.
 */
package com.telvelia.vortex.common

import com.amplifyframework.datastore.generated.model.UserManagmentV2

/**
 * A user of the organization. userNameEx is what the screens show: the user name, or the email
 * when no name is set.
 */
data class UserInfo(
    val id: String,
    val email: String,
    var userName: String,
    val role: String
) {
    /**
     * The backend record gives no id here, so id stays empty; missing fields become empty strings.
     */
    constructor(user: UserManagmentV2) : this(
        "",
        user.email ?: "",
        user.username ?: "",
        user.role?.name ?: ""
    )

    val userNameEx: String
        get() = userName.ifEmpty { email }

    /**
     * For example, "zed" gives "Z".
     */
    val initialLetter: String
        get() = userNameEx.take(1).uppercase()
}
