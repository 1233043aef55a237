/*
 * Draws the password-visibility icon from the shared VisualTransformation state and sends clicks
 * to a remembered SwitchAction0 that holds the same state.
 */
package app.signup

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.callbacks2.SwitchAction0
import app.di.DrawableRes

class PasswordVisibilityIcon2(
    private val passwordVisibility: MutableState<VisualTransformation>
) {
    @Composable
    operator fun invoke() {
        // A PasswordVisualTransformation means the text is masked, so the hidden icon is shown.
        // Any other transformation, including VisualTransformation.None, shows the shown icon.
        val resId = if (passwordVisibility.value is PasswordVisualTransformation) {
            DrawableRes.password_hidden_16
        } else {
            DrawableRes.password_shown_16
        }

        val painter = painterResource(resId)

        // Created once and reused across recompositions.
        val onClick = remember {
            SwitchAction0(passwordVisibility, 2)
        }

        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.clickable { onClick() }
        )
    }
}
