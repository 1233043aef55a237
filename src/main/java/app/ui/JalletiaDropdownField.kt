package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.AppTextFieldDefaults
import app.ui3.AppTextFieldTextStyles
import app.ui3.DropdownMenu

/** A drop-down field showing [selectedItem]; picking one of [items] calls [onItemSelected]. */
@Composable
fun <T> JalletiaDropdownField(
    items: List<T>,
    selectedItem: T?,
    onItemSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemLabel: (T) -> String = { it.toString() },
    textStyles: AppTextFieldTextStyles = AppTextFieldDefaults.textStyles,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) = DropdownMenu(
    items = items,
    selected = selectedItem,
    onSelect = onItemSelected,
    modifier = modifier,
    itemLabel = itemLabel,
    textStyles = textStyles,
    label = label,
    placeholder = placeholder,
    trailingIcon = trailingIcon,
)
