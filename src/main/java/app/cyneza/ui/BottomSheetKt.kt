/*
 * Holds text styles shared by the screen's sheets and links, and a composable that shows the photo
 * guidelines inside a ModalSheet. The caller owns the SheetState and the close callback, so
 * opening and hiding stay in the caller's hands.
 */
package app.cyneza.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.questionnaire.ModalSheet
import app.theme.ColorPalette
import app.compose.AppTypography

/**
 * Title style of the HTML clause sheet; it sets no colour, so the text takes the colour of its
 * surroundings.
 */
val sheetTitleStyle = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppTypography.interFontFamily,
    letterSpacing = 0.75.em,
    lineHeight = 24.sp
)

val linkStyle = TextStyle(
    color = ColorPalette.Surface,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = AppTypography.interFontFamily,
    letterSpacing = 0.75.em,
    lineHeight = 24.sp
)

val sheetBodyStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Light,
    fontFamily = AppTypography.interFontFamily,
    letterSpacing = 0.75.em,
    lineHeight = 24.sp
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PdpaBottomSheet(
    sheetState: SheetState,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // onClose goes to ModalSheet and to PhotoGuidelinesSheet alike, so both end in the same caller
    // action.
    ModalSheet(onClose, modifier, sheetState = sheetState) {
        Column { PhotoGuidelinesSheet(onClose) }
    }
}
