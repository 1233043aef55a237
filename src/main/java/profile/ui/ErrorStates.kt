package profile.ui

/**
 * Data class representing all error-related states for form fields.
 *
 * This class holds all error flags and their corresponding supporting text
 * for each field in the namecard edit form.
 *
 */
data class ErrorStates(
    // Field error states
    val fullNameError: Boolean = false,
    val fullNameSupportingText: String? = null,
    val workEmailError: Boolean = false,
    val workEmailSupportingText: String? = null,
    val contactNumberError: Boolean = false,
    val contactNumberSupportingText: String? = null,
    val companyNameError: Boolean = false,
    val companyNameSupportingText: String? = null,
    val addressError: Boolean = false,
    val addressSupportingText: String? = null
)
