package app.ui3

import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composable

/**
 * The box checkbox with a checkmark (AppBoxCheckboxWithCheckmark) in the given colours. The caller owns the
 * checked state: a tap only reports the inverted value.
 */
@Composable
fun CheckmarkCheckbox(checked: Boolean, colors: CheckboxColors, onCheckedChange: (Boolean) -> Any?) =
    AppBoxCheckboxWithCheckmark(checked, { onCheckedChange(it) }, colors = colors)
