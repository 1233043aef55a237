package app.session

/**
 * Null, empty and whitespace-only strings all display as a single dash.
 */
fun String?.orDash(): String = if (this.isNullOrBlank()) {
    "-"
} else {
    this
}

/** The same, for callers that name the class. */
object TextUtils2 {
    @JvmStatic
    fun orDash(value: String?): String = value.orDash()

    @JvmStatic
    fun formatName(value: String?): String = value.orDash()
}
