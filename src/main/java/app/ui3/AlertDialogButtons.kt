package app.ui3

import androidx.compose.ui.graphics.Color

/** The container and content colours of an alert dialog's button area. */
data class AlertDialogButtons(val containerColor: Color, val contentColor: Color)
