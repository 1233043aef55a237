/*
 * Defines text styles from the app typography and the screen shown for an event that has ended.
 * EventTopBar wraps a scaffold whose top bar and system back both call onClose. A centered title,
 * message and full-width card are placed vertically by weighted spacers, and the card calls
 * onEventList.
 */
package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringResIds
import app.questionnaire.CalnoLorScaffold
import app.theme.ColorPalette
import app.theme2.AppTypographyStyles
import app.ui3.ClickableCard
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement

object EventStyles {
  /**
   * Title and body both override the base color with ColorPalette.Link.
   */
  val titleStyle =
    AppTypographyStyles.appTypography.labelLarge.copy(
      color = ColorPalette.Link,
      fontSize = 20.sp,
      fontWeight = FontWeight.W500,
      lineHeight = 30.sp,
    )

  val bodyStyle =
    AppTypographyStyles.appTypography.bodyMedium.copy(
      color = ColorPalette.Link,
      fontSize = 16.sp,
      fontWeight = FontWeight.W400,
      lineHeight = 24.sp,
    )

  /**
   * No color is set, so the color of labelMedium carries over through copy.
   */
  val buttonStyle =
    AppTypographyStyles.appTypography.labelMedium.copy(
      fontSize = 16.sp,
      fontWeight = FontWeight.W500,
      lineHeight = 24.sp,
    )

  @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
  @Composable
  fun EventTopBar(
    onClose: () -> Unit,
    onEventList: () -> Unit,
    modifier: Modifier = Modifier,
  ) {
    // System back calls the same onClose as the toolbar close icon, so both exits behave the same.
    BackHandler(onBack = onClose)
    // remember keeps this modifier chain across recompositions instead of building it again each
    // time.
    val goToEventListButtonModifier = remember { Modifier.fillMaxWidth().height(52.dp) }
    // innerPadding is applied before the 16dp side padding so the content sits below the top bar.
    CalnoLorScaffold(
      modifier = modifier,
      topBar = {
        TopAppBar(
          title = EventListComposables.viewEventLambda,
          navigationIcon = { ToolbarContent(onClose = onClose) },
        )
      },
      content = { innerPadding ->
        Column(
          modifier =
            Modifier
              .fillMaxSize()
              .padding(innerPadding)
              .padding(horizontal = 16.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Companion.CenterHorizontally,
        ) {
          // Weights 1 and 1.5 split the free height 40/60. With 500dp free, 200dp goes above the
          // title and 300dp goes between the message and the card, so the text sits above center.
          Spacer(modifier = Modifier.weight(1f))

          Text(
            text = stringResource(StringResIds.event_has_ended),
            style = titleStyle,
            modifier = Modifier.padding(bottom = 40.dp),
          )

          // The extra 48dp side padding narrows the message, and center alignment keeps its
          // wrapped lines centered.
          Text(
            text =
              stringResource(
                StringResIds.the_event_youre_trying_to_access_is_no_longer_available,
              ),
            textAlign = TextAlign.Center,
            style = bodyStyle,
            modifier = Modifier.padding(horizontal = 48.dp),
          )

          Spacer(modifier = Modifier.weight(1.5f))

          ClickableCard.Card(
            onClick = onEventList,
            modifier = goToEventListButtonModifier,
            content = EventListComposables.goToEventListLambda,
          )

          // This fixed gap is not weighted, so the card always stays 32dp above the bottom of the
          // content area.
          Spacer(modifier = Modifier.height(32.dp))
        }
      },
    )
  }
}
