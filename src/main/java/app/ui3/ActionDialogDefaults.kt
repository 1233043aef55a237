package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable

/** The look of the dialog's frame, handed to its title container. */
class AlertDialogStyle

/** The defaults of ComponentDefaults.ActionDialog. */
object ActionDialogDefaults {
    @Composable
    fun primaryButtonColors(): ButtonColors = rememberCardColors()

    @Composable
    fun secondaryButtonColors(): ButtonColors = rememberTextFieldColors()

    @Composable
    fun tertiaryButtonColors(): ButtonColors = rememberTextButtonColors()

    fun style(): AlertDialogStyle = AlertDialogStyle()

    /** Start 16, top 24, bottom 16; the end is 8 when compact, else 16. */
    fun titlePadding(isCompact: Boolean): PaddingValues = paddingFor(isCompact)

    val ContentPadding: PaddingValues = defaultPadding
}

/** Remembers the enabled and loading states of one dialog button. */
object ButtonState {
    @Composable
    fun rememberState(): StarState = StarState._rememberStarState()
}
