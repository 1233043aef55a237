package app.ui3

import a3.q3_2
import v1.e_2

/**
 * Equality and hashCode cover all five fields, including name.
 */
data class AlertDialogShapes(
    val name: String,
    val frame: e_2,
    val primaryButton: q3_2,
    val secondaryButton: q3_2,
    val tertiaryButton: q3_2
)
