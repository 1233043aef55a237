/*
 * The kit's clickable cards and their shapes. ClickableCard's Card and CardWithIcon draw through
 * AppButton, and OutlinedCard draws through AppOutlinedButton. The top-level CardWithIcon and
 * ClickableCard only call the object's members. CardWithIcon folds several alternative parameter
 * names into one AppButton call and resolves them by fixed precedence.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * All three shapes are the same ButtonCornerShape; the separate names let one button kind change
 * shape without touching the others.
 */
val FilledButtonShape: Shape = ButtonCornerShape
val OutlinedButtonShape: Shape = ButtonCornerShape
val TextButtonShape: Shape = ButtonCornerShape

/** Top-level form of [ClickableCard.CardWithIcon] (filled button). */
@Composable
fun CardWithIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) = ClickableCard.CardWithIcon(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, content = content)

/** Top-level form of [ClickableCard.Card]. */
@Composable
fun ClickableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) = ClickableCard.Card(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, contentPadding = contentPadding, content = content)

/** The clickable cards of the kit: filled, outlined, and a filled one that may lead with an icon. */
object ClickableCard {
    // No border by default, and no elevation argument, so AppButton's own default applies; loading
    // goes straight to AppButton.
    @Composable
    fun Card(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
        shape: Shape = FilledButtonShape,
        colors: ButtonColors = ButtonDefaults.buttonColors(),
        border: BorderStroke? = null,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        content: @Composable RowScope.() -> Unit,
    ) = AppButton(onClick, modifier, enabled, loading, shape, colors, border = border, contentPadding = contentPadding, content = content)

    // The default border is built from the colors actually passed: 1dp in the content colour, or
    // in the disabled content colour when enabled is false.
    @Composable
    fun OutlinedCard(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
        shape: Shape = OutlinedButtonShape,
        colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
        border: BorderStroke = BorderStroke(1.dp, if (enabled) colors.contentColor else colors.disabledContentColor),
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        content: @Composable RowScope.() -> Unit,
    ) = AppOutlinedButton(onClick, modifier, enabled, loading, shape, colors, border, contentPadding, content = content)

    /**
     * Callers name the click onClick or onButtonClick, the modifier modifier or left, the colors
     * colors or linkColor and the content content, icon or subtitleLeft; the icon (when given) leads
     * the content. hasBorder false drops the border, contentPaddingValues null gives no padding.
     */
    @Composable
    fun CardWithIcon(
        onClick: (() -> Unit)? = null,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Shape = FilledButtonShape,
        colors: ButtonColors = ButtonDefaults.buttonColors(),
        border: BorderStroke? = null,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        icon: (@Composable RowScope.() -> Unit)? = null,
        iconPaddingValues: PaddingValues = PaddingValues(0.dp),
        hasBorder: Boolean = true,
        hasShadow: Boolean = true,
        contentPaddingValues: PaddingValues? = contentPadding,
        onButtonClick: (() -> Unit)? = null,
        left: Modifier? = null,
        linkColor: ButtonColors? = null,
        subtitleLeft: (@Composable RowScope.() -> Unit)? = null,
        content: (@Composable RowScope.() -> Unit)? = null,
    ) {
        // onClick wins over onButtonClick, and with neither the click does nothing. left replaces
        // modifier rather than joining it, and linkColor wins over colors. hasShadow false passes
        // a null elevation, and hasBorder false drops even a given border. contentPaddingValues
        // defaults to contentPadding, so an explicit null means zero padding: contentPadding 8dp
        // with contentPaddingValues null gives 0dp.
        AppButton(
            onClick = onClick ?: onButtonClick ?: {},
            modifier = left ?: modifier,
            enabled = enabled,
            shape = shape,
            colors = linkColor ?: colors,
            elevation = if (hasShadow) ButtonDefaults.buttonElevation() else null,
            border = if (hasBorder) border else null,
            contentPadding = contentPaddingValues ?: PaddingValues(0.dp),
        ) {
            // The icon gets its own Row padded by iconPaddingValues and comes first. content wins
            // over subtitleLeft, so at most one of them follows; with both null, only the icon is
            // drawn.
            if (icon != null) androidx.compose.foundation.layout.Row(Modifier.padding(iconPaddingValues)) { icon() }
            (content ?: subtitleLeft)?.invoke(this)
        }
    }
}

