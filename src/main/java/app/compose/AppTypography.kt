/*
 * Defines the Inter font family and a Material 3 Typography that uses it for every text style. It
 * also republishes a few of those styles as plain properties. Those properties are copied from
 * typography when the object is first initialised.
 */
package app.compose

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jalletia.one.R

object AppTypography {
    /**
     * Only three weights are bundled, so a style asking for another weight, such as Medium, is
     * matched to one of these faces by Compose's font matching.
     */
    val interFontFamily = FontFamily(listOf(
        Font(R.font.inter_regular, FontWeight.Normal),
        Font(R.font.inter_semi_bold, FontWeight.SemiBold),
        Font(R.font.inter_bold, FontWeight.Bold),
    ))

    /**
     * First builds a Typography where only bodyLarge is custom (16sp text, 24sp line height, 0.5sp
     * letter spacing). It then copies all fifteen styles with the Inter family. Every style keeps
     * its Material default metrics, except bodyLarge, which keeps these custom values; only the
     * font family changes.
     */
    val typography: Typography = Typography(
        bodyLarge = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.5.sp
        )
    ).let { defaultTypography ->
        Typography(
            displayLarge = defaultTypography.displayLarge.copy(fontFamily = interFontFamily),
            displayMedium = defaultTypography.displayMedium.copy(fontFamily = interFontFamily),
            displaySmall = defaultTypography.displaySmall.copy(fontFamily = interFontFamily),
            headlineLarge = defaultTypography.headlineLarge.copy(fontFamily = interFontFamily),
            headlineMedium = defaultTypography.headlineMedium.copy(fontFamily = interFontFamily),
            headlineSmall = defaultTypography.headlineSmall.copy(fontFamily = interFontFamily),
            titleLarge = defaultTypography.titleLarge.copy(fontFamily = interFontFamily),
            titleMedium = defaultTypography.titleMedium.copy(fontFamily = interFontFamily),
            titleSmall = defaultTypography.titleSmall.copy(fontFamily = interFontFamily),
            bodyLarge = defaultTypography.bodyLarge.copy(fontFamily = interFontFamily),
            bodyMedium = defaultTypography.bodyMedium.copy(fontFamily = interFontFamily),
            bodySmall = defaultTypography.bodySmall.copy(fontFamily = interFontFamily),
            labelLarge = defaultTypography.labelLarge.copy(fontFamily = interFontFamily),
            labelMedium = defaultTypography.labelMedium.copy(fontFamily = interFontFamily),
            labelSmall = defaultTypography.labelSmall.copy(fontFamily = interFontFamily)
        )
    }

    // The family and styles that the screens read straight from the object.
    val fontFamily = interFontFamily
    /**
     * Object properties are initialised in declaration order, so these must stay below typography;
     * moved above it, they would read it before it is assigned.
     */
    val displaySmall = typography.displaySmall
    val titleLarge = typography.titleLarge
    val bodyLarge = typography.bodyLarge
    val bodyMedium = typography.bodyMedium
    val labelMedium = typography.labelMedium
}
