package app.theme2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.FontFamilies
import androidx.compose.material3.Typography

/**
 * Application-wide typography styles using the font family from [FontFamilies].
 */
object AppTypographyStyles {

    /**
     * The app-wide Typography with the app font family applied to all text styles.
     * Built once.
     *
     * Usage:
     * ```kotlin
     * val typography = AppTypographyStyles.appTypography
     * ```
     */
    val appTypography: Typography

    /**
     * appTypography is a val with no initializer, so this block must assign it exactly once on
     * every path.
     */
    init {
        // Base text styles; headline styles keep the Typography defaults
        val defaultWeight = FontWeight.Normal
        // Display, body and label styles share one size ladder: large 16/22, medium 14/20, small
        // 12/18, so line height is always font size plus 6.
        val bodyLarge = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = defaultWeight)
        val bodyMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = defaultWeight)
        val bodySmall = TextStyle(fontSize = 12.sp, lineHeight = 18.sp, fontWeight = defaultWeight)
        val labelLarge = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = defaultWeight)
        val labelMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = defaultWeight)
        val labelSmall = TextStyle(fontSize = 12.sp, lineHeight = 18.sp, fontWeight = defaultWeight)
        val displayLarge = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = defaultWeight)
        val displayMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = defaultWeight)
        val displaySmall = TextStyle(fontSize = 12.sp, lineHeight = 18.sp, fontWeight = defaultWeight)
        // Title styles reuse that same ladder and differ only by weight.
        val titleWeight = FontWeight.SemiBold
        val titleLarge = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = titleWeight)
        val titleMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = titleWeight)
        val titleSmall = TextStyle(fontSize = 12.sp, lineHeight = 18.sp, fontWeight = titleWeight)
        // The headline slots are not passed here, so base.headlineLarge and its siblings hold
        // whatever Typography supplies by default.
        val base = Typography(
            displayLarge = displayLarge,
            displayMedium = displayMedium,
            displaySmall = displaySmall,
            titleLarge = titleLarge,
            titleMedium = titleMedium,
            titleSmall = titleSmall,
            bodyLarge = bodyLarge,
            bodyMedium = bodyMedium,
            bodySmall = bodySmall,
            labelLarge = labelLarge,
            labelMedium = labelMedium,
            labelSmall = labelSmall,
        )

        // Apply the app font family to all text styles
        val interFont = FontFamilies.Inter

        // Every slot is copied from base with only fontFamily changed, headline slots included.
        // Sizes and weights must be edited in base above, and any slot left out of this call would
        // lose the app font.
        appTypography = Typography(
            displayLarge = base.displayLarge.copy(fontFamily = interFont),
            displayMedium = base.displayMedium.copy(fontFamily = interFont),
            displaySmall = base.displaySmall.copy(fontFamily = interFont),
            headlineLarge = base.headlineLarge.copy(fontFamily = interFont),
            headlineMedium = base.headlineMedium.copy(fontFamily = interFont),
            headlineSmall = base.headlineSmall.copy(fontFamily = interFont),
            titleLarge = base.titleLarge.copy(fontFamily = interFont),
            titleMedium = base.titleMedium.copy(fontFamily = interFont),
            titleSmall = base.titleSmall.copy(fontFamily = interFont),
            bodyLarge = base.bodyLarge.copy(fontFamily = interFont),
            bodyMedium = base.bodyMedium.copy(fontFamily = interFont),
            bodySmall = base.bodySmall.copy(fontFamily = interFont),
            labelLarge = base.labelLarge.copy(fontFamily = interFont),
            labelMedium = base.labelMedium.copy(fontFamily = interFont),
            labelSmall = base.labelSmall.copy(fontFamily = interFont),
        )
    }

    // The styles of appTypography that screens read straight from here.
    val displayMedium: TextStyle get() = appTypography.displayMedium
    val labelMedium: TextStyle get() = appTypography.labelMedium
    val labelSmall: TextStyle get() = appTypography.labelSmall
}
