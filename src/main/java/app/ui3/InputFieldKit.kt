package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The kit's labelled input field, which may be disabled and read-only, in the given text styles. */
@Composable
fun JalletiaInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: AppTextFieldTextStyles = AppTextFieldDefaults.textStyles,
    label: (@Composable () -> Unit)? = null,
) = TextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    enabled = enabled,
    readOnly = readOnly,
    textStyles = textStyle,
    label = label,
)

/** The kit's multi-line text field: the typed text in [textStyle], at least [minLines] lines, [contentPadding] inside. */
@Composable
fun JalletiaTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: JalletiaTextFieldStyle,
    minLines: Int = 1,
    contentPadding: PaddingValues = AppTextFieldDefaults.paddings.content,
) = TextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    textStyles = AppTextFieldDefaults.textStyles.copy(text = textStyle.textStyle),
    minLines = minLines,
    paddings = AppTextFieldPaddings(AppTextFieldDefaults.paddings.container, contentPadding),
)
