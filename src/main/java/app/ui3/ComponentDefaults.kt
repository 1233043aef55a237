/*
 * Builds a modal dialog with a title row, caller content and up to three stacked full-width
 * buttons. Every button and the dialog's dismiss request report to one callback as an integer
 * code: 0 for primary, 1 for secondary, 2 for tertiary and 3 for dismissal. ActionDialog wraps a
 * Column in a Dialog and fills it in a fixed order: ContentContainer lays out the title, a padded
 * Box holds the content, and ActionRow emits the buttons. Each button's enabled and loading flags
 * come from AlertDialogButtonStates, and its shape style comes from LocalSectionStyle.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.text.font.FontWeight

object ComponentDefaults {
    /**
     * Derived from a freshly constructed Typography, so it holds the library's baseline
     * titleMedium with Medium weight, not the current theme's, and is fixed once when the object
     * initialises.
     */
    val BodyTextStyle: TextStyle = Typography().titleMedium.copy(fontWeight = FontWeight.Medium)

    /**
     * Action codes: 0 is primary, 1 is secondary, 2 is tertiary and 3 is a dismiss request. Under
     * the default properties, back press and outside taps don't dismiss, so code 3 arrives only
     * when the caller passes properties that allow those dismissals.
     */
    @Composable
    fun ActionDialog(
        onAction: (Int) -> Unit,
        modifier: Modifier = Modifier,
        title: (@Composable () -> Unit)?,
        primaryText: String? = stringResource(android.R.string.ok),
        primaryColors: ButtonColors = ActionDialogDefaults.primaryButtonColors(),
        secondaryText: String? = null,
        secondaryColors: ButtonColors = ActionDialogDefaults.secondaryButtonColors(),
        secondaryContentColor: Color = secondaryColors.contentColor,
        tertiaryText: String?,
        tertiaryColors: ButtonColors = ActionDialogDefaults.tertiaryButtonColors(),
        style: AlertDialogStyle = ActionDialogDefaults.style(),
        buttonStates: AlertDialogButtonStates = run {
            // Each of the three buttons gets its own remembered state, created in the same order
            // on every composition.
            val primary = ButtonState.rememberState()
            val secondary = ButtonState.rememberState()
            val tertiary = ButtonState.rememberState()
            // The Saver stores only a placeholder true. On restore it rebuilds the holder around
            // the three states remembered in this composition, so no button flags travel through
            // saved state.
            rememberSaveable(
                saver = Saver(
                    save = { true },
                    restore = { AlertDialogButtonStates(primary, secondary, tertiary) }
                )
            ) {
                // First-composition value, built from the same three states.
                AlertDialogButtonStates(primary, secondary, tertiary)
            }
        },
        titlePadding: PaddingValues = ActionDialogDefaults.titlePadding(false),
        contentPadding: PaddingValues = ActionDialogDefaults.ContentPadding,
        properties: DialogProperties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        content: @Composable () -> Unit
    ) {
        // The dismiss request is mapped to action code 3.
        Dialog(onDismissRequest = { onAction(3) }, properties = properties) {
            // The caller's modifier applies to this Column, not to the Dialog window.
            Column(modifier = modifier) {
                // The title is passed as ContentContainer's content. Style and onAction are
                // forwarded but not read there.
                ContentContainer(title, titlePadding, style, onAction)
                Box(modifier = Modifier.padding(contentPadding)) {
                    content()
                }
                // Buttons come last, below the padded content.
                ActionRow(
                    primaryText,
                    primaryColors,
                    secondaryText,
                    secondaryColors,
                    secondaryContentColor,
                    tertiaryText,
                    tertiaryColors,
                    buttonStates,
                    onAction
                )
            }
        }
    }

    /**
     * ActionDialog in its confirm/dismiss form (the attendance screen's confirmation): the confirm button, in
     * confirmColor, runs onConfirm; the dismiss button, in colors, and a dismissal run onDismiss; the icon is
     * the dialog's content, under the title.
     */
    @Composable
    fun ActionDialog(
        onConfirm: () -> Unit,
        modifier: Modifier = Modifier,
        icon: (@Composable () -> Unit)? = null,
        confirmText: String,
        dismissText: String,
        colors: ButtonColors,
        confirmColor: Color,
        title: (@Composable () -> Unit)?,
        onDismiss: () -> Unit = {},
    ) = ActionDialog(
        onAction = { action -> if (action == 0) onConfirm() else onDismiss() },
        modifier = modifier,
        title = title,
        primaryText = confirmText,
        primaryColors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = confirmColor),
        secondaryText = dismissText,
        secondaryColors = colors,
        tertiaryText = null,
        content = { icon?.invoke() },
    )

    /**
     * The padding is split: bottom goes on the whole row, and start, top and end go only around
     * the title. For example, PaddingValues(start = 24.dp, top = 16.dp, end = 24.dp, bottom =
     * 8.dp) gives the row 8 dp below and the title box 24/16/24.
     */
    @Composable
    fun ContentContainer(
        content: (@Composable () -> Unit)?,
        padding: PaddingValues,
        @Suppress("UNUSED_PARAMETER") style: AlertDialogStyle,
        @Suppress("UNUSED_PARAMETER") onAction: (Int) -> Unit
    ) {
        // Bottom padding sits on the Row, so the gap is kept even when there is no title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = padding.calculateBottomPadding())
        ) {
            // A null title leaves an empty weighted Spacer, so the row still spans the width and
            // contributes only its bottom padding.
            if (content != null) {
                Box(
                    modifier = Modifier
                        .padding(
                            start = padding.calculateStartPadding(LayoutDirection.Ltr),
                            top = padding.calculateTopPadding(),
                            end = padding.calculateEndPadding(LayoutDirection.Ltr)
                        )
                        .weight(1f)
                ) {
                    // The title's text style comes from the title field of LocalAppColors, not
                    // from BodyTextStyle.
                    ProvideTextStyle(LocalAppColors.current.title, content)
                }
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }

    /**
     * ContentContainer as its Java restart lambda (NavHostInvoker) calls it, with the button colours
     * in the style's place; the style is not read, so the default one stands in.
     */
    @Composable
    @JvmStatic
    fun ContentContainer(
        content: (@Composable () -> Unit)?,
        padding: PaddingValues,
        @Suppress("UNUSED_PARAMETER") buttons: AlertDialogButtons,
        onAction: (Int) -> Unit
    ) = ContentContainer(content, padding, ActionDialogDefaults.style(), onAction)

    val DefaultTextStyle: TextStyle = Typography().bodyMedium
    /**
     * Refers to the same TextStyle as DefaultTextStyle, which is bodyMedium from a default
     * Typography.
     */
    val EmptyTextStyle: TextStyle = DefaultTextStyle

    val SpacingDp: Dp = 8.dp
    
    // Emits one full-width button for each label that is set.
    @Composable
    fun ActionRow(
        primaryText: String?,
        primaryColors: ButtonColors,
        secondaryText: String?,
        secondaryColors: ButtonColors,
        secondaryContentColor: Color,
        tertiaryText: String?,
        tertiaryColors: ButtonColors,
        buttonStates: AlertDialogButtonStates,
        onAction: (Int) -> Unit
    ) {
        // The primary button takes 16 dp of top padding to separate it from the content; the
        // buttons after it use 4 dp.
        if (primaryText != null) {
            // Enabled and loading are read through value during composition, so changing either
            // state recomposes the button.
            PrimaryButton(
                { onAction(0) },
                Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                buttonStates.primary.enabled.value,
                buttonStates.primary.loading.value,
                LocalSectionStyle.current.primaryButton,
                primaryColors
            ) {
                Text(primaryText)
            }
        }
        if (secondaryText != null) {
            // Its label colour is secondaryContentColor, which ActionDialog defaults to
            // secondaryColors.contentColor.
            SecondaryButton(
                { onAction(1) },
                Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                    .fillMaxWidth(),
                buttonStates.secondary.enabled.value,
                buttonStates.secondary.loading.value,
                LocalSectionStyle.current.secondaryButton,
                secondaryColors
            ) {
                Text(secondaryText, color = secondaryContentColor)
            }
        }
        if (tertiaryText != null) {
            // Shown only when tertiaryText is set; the confirm/dismiss ActionDialog passes null,
            // so that form never shows it.
            TertiaryButton(
                { onAction(2) },
                Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                    .fillMaxWidth(),
                buttonStates.tertiary.enabled.value,
                buttonStates.tertiary.loading.value,
                LocalSectionStyle.current.tertiaryButton,
                tertiaryColors
            ) {
                Text(tertiaryText)
            }
        }
    }

    /**
     * These locals are static, so providing a new value recomposes the whole subtree below the
     * provider. With no provider, each default is produced lazily on first read by invoking its
     * supplier with 0 and casting the result.
     */
    val LocalCardStyle = staticCompositionLocalOf { DefaultStateSupplier(0).invoke() as ColorSchemeState }
    val LocalSectionStyle = staticCompositionLocalOf { ActivityCastSupplier(0).invoke() as AlertDialogShapes }
    val LocalAppColors = staticCompositionLocalOf { UpdateLogSupplier(0).invoke() as AlertDialogTypography }
}
