package validation

/** Re-checks a form after one of its inputs changed (InputNotBlankLambda calls it after tagging the submit button). */
fun interface FormValidator {
    fun validate()
}
