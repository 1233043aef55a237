/*
 * Provides two read-only drop-down pickers built on Material 3's ExposedDropdownMenuBox, plus
 * their default styles. Both keep their own open flag in remembered state, show the chosen item's
 * label in a TextField that ignores typing, and close the menu before handing the picked item to
 * the caller. DropdownMenu can be switched off with showDropdown and shows an optional description
 * under each label. DropdownTextField reports each open and close through onExpandedChange, swaps
 * its trailing icon while open and places a plain menu at a caller-given offset.
 */
package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/** The look of a drop-down field: the style of its text. */
data class DropdownStyle(val textStyle: TextStyle)

/**
 * DropdownMenu's default look: 16sp text, against 14sp for DropdownTextField's default.
 */
val dropdownStyle = DropdownStyle(TextStyle(fontSize = 16.sp))

/**
 * TextFieldDefaults.colors reads the current theme, so it can only run during composition; that is
 * why it is used as a default argument here.
 */
@Composable
fun defaultTextFieldColors(): TextFieldColors = TextFieldDefaults.colors()

/**
 * A read-only field showing the label of [selected]; when [showDropdown] holds, a tap opens the
 * list of [items] (label and description each) and picking one calls [onSelect].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> DropdownMenu(
    items: List<T>,
    selected: T?,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemLabel: (T) -> String = { it.toString() },
    itemDescription: (T) -> String = { "" },
    showDropdown: Boolean = true,
    textStyle: DropdownStyle = dropdownStyle,
    trailingIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    colors: TextFieldColors = defaultTextFieldColors(),
) {
    // The open state lives here, not with the caller, and is reset to closed when the composable
    // leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // Both the shown state and each change are gated by showDropdown. With showDropdown false the
    // menu stays closed even if expanded was left true, and it reappears if showDropdown turns
    // true again.
    ExposedDropdownMenuBox(
        expanded = expanded && showDropdown,
        onExpandedChange = { expanded = showDropdown && it },
        modifier = modifier,
    ) {
        // A null selection shows an empty field. The anchor is enabled only while showDropdown
        // holds, so taps on a switched-off picker do not toggle it.
        TextField(
            value = selected?.let(itemLabel).orEmpty(),
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable, showDropdown),
            textStyle = textStyle.textStyle,
            trailingIcon = trailingIcon,
            singleLine = singleLine,
            maxLines = maxLines,
            colors = colors,
        )
        // Dismissing by an outside tap or back press only closes the menu; onSelect is not called.
        ExposedDropdownMenu(expanded = expanded && showDropdown, onDismissRequest = { expanded = false }) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        Column {
                            Text(itemLabel(item))
                            val description = itemDescription(item)
                            // The description line appears only for non-empty text, so the default
                            // itemDescription adds nothing.
                            if (description.isNotEmpty()) Text(description, fontSize = 12.sp)
                        }
                    },
                    onClick = {
                        expanded = false
                        onSelect(item)
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                )
            }
        }
    }
}

/** The text styles of a kit field; Default is the plain one. */
object TextFieldStyleDefaults {
    /**
     * DropdownTextField's default look: 14sp text.
     */
    val Default = DropdownStyle(TextStyle(fontSize = 14.sp))
}

/** Where a drop-down list opens, relative to its field. */
fun DropdownOffset(x: Dp, y: Dp): DpOffset = DpOffset(x, y)

/**
 * A read-only field showing [selectedOption]; a tap opens the list of [options] at [menuOffset], and
 * picking one calls [onOptionSelected]. The trailing icon is [expandedTrailingIcon] while open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> DropdownTextField(
    options: List<T>,
    selectedOption: T?,
    onOptionSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    optionLabel: (T) -> String = { it.toString() },
    onExpandedChange: (Boolean) -> Unit = {},
    textStyles: DropdownStyle = TextFieldStyleDefaults.Default,
    trailingIcon: (@Composable () -> Unit)? = null,
    expandedTrailingIcon: (@Composable () -> Unit)? = trailingIcon,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    colors: TextFieldColors = defaultTextFieldColors(),
    menuOffset: DpOffset = DpOffset(0.dp, 0.dp),
) {
    var expanded by remember { mutableStateOf(false) }
    // Unlike DropdownMenu, each expand change is passed on to onExpandedChange, so the caller can
    // track whether the list is open.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            expanded = it
            onExpandedChange(it)
        },
        modifier = modifier,
    ) {
        // The trailing icon switches to expandedTrailingIcon while open; by default both are the
        // same icon.
        TextField(
            value = selectedOption?.let(optionLabel).orEmpty(),
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
            textStyle = textStyles.textStyle,
            trailingIcon = if (expanded) expandedTrailingIcon else trailingIcon,
            singleLine = singleLine,
            maxLines = maxLines,
            colors = colors,
        )
        // The plain Material menu takes menuOffset, e.g. DropdownOffset(0.dp, 8.dp) opens it 8dp
        // lower. Its dismissal also reports false to the caller.
        androidx.compose.material3.DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
                onExpandedChange(false)
            },
            offset = menuOffset,
        ) {
            // Picking an option closes the menu and reports the close before the selection, so
            // onExpandedChange(false) has already run when onOptionSelected is called.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(optionLabel(option)) },
                    onClick = {
                        expanded = false
                        onExpandedChange(false)
                        onOptionSelected(option)
                    },
                )
            }
        }
    }
}
