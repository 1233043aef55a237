/*
 * Draws the trailing icon of the password field. The image follows the current visual
 * transformation in passwordState, and a click action built from that same state is attached to
 * the icon.
 */
package app.signup

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.callbacks2.SwitchAction0
import androidx.compose.material3.IconKt
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import res.R

/**
 * Password visibility toggle icon
 */
class PasswordVisibilityIcon(
    private val passwordState: MutableState<VisualTransformation>,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composable: Composer,
        p2: Int,
    ) {
        // Skips recomposition when the changed flags show no new input and the composer can skip.
        if ((p2 and 3) == 2 && composable.skipping) {
            composable.skipToGroupEnd()
        } else {
            // The icon follows the current transformation: PasswordVisualTransformation shows the hidden icon, and any
            // other value shows the shown icon.
            val icon = painterResource(
                composable,
                when (passwordState.value) {
                    is PasswordVisualTransformation -> R.drawable.password_hidden_16
                    else -> R.drawable.password_shown_16
                },
            )
            // The click action is created only on first composition, when the slot holds
            // Composer.Empty, and is reused afterwards. It has no change key, since passwordState
            // is its only input.
            var onClick = composable.rememberedValue()
            if (onClick === Composer.Empty) {
                onClick = SwitchAction0(passwordState, 2)
                composable.updateRememberedValue(onClick)
            }

            IconKt.a(
                icon,
                null,
                Modifier.clickable(onClick = onClick as () -> Unit),
                0L,
                composable,
                48,
                8,
            )
        }
    }
}
