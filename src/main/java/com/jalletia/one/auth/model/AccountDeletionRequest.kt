/*
 * Request body holding the password supplied for deleting an account.
 */
package com.jalletia.one.auth.model

import androidx.annotation.Keep

@Keep
data class AccountDeletionRequest(
    val password: String
)
