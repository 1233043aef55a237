package app.ui3

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The kit's text field with a label and its own text styles, read-only where [readOnly]. */
@Composable
fun JalletiaTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    textStyles: AppTextFieldTextStyles,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int = 255,
) = TextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    readOnly = readOnly,
    textStyles = textStyles,
    label = label,
    placeholder = placeholder,
    keyboardOptions = keyboardOptions,
    maxLength = maxLength,
)
