/*
 * Form fields and dialog buttons of the kit, each a single call into DropdownMenu, TextField,
 * AppButton, AppOutlinedButton or AppTextButton. DropdownField maps a null label to an empty
 * string and turns readOnly into a disabled menu. JalletiaTextArea drops an edit longer than
 * maxLength outright instead of cutting it: with maxLength 10 and a 10-character value, pasting
 * three more characters never reaches onValueChange, so the caller's value stays as it was. The
 * two JalletiaTextField overloads here differ by their first parameters. A String value gives a
 * text field whose leadingIcon goes in as the prefix. A list of items gives a drop-down styled
 * through JalletiaTextFieldStyle and padded inside AppDropdownDefaults' container padding.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.KeyboardActions

/** A drop-down of [items] showing [selectedItem]; read-only, it cannot be changed. */
@Composable
fun <T> DropdownField(
    items: List<T>,
    selectedItem: T?,
    onItemSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemLabel: (T) -> String?,
    itemKey: (T) -> Any? = { it },
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    readOnly: Boolean = false,
) = DropdownMenu(
    items = items,
    selected = selectedItem,
    onSelect = onItemSelected,
    modifier = modifier,
    // The menu's rows show the same label as the field, not the item's toString().
    itemContent = { item, onClick -> DropdownMenuItem(text = { Text(itemLabel(item).orEmpty()) }, onClick = onClick) },
    itemLabel = { itemLabel(it).orEmpty() },
    enabled = !readOnly,
    label = label,
    placeholder = placeholder,
    trailingIcon = trailingIcon,
)

/** A multi-line text field that takes at most [maxLength] characters. */
@Composable
fun JalletiaTextArea(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    maxLength: Int = Int.MAX_VALUE,
    shape: Shape = RoundedCornerShape(4.dp),
    contentPadding: PaddingValues = AppTextFieldDefaults.paddings.content,
) = TextField(
    value = value,
    onValueChange = { if (it.length <= maxLength) onValueChange(it) },
    modifier = modifier,
    maxLines = maxLines,
    minLines = minLines,
    shape = shape,
    paddings = AppTextFieldPaddings(AppTextFieldDefaults.paddings.container, contentPadding),
)

/** The kit's filled button. */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape = FilledButtonShape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) = AppButton(onClick, modifier, enabled, loading, shape, colors, content = content)

/** The kit's outlined button, the second action of a dialog. */
@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape = OutlinedButtonShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    content: @Composable RowScope.() -> Unit,
) = AppOutlinedButton(onClick, modifier, enabled, loading, shape, colors, content = content)

/** The kit's text button, the third action of a dialog. */
@Composable
fun TertiaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape = TextButtonShape,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    content: @Composable RowScope.() -> Unit,
) = AppTextButton(onClick, modifier, enabled, loading, shape, colors, content = content)

/** The look of a kit text field; [textStyle] is the style of its text. */
data class JalletiaTextFieldStyle(val textStyle: TextStyle)

/**
 * Built from AppTextFieldDefaults.textStyles.text, so with this default the drop-down
 * JalletiaTextField copies the default text styles with the same text style. Passing another
 * JalletiaTextFieldStyle changes only the typed text's style; the labels and placeholder keep
 * their defaults.
 */
val defaultTextFieldStyle = JalletiaTextFieldStyle(AppTextFieldDefaults.textStyles.text)

/**
 * Puts the same value on both sides and on both ends: TextFieldPaddings(16.dp, 8.dp) gives start
 * 16, end 16, top 8 and bottom 8. It returns plain PaddingValues, not an AppTextFieldPaddings.
 */
fun TextFieldPaddings(horizontal: Dp, vertical: Dp): PaddingValues = PaddingValues(horizontal = horizontal, vertical = vertical)

/**
 * The drop-down JalletiaTextField's default colours, which are AppTextFieldDefaults.colors()
 * unchanged; a TextFieldColors passed by the caller replaces them entirely.
 */
@Composable
fun jalletiaTextFieldColors(): TextFieldColors = AppTextFieldDefaults.colors()

/** The kit's single text field; a leading icon is shown as the prefix. */
@Composable
fun JalletiaTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = TextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    placeholder = placeholder,
    prefix = leadingIcon,
    supportingText = supportingText,
    isError = isError,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
)

/** The kit's drop-down field: [value] is shown, picking an item calls [onItemSelected]. */
@Composable
fun <T> JalletiaTextField(
    items: List<T>,
    value: T?,
    onItemSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemLabel: (T) -> String = { it.toString() },
    onExpandedChange: (Boolean) -> Unit = {},
    style: JalletiaTextFieldStyle = defaultTextFieldStyle,
    trailingIcon: (@Composable () -> Unit)? = null,
    expandedTrailingIcon: (@Composable () -> Unit)? = trailingIcon,
    colors: TextFieldColors = jalletiaTextFieldColors(),
    contentPadding: PaddingValues = AppDropdownDefaults.paddings.content,
) = DropdownMenu(
    items = items,
    selected = value,
    onSelect = onItemSelected,
    modifier = modifier,
    itemLabel = itemLabel,
    textStyles = AppTextFieldDefaults.textStyles.copy(text = style.textStyle),
    trailingIcon = trailingIcon,
    colors = colors,
    paddings = AppTextFieldPaddings(AppDropdownDefaults.paddings.container, contentPadding),
)
