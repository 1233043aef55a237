package app.calnolor

import androidx.compose.ui.text.TextStyle
import app.theme2.AppTypography

/**
 * Holds the category tabs' title style (TabLabelContent sets only the weight on top of it), the
 * style the other tab titles of the app use.
 */
internal object AnalyticsTracker {
    val tabLabelStyle: TextStyle = AppTypography.headlineStyle2
}
