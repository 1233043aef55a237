/*
 * Thin composables over the kit's box checkboxes, Material's radio button and the kit text button,
 * plus the box checkbox's sizes; each passes its arguments straight through.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Sizes of the box checkbox that draws a checkmark. */
object CheckboxSpacing {
    val borderWidth = 1.dp
    /**
     * RadioButtonDefaults.ContentPadding takes this value.
     */
    val spacing = 20.dp
    val contentPadding = PaddingValues(2.dp)
}

/**
 * A plain box at the kit's default size; JalletiaBoxCheckbox is the variant that takes a size.
 */
@Composable
fun BoxCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    AppBoxCheckbox(checked, onCheckedChange, modifier, enabled)

/** size, when given, is the box's side in dp. */
@Composable
fun JalletiaBoxCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, size: Int? = null) =
    if (size == null) AppBoxCheckbox(checked, onCheckedChange, modifier, enabled)
    else AppBoxCheckbox(checked, onCheckedChange, modifier, enabled, boxWidth = size.dp)

/**
 * JalletiaCheckbox and SelectionCheckbox forward identically, so both draw the same checkmark box.
 */
@Composable
fun JalletiaCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    AppBoxCheckboxWithCheckmark(checked, onCheckedChange, modifier, enabled)

@Composable
fun SelectionCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    AppBoxCheckboxWithCheckmark(checked, onCheckedChange, modifier, enabled)

/**
 * Material3's own RadioButton with its default colours; RadioButtonDefaults is not applied here.
 */
@Composable
fun SelectionRadioButton(selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    RadioButton(selected = selected, onClick = onClick, modifier = modifier, enabled = enabled)

/**
 * Forwards to AppTextButton with Material's text-button padding unless contentPadding is given.
 */
@Composable
fun JalletiaTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit,
) = AppTextButton(onClick = onClick, modifier = modifier, enabled = enabled, contentPadding = contentPadding, content = content)
