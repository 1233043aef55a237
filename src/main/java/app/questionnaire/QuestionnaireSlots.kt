package app.questionnaire

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.di.DrawableRes

/**
 * The slots of the questionnaire's collapsible top bar (ConditionalBarContent): no title text, and the action
 * icon that TopAppBarNavigationContent shows while the bar is not expanded (a tap expands it).
 */
internal object QuestionnaireSlots {
    val title: @Composable () -> Unit = {}

    val actionIcon: @Composable () -> Unit = {
        Icon(painterResource(DrawableRes.arrow_down), null)
    }
}
