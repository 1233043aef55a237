package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.jalletia.one.compose.components.AlertDialogAction
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt

/**
 * Holds each dialog parameter as a read-only property, so repeated invocations rebuild the same
 * content from the same values.
 */
class AlertDialogContent(
    val config: AlertDialogColors,
    val modifier: Modifier,
    val content: @Composable (() -> Unit)?,
    val contentPadding: PaddingValues,
    val onAction: (AlertDialogAction) -> Unit,
    val actionPadding: PaddingValues,
    val title: String,
    val titleStyle: f2.q_2,
    val text: String,
    val textStyle: f2.q_2,
    val color: Long,
    val buttonText: String,
    val buttonStyle: f2.q_2,
    val options: AlertDialogStyle,
    val icon: ComposableLambdaImpl?,
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // When the low two bits of p2 equal 2 and p1.skipping is true, the whole body is skipped.
        if ((p2 and 3) == 2 && p1.skipping) {
            app.scroll.D()
        } else {
            // Throws ClassCastException if the value provided for LocalSectionStyle is not an
            // AlertDialogShapes.
            val shape = (p1.consume(ComponentDefaults.LocalSectionStyle) as AlertDialogShapes).frame
            val backgroundColor = f2.c0_2.a(config.containerColor, config.contentColor, 0L, p1, 0, 12)
            val border = f2.c0_2.b(0, 62)
            val options = options
            val icon = icon
            val content = content
            val contentPadding = contentPadding
            val config = config
            val onAction = onAction
            val actionPadding = actionPadding
            val title = title
            val titleStyle = titleStyle
            val text = text
            val textStyle = textStyle
            val color = color
            val buttonText = buttonText
            val buttonStyle = buttonStyle
            val content1 =
                ComposableLambdaKt.c(2091135332, AccountViewModel(content, contentPadding, config, onAction, actionPadding, title, titleStyle, text, textStyle, color, buttonText, buttonStyle, options, icon), p1)
            // The modifier is the stored property unchanged, and shape comes from the composition
            // local read above rather than from options.
            f2.k0_2.a(modifier, shape, backgroundColor, border, content1, p1, 196608, 16)
        }
    }
}
