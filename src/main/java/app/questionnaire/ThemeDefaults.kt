package app.questionnaire

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle

/**
 * Default title style and accent color.
 */
object ThemeDefaults {
    /**
     * Default text style enlarged to 20sp with a 32sp line height.
     */
    val titleStyle = TextStyle.Default.copy(
        fontSize = 20.sp,
        lineHeight = 32.sp
    )

    /**
     * Written as ARGB, so the leading FF makes the color fully opaque.
     */
    val accentColor: Color = Color(0xFF14181C)
}
