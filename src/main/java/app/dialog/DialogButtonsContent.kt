package app.dialog

import androidx.compose.ui.graphics.Color
import androidx.appcompat.app.g_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.ui3.ActionDialog
import app.ui3.ComponentDefaults
import app.ui3.defaultPadding
import app.ui3.paddingFor
import app.ui3.rememberCardColors
import app.ui3.rememberTextFieldColors
import f2.r_2
import app.ui5.g0_2
import androidx.compose.ui.graphics.luminance
import androidx.core.content.ContextCompat

class DialogButtonsContent(
    private val fragment: AlertDialogFragment,
    private val dismissible: Boolean,
    private val title: String?,
    private val message: String?,
    private val listener: g_2,
    private val positiveText: String?,
    private val negativeText: String?,
    private val titleResId: Int,
    private val messageResId: Int,
) {
    @Composable
    operator fun invoke() {
        val context = fragment
        // A missing key or a missing arguments bundle both give 0, and 0 means the default colours
        // are used.
        val optPositiveBtnColor = fragment.arguments?.getInt("ARG_POSITIVE_BUTTON_COLOR") ?: 0
        val positiveButtonColors = if (optPositiveBtnColor != 0) {
            val positiveButtonColor =
                Color(ContextCompat.getColor(context.requireContext(), optPositiveBtnColor))
            // The content colour follows the luminance of the button colour
            r_2.a(
                positiveButtonColor,
                if (positiveButtonColor.luminance() >= 0.5f) Color.Black else Color.White
            )
        } else {
            // Without a positive colour resource the button falls back to the remembered card
            // colours.
            ComponentDefaults.rememberCardColors()
        }
        val optNegativeBtnColor = fragment.arguments?.getInt("ARG_NEGATIVE_BUTTON_COLOR") ?: 0
        val negativeButtonColors = if (optNegativeBtnColor != 0) {
            val negativeButtonColor =
                Color(ContextCompat.getColor(context.requireContext(), optNegativeBtnColor))
            r_2.h(
                negativeButtonColor
            )
        } else {
            // Without a negative colour resource the button falls back to the remembered text
            // field colours.
            ComponentDefaults.rememberTextFieldColors()
        }
        // Keyed on context and listener, so the callback is rebuilt only when one of them changes.
        val onConfirm = remember(context, listener) { DialogCallback(context, listener) }
        ActionDialog(
            onConfirm = onConfirm,
            caption = title?.let { TextContent(it, titleResId) },
            positiveColors = positiveButtonColors,
            positiveText = positiveText,
            negativeColors = negativeButtonColors,
            negativeText = negativeText,
            titlePadding = if (title != null) {
                paddingFor(false)
            } else {
                // Without a title only 8dp of top padding is kept above the content.
                PaddingValues(
                    top = 8.dp
                )
            },
            contentPadding = when {
                // A custom view gets no padding, so its own layout sets the spacing.
                context.customView != null -> PaddingValues(0.dp)
                // A message without a title is padded on start, top and end but not the bottom.
                title == null && message != null -> PaddingValues(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                )

                else -> defaultPadding
            },
            dismissible = g0_2(5, false, dismissible),
            content = DialogOrTextContent(context, message, messageResId),
        )
    }
}
