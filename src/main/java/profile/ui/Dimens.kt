package profile.ui

import androidx.compose.ui.text.TextStyle
import app.theme2.AppTypography

/** The profile page's text styles: the full name over the detail lines. */
object Dimens {
    val fullName: TextStyle = AppTypography.headlineStyle
    val profileDetail: TextStyle = AppTypography.headlineStyle2
}
