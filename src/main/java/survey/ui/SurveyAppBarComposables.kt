/*
 * Holds composable lambdas for a survey app bar as fields of a singleton object, so each is
 * created once and the same instance is passed to app bar slots.
 */
package survey.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.DrawableRes
import res.StringResIds
import app.resourceids.FeatureResourceIds

internal object SurveyAppBarComposables {

    val appBarTitleContent: @Composable () -> Unit = {
        Text(text = stringResource(FeatureResourceIds.fm_surveys))
    }

    /**
     * contentDescription is null, so accessibility services announce nothing for this icon.
     */
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.ic_system_close_2),
            contentDescription = null
        )
    }

    /**
     * Declared with a RowScope receiver so it can be passed as the content of a Row-based slot;
     * its text style comes from CreatedLogSupplier.buttonLabelStyle.
     */
    val goToSurveyListingContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResIds.go_to_survey_listing),
            style = CreatedLogSupplier.buttonLabelStyle
        )
    }
}
