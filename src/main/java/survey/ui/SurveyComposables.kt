/*
 * Holds composable lambdas, created once as fields of a singleton object, for use as slot content
 * in survey screens and as items in lazy lists. Because they are fields, the same lambda instance
 * is handed over on every recomposition rather than a new one.
 */
package survey.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.di.DrawableRes
import app.resourceids.FeatureResourceIds

internal object SurveyComposables {

    @JvmField
    val surveyTitleContent: ComposableLambda = composableLambdaInstance(1843072131, false, @Composable {
        Text(text = stringResource(FeatureResourceIds.fm_surveys))
    })

    val backIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.ic_topbar_system_chevron_left),
            contentDescription = null
        )
    }

    /**
     * Takes the sort title as a parameter; tint is Color.Unspecified so the 18 dp icon keeps its
     * own drawable colors, followed by the padded title text.
     */
    val sortLabelContent: @Composable RowScope.(String) -> Unit = { sortTitle ->
        Icon(
            painter = painterResource(DrawableRes.sort),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.Unspecified
        )
        Text(
            text = sortTitle,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            style = SurveyComposables2.bodyStyle
        )
    }

    val spacer8Content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    /**
     * Shows a centered 32 dp progress spinner with a 2 dp stroke in the theme's primary color,
     * inside a full-width box padded by 16 dp.
     */
    val surveyHeaderContent: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 2.dp
            )
        }
    }

    /**
     * Adds 96 dp of empty full-width height as a lazy-list item.
     */
    val spacer96Content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(96.dp))
    }
}
