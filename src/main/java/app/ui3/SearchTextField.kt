/*
 * Adapts the TextFieldValue form of AppTextField to a String value. A remembered TextFieldValue
 * keeps the cursor, selection and composition between recompositions, while its text is always
 * replaced by value. Everything the String form does not take is fixed here: single line, 255
 * characters, no label, trailing icon or prefix, zero container padding, Material's default shape
 * and the kit's default colours.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * AppTextField over a plain string, with a leading icon and the content padding given (the one-line search
 * field of the lists). As TextField does, the caller's string always wins over the stored text, and only real
 * text changes reach onValueChange.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyles: AppTextFieldTextStyles = AppTextFieldDefaults.textStyles,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    contentPadding: PaddingValues = AppTextFieldDefaults.paddings.content,
) {
    // Seeded from the first value only; later values come in through the copy below, so this
    // mostly carries the selection.
    var fieldValue by remember { mutableStateOf(TextFieldValue(text = value)) }
    // Every change is stored, but the caller hears only text changes. With value "ab", moving the
    // cursor stores the new selection and calls nothing. Typing "c" calls onValueChange("abc"),
    // and if the caller keeps "ab", the next composition shows "ab" again.
    AppTextField(
        value = fieldValue.copy(text = value),
        onValueChange = { newValue ->
            fieldValue = newValue
            if (newValue.text != value) onValueChange(newValue.text)
        },
        modifier = modifier,
        enabled = true,
        readOnly = false,
        textStyles = textStyles,
        label = null,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = null,
        prefix = null,
        supportingText = null,
        isError = false,
        visualTransformation = VisualTransformation.None,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        minLines = 1,
        maxLength = 255,
        interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
        shape = androidx.compose.material3.TextFieldDefaults.shape,
        colors = AppTextFieldDefaults.colors(),
        paddings = AppTextFieldPaddings(PaddingValues(0.dp), contentPadding),
        thickness = AppTextFieldDefaults.thickness,
        onClick = null,
    )
}
