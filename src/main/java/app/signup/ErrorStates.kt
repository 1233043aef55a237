/*
 * Holds the signup form's validation results: each field has an error flag and an optional
 * message, all defaulting to no error. Since filled starts false, a default instance reports
 * hasAnyError as true. Only filled and the flags feed hasAnyError; the messages never do.
 */
package app.signup

data class ErrorStates(
    val filled: Boolean = false,
    val fullNameError: Boolean = false,
    val fullNameSupportingText: String? = null,
    val mobileNumberError: Boolean = false,
    val mobileNumberSupportingText: String? = null,
    val buildingError: Boolean = false,
    val buildingSupportingText: String? = null,
    val officeError: Boolean = false,
    val officeSupportingText: String? = null,
    val passwordError: Boolean = false,
    val passwordSupportingText: String? = null,
    val confirmPasswordError: Boolean = false,
    val confirmPasswordSupportingText: String? = null,
) {
    // True while the form is not filled in or any field reports an error.
    val hasAnyError: Boolean
        get() = !filled || fullNameError || mobileNumberError || buildingError || officeError || passwordError || confirmPasswordError
}
