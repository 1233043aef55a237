/*
 * Keeps the view-event title, close icon and go-to-event-list button label as shared composable
 * lambdas that EventTopBar and EventScaffoldContent pass into their slots.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.DrawableRes
import res.StringResIds

object EventListComposables {
  val viewEventLambda: @Composable () -> Unit = {
    Text(
      text = stringResource(StringResIds.view_event),
    )
  }

  /**
   * No contentDescription is set, so screen readers skip this icon.
   */
  val closeIconLambda: @Composable () -> Unit = {
    Icon(
      painterResource(DrawableRes.ic_system_close_2),
      contentDescription = null,
    )
  }

  val goToEventListLambda: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(StringResIds.go_to_event_list),
      style = EventStyles.buttonStyle,
    )
  }
}
