/*
 * Builds the inside of an alert dialog card as a lambda that runs in a Column's scope. It stacks
 * four things: a container for the supplied content, a padded box that shows the body, an action
 * row built from the title, message and button arguments, and a 16 dp bottom spacer. The same
 * onAction callback goes to both the container and the action row.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.compose.components.AlertDialogAction
import f2.q_2

/**
 * The returned lambda draws nothing until it is invoked inside a ColumnScope. Its children appear
 * top to bottom in the order they are called.
 */
fun AlertDialogCardContent(
    content: @Composable () -> Unit,
    contentPadding: PaddingValues,
    header: AlertDialogButtons,
    onAction: (AlertDialogAction) -> Unit,
    bodyPadding: PaddingValues,
    title: String,
    titleStyle: q_2,
    message: String,
    messageStyle: q_2,
    messageColor: Long,
    buttonText: String,
    buttonStyle: q_2,
    buttonColors: AlertDialogStyle,
    body: @Composable () -> Unit
): @Composable ColumnScope.() -> Unit = {
    ContentContainer(content, contentPadding, header, onAction)
    Box(Modifier.padding(bodyPadding)) {
        // The body text style is read from LocalAlertDialogTypography at composition time, so the
        // nearest provider of that local decides it.
        ProvideTextStyle(LocalAlertDialogTypography.current.bodyStyle, body)
    }
    ActionRow(
        title,
        titleStyle,
        message,
        messageStyle,
        messageColor,
        buttonText,
        buttonStyle,
        buttonColors,
        onAction
    )
    Spacer(Modifier.height(16.dp))
}
