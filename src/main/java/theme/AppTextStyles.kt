package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.FontFamilies

/** The text styles of the access screen header: the building line and the user's name. */
object AppTextStyles {
    val Subtitle: TextStyle = TextStyle(fontFamily = FontFamilies.Inter, fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)
    val Title: TextStyle = TextStyle(fontFamily = FontFamilies.Inter, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 28.sp)
}
