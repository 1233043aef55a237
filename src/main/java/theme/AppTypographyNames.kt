package theme

import androidx.compose.ui.text.TextStyle
import app.theme2.AppTypographyStyles

/**
 * The app typography under the name the survey styles read (`theme.appTypography.body`): body is material3
 * bodyMedium, as `theme.AppTheme.typography.bodyStyle` and `app.theme.AppTypography.instance.body` (docs/scrambled-names.md).
 */
object appTypography {
    val body: TextStyle get() = AppTypographyStyles.appTypography.bodyMedium
}
