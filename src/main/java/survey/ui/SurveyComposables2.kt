/*
 * Draws one survey template as Material 3 cards with shared title and body text styles. SurveyCard
 * puts the title above a detail block built from the description and the submission time.
 * SurveyItem wraps that same card in an elevated, clickable outer Card that passes the survey back
 * to its caller. Both cards use white containers and 4 dp corners, so the nested pair reads as one
 * surface.
 */
package survey.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalletia.one.polling.model.QuestionnaireTemplate
import app.theme.ColorPalette
import app.theme2.AppTypographyStyles.appTypography
import res.StringResIds
import app.session.TextUtils2

object SurveyComposables2 {

    /**
     * Built once, when the object is first used, from the theme's labelLarge, with a fixed size,
     * weight and line height overriding it.
     */
    val titleStyle = appTypography.labelLarge.copy(
        color = ColorPalette.textPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 24.sp
    )

    /**
     * Derived the same way from bodyMedium, so theme changes reach these styles only through the
     * properties not overridden here.
     */
    val bodyStyle = appTypography.bodyMedium.copy(
        color = ColorPalette.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 21.sp
    )

    @JvmStatic
    @Composable
    fun SurveyItem(
        survey: QuestionnaireTemplate,
        onClick: (QuestionnaireTemplate) -> Unit,
        modifier: Modifier
    ) {
        // Keyed on both onClick and survey, so the no-argument lambda given to Card is rebuilt
        // only when either changes and stays the same instance across other recompositions.
        val onClickInvoker = remember(onClick, survey) { { onClick(survey) } }
        Card(
            onClick = onClickInvoker,
            modifier = modifier,
            shape = RoundedCornerShape(4.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            // The inner card gets a bare Modifier so the caller's width and padding apply only
            // once, on the outer card.
            SurveyCard(survey, modifier = Modifier)
        }
    }

    @Composable
    fun SurveyCard(
        survey: QuestionnaireTemplate,
        modifier: Modifier
    ) {
        // Zero elevation keeps this card flat, so inside SurveyItem the outer card's 2 dp gives
        // the only shadow.
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(4.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = TextUtils2.orDash(survey.title),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = titleStyle
                )
                
                val description = survey.description
                // The submitted line is part of the detail once the survey was submitted. For example,
                // the description "Quick poll" gives "Quick poll", a blank line, then the submitted text.
                val submittedText = if (survey.submittedDateTime.isBlank()) null
                    else stringResource(StringResIds.submitted_on_value, TextUtils2.orDash(survey.submittedDateTime))
                // A blank description is left out of the joined text.
                val detail = listOfNotNull(
                    if (description.isNullOrBlank()) null else description,
                    submittedText
                ).joinToString(separator = "\n\n")
                
                // When the description is blank and nothing was submitted, detail is an empty
                // string and this Text still takes its place in the column.
                Text(text = detail, style = bodyStyle)
            }
        }
    }
}
