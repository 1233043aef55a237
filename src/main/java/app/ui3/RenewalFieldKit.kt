package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The kit's box checkbox that draws a checkmark, [size] its side (the kit's spacing when null). */
@Composable
fun JalletiaBoxCheckboxWithCheckmark(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, size: Dp? = null) =
    if (size == null) AppBoxCheckboxWithCheckmark(checked, onCheckedChange, modifier)
    else AppBoxCheckboxWithCheckmark(checked, onCheckedChange, modifier, boxWidth = size)

/** The five field styles of a form (TextFieldTextStyles) as the kit's text field takes them. */
internal fun TextFieldTextStyles.toFieldTextStyles() = AppTextFieldTextStyles(
    text = value,
    label = bigLabel,
    smallLabel = smallLabel,
    prefix = value,
    suffix = value,
    placeholder = placeholder,
    supportingText = supportingText,
)

/** The kit's form fields styled by a form's [TextFieldTextStyles]: a text field and a drop-down of strings. */
object JalletiaTextField {
    @Composable
    fun OutlinedTextField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        readOnly: Boolean = false,
        styles: TextFieldTextStyles,
        label: (@Composable () -> Unit)? = null,
        placeholder: (@Composable () -> Unit)? = null,
    ) = TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        textStyles = styles.toFieldTextStyles(),
        label = label,
        placeholder = placeholder,
    )

    @Composable
    fun DropdownMenu(
        options: List<String>,
        value: String?,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        styles: TextFieldTextStyles,
        label: (@Composable () -> Unit)? = null,
        placeholder: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
    ) = DropdownMenu(
        items = options,
        selected = value,
        onSelect = onValueChange,
        modifier = modifier,
        textStyles = styles.toFieldTextStyles(),
        label = label,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
    )
}

/**
 * A drop-down field of [items] ([app.ui.JalletiaDropdownField]); [itemValue] gives an item's value,
 * which the field itself does not show (the caller stores it on selection).
 */
@Composable
fun <T> JalletiaDropdownField(
    items: List<T>,
    selectedItem: T?,
    onItemSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemLabel: (T) -> String = { it.toString() },
    itemValue: (T) -> String = itemLabel,
    textStyles: AppTextFieldTextStyles = AppTextFieldDefaults.textStyles,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
) = app.ui.JalletiaDropdownField(items, selectedItem, onItemSelected, modifier, itemLabel, textStyles, label, placeholder)
