package app.palette

import androidx.compose.ui.graphics.Color
import app.compose.AppColors

/** The text colour of the store screens' lists and filters. */
val TextColor: Color = AppColors.text
