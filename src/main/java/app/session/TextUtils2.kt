package app.session

/**
 * Null, empty and whitespace-only strings all display as a single dash.
 */
fun String?.orDash(): String = if (this.isNullOrBlank()) {
    "-"
} else {
    this
}
