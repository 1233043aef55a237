package profile.ui

import androidx.compose.ui.text.TextStyle
import app.theme2.AppTypography

/** The profile page's text styles: the full name over the detail lines, the name card's title and its buttons. */
object Dimens {
    val fullName: TextStyle = AppTypography.headlineStyle
    val profileDetail: TextStyle = AppTypography.headlineStyle2
    val nameCardTitle: TextStyle = AppTypography.headlineStyle
    val editButton: TextStyle = AppTypography.headlineStyle2
    val scanQr: TextStyle = AppTypography.headlineStyle2
}
