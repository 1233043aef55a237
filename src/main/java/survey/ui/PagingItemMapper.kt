package survey.ui

import androidx.compose.ui.text.TextStyle
import app.theme2.AppTypography

/** Holds the survey tabs' title style (SurveyTabContent sets only the weight on top of it). */
internal object PagingItemMapper {
    val tabLabelStyle: TextStyle = AppTypography.headlineStyle2
}
