/*
 * Renders a survey card's body: a cropped 16:9 image from the template's attached file, then a 16
 * dp padded column holding the title and one text block with the description and survey period.
 * Missing values fall back to a default drawable, a dash, or a localized string, so the layout
 * keeps its shape whatever the template lacks.
 */
package survey.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import res.StringResIds
import coil.compose.AsyncImage
import com.jalletia.one.polling.model.QuestionnaireTemplate
import app.session.TextUtils2

@Composable
internal fun SurveyCardContent(template: QuestionnaireTemplate) {
    // The default_survey drawable serves both as the placeholder while loading and as the error
    // image, so the 16:9 slot is never left empty.
    AsyncImage(
        model = template.attachedFile?.fullPath,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
        placeholder = painterResource(DrawableRes.default_survey),
        error = painterResource(DrawableRes.default_survey),
        contentScale = ContentScale.Crop
    )
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = TextUtils2.orDash(template.title),
            modifier = Modifier.padding(bottom = 8.dp),
            style = SurveyComposables2.titleStyle
        )
        Text(
            text = buildList {
                // Null or blank descriptions become null and are dropped by filterNotNull; with a
                // blank description the block is just the period line, with no leading double
                // newline.
                val description = template.description.takeIf { !it.isNullOrBlank() }
                add(description)
                val startDate = TextUtils2.orDash(template.startDate)
                // Unlike the start date, which falls back to a dash, a null or blank end date
                // reads as the localized until-further-notice text.
                val endDate = template.endDate.takeIf { !it.isNullOrBlank() }
                    ?: stringResource(StringResIds.until_further_notice)
                add(stringResource(StringResIds.survey_period_colon_value_dash_value, startDate, endDate))
            }.filterNotNull().joinToString("\n\n"),
            style = SurveyComposables2.bodyStyle
        )
    }
}
