/*
 * Holds composable content for the event details screen as lambdas in a singleton object, so
 * callers pass the same instance each time instead of creating a new lambda. These are the screen
 * title, the back chevron icon and the labels for sign-up and waitlist buttons. All button labels
 * share TimeslotScreen.buttonStyle, so changing that style changes all four buttons at once.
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

object EventButtonComposables {
  val eventDetailsTitle:
    @Composable
    () -> Unit =
    {
      Text(
        text =
          stringResource(
            StringResIds.event_details,
          ),
      )
    }

  /**
   * A null contentDescription marks the chevron as decorative to accessibility services, so the
   * button that wraps it has to carry the meaning.
   */
  val backIconComposable:
    @Composable
    () -> Unit =
    {
      Icon(
        painterResource(
          DrawableRes.ic_topbar_system_chevron_left,
        ),
        contentDescription = null,
      )
    }

  /**
   * The RowScope receiver lets this lambda be passed directly as the content slot of a row-based
   * button.
   */
  val signUpButtonContent:
    @Composable
    RowScope.() -> Unit =
    {
      Text(
        text =
          stringResource(
            StringResIds.sign_up,
          ),
        style =
          TimeslotScreen.buttonStyle,
      )
    }

  val joinWaitlistButtonContent:
    @Composable
    RowScope.() -> Unit =
    {
      Text(
        text =
          stringResource(StringResIds.join_waitlist),
        style =
          TimeslotScreen.buttonStyle,
      )
    }

  val cancelSignUpButtonContent:
    @Composable
    RowScope.() -> Unit =
    {
      Text(
        text =
          stringResource(StringResIds.cancel_sign_up),
        style =
          TimeslotScreen.buttonStyle,
      )
    }

  val cancelWaitlistOutlinedButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(StringResIds.cancel_waitlist),
      style = TimeslotScreen.buttonStyle,
    )
  }
}
