/*
 * Holds fixed composable content slots that forms pass to icons, text fields and buttons: close
 * icons, empty slots, text-field labels and messages, and button labels drawn in
 * TextStyles.button. Each slot is built once as a property of a singleton object. Every Copy entry
 * is an alias that refers to the same lambda instance as the entry it names, not a new one.
 */
package app.questionnaire

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import app.theme.ColorPalette
import res.StringResIds

/** The shared content slots of the questionnaire and sign-up forms. */
object ComposableLambdas {

    /**
     * Untinted close icon with a null content description, so accessibility services get no label
     * for it.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(painterResource(DrawableRes.ic_system_close_2), null)
    }

    /** An empty content slot. */
    val emptyLambda: @Composable () -> Unit = {}

    /** The same close icon, tinted with ColorPalette.iconTint. */
    val closeIconClickableLambda: @Composable () -> Unit = {
        Icon(painterResource(DrawableRes.ic_system_close_2), null, tint = ColorPalette.iconTint)
    }

    /**
     * Alias of emptyLambda: the same lambda object, not a second one.
     */
    val emptyCopyLambda: @Composable () -> Unit = emptyLambda

    /**
     * Alias of closeIconClickableLambda, so it keeps that lambda's iconTint.
     */
    val closeIconClickableCopyLambda: @Composable () -> Unit = closeIconClickableLambda

    /**
     * Error message for the mobile number, resolved through stringResource so it follows the
     * current locale.
     */
    val invalidMobileNumberLambda: @Composable () -> Unit = {
        Text(stringResource(StringResIds.invalid_mobile_number))
    }

    /**
     * Unlike emptyLambda, this still composes a Text node, only with an empty string.
     */
    val emptyTextFieldLambda: @Composable () -> Unit = { Text("") }

    /**
     * Label text with 8 dp of padding under it.
     */
    val mobileNumberLabelLambda: @Composable () -> Unit = {
        Text(stringResource(StringResIds.mobile_number), Modifier.padding(bottom = 8.dp))
    }

    /** A literal, not a string resource: the expected shape of two groups of four digits. */
    val phonePlaceholderLambda: @Composable () -> Unit = { Text("0000 0000") }

    /**
     * The RowScope receiver lets this be used as a button's content slot, and the text uses the
     * shared button style.
     */
    val submitButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringResIds.submit), style = TextStyles.button)
    }

    val previousOutlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringResIds.previous), style = TextStyles.button)
    }

    /**
     * Alias of submitButtonLambda: the same instance.
     */
    val submitButtonCopyLambda: @Composable RowScope.() -> Unit = submitButtonLambda

    val nextButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringResIds.next), style = TextStyles.button)
    }

    /**
     * Alias of previousOutlinedButtonLambda.
     */
    val previousOutlinedButtonCopyLambda: @Composable RowScope.() -> Unit = previousOutlinedButtonLambda

    /**
     * Alias of nextButtonLambda.
     */
    val nextButtonCopyLambda: @Composable RowScope.() -> Unit = nextButtonLambda
}
