/*
 * Renders an alert dialog fragment as a Compose action dialog with a primary and a secondary
 * button. Optional button colour resource ids come from the fragment's arguments and become
 * Material button colours. Button presses go through a remembered DialogCallback, while a
 * dismissal action cancels the AlertDialog listener instead. Title and content paddings depend on
 * whether there is a title, a message or a custom view.
 */
package app.dialog

import androidx.compose.ui.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import app.ui3.ComponentDefaults.ActionDialog
import app.ui3.defaultPadding
import app.ui3.paddingFor
import com.jalletia.one.compose.components.AlertDialogAction
import androidx.compose.ui.graphics.luminance
import androidx.core.content.ContextCompat

class DialogButtonsContent(
    private val fragment: AlertDialogFragment,
    private val dismissible: Boolean,
    private val title: String?,
    private val message: String?,
    private val listener: AlertDialog,
    private val positiveText: String?,
    private val negativeText: String?,
    private val titleAlign: TextAlign,
    private val messageAlign: TextAlign,
) {
    @Composable
    operator fun invoke() {
        val context = fragment
        // Bundle.getInt gives 0 for a missing key, and the elvis gives 0 for a missing bundle, so
        // 0 means default colours; any other value is resolved as a colour resource id.
        val optPositiveBtnColor = fragment.arguments?.getInt("ARG_POSITIVE_BUTTON_COLOR") ?: 0
        val positiveButtonColors = if (optPositiveBtnColor != 0) {
            // For example, a white button has luminance 1.0 and gets black content, while pure
            // blue, at about 0.07, gets white.
            val positiveButtonColor =
                Color(ContextCompat.getColor(context.requireContext(), optPositiveBtnColor))
            // The content colour follows the luminance of the button colour
            ButtonDefaults.buttonColors(
                positiveButtonColor,
                if (positiveButtonColor.luminance() >= 0.5f) Color.Black else Color.White
            )
        } else {
            ButtonDefaults.buttonColors()
        }
        val optNegativeBtnColor = fragment.arguments?.getInt("ARG_NEGATIVE_BUTTON_COLOR") ?: 0
        val negativeButtonColors = if (optNegativeBtnColor != 0) {
            val negativeButtonColor =
                Color(ContextCompat.getColor(context.requireContext(), optNegativeBtnColor))
            // Only the content colour of the outlined secondary button is overridden; its
            // container keeps the default.
            ButtonDefaults.outlinedButtonColors(
                contentColor = negativeButtonColor
            )
        } else {
            ButtonDefaults.outlinedButtonColors()
        }
        // Remembered so that recompositions reuse one callback until the fragment or the listener
        // changes.
        val onConfirm = remember(context, listener) { DialogCallback(context, listener, 0) }
        ActionDialog(
            onAction = { action ->
                // The buttons report 0 for the primary one, 1 and 2 for the others, 3 for a dismissal,
                // which cancels the dialog (reported as a cancel, not as the negative button).
                if (action == 3) {
                    listener.cancel()
                } else {
                    // Only action 0 maps to the primary click; every other value except 3,
                    // including 1 and 2, reports the secondary click.
                    onConfirm(if (action == 0) AlertDialogAction.PRIMARY_ACTION_CLICKED else AlertDialogAction.SECONDARY_ACTION_CLICKED)
                }
            },
            title = title?.let { { TextContent(it, titleAlign)() } },
            primaryColors = positiveButtonColors,
            primaryText = positiveText,
            secondaryColors = negativeButtonColors,
            secondaryText = negativeText,
            tertiaryText = null,
            titlePadding = if (title != null) {
                paddingFor(false)
            } else {
                // Without a title, only an 8 dp gap is kept at the top.
                PaddingValues(
                    top = 8.dp
                )
            },
            contentPadding = when {
                // The custom view case is checked first, so a custom view gets no padding even
                // when there is a message and no title.
                context.customView != null -> PaddingValues(0.dp)
                // A message-only dialog gets 16 dp on three sides and no bottom padding.
                title == null && message != null -> PaddingValues(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                )

                else -> defaultPadding
            },
            properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
            content = { DialogOrTextContent(context, message, messageAlign)() },
        )
    }
}
