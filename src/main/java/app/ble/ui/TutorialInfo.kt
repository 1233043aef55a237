/*
 * Holds one tutorial page: a drawable resource id and optional description text.
 */
package app.ble.ui

data class TutorialInfo(
    val imageID: Int,
    val description: String?,
)
