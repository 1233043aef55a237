/*
 * Holds the sign-up form's entered values as one immutable snapshot.
 */
package app.signup

import com.jalletia.one.profile.model.AccountInfo

/**
 * A null building or office means nothing has been picked yet.
 */
data class SignUpAccountInfoState(
    val email: String = "",
    val fullName: String = "",
    val building: AccountInfo? = null,
    val office: AccountInfo? = null,
    val mobileNumber: String? = null,
    val password: String = "",
    val confirmPassword: String = "",
    val consent: Boolean = false,
)
