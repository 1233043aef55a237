/*
 * Renders one add-on group of an item: a title row with a required or optional tag, a one-line
 * instruction, the option rows and an optional subtitle. When multiSelect is false the options are
 * radio rows that keep a single choice in local state. Otherwise they are checkbox rows, each with
 * its own checked flag, and a LaunchedEffect per row copies each flip into a shared list of chosen
 * options. Every change is reported through onOptionSelect with the tapped option. In
 * multi-select, a tap that would go past maxSize calls onMaxSelection instead. selectedOptions
 * only seeds the local state when it is first remembered.
 */
package app.community.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalletia.one.community.model.domain.OpcItemAddOnOption
import app.ui3.SelectionCheckbox
import app.ui3.SelectionRadioButton
import app.di.R
import app.compose.AppColors
import app.util.TextFormat
import app.questionnaire.TextStyles
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Selection state lives inside this composable, so the caller learns of changes only through the
 * two callbacks and must apply them to its own data.
 */
@Composable
fun AddOnOptionGroup(
    name: String,
    options: List<OpcItemAddOnOption>,
    required: Boolean,
    multiSelect: Boolean,
    maxSize: Int,
    modifier: Modifier,
    selectedOptions: List<OpcItemAddOnOption>,
    subtitle: String?,
    onMaxSelection: (Int) -> Unit,
    onOptionSelect:  (OpcItemAddOnOption) -> Unit
){
    Column(modifier = modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Add-on title
            Text(
                text = name,
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // The weighted spacer takes the leftover width, which pushes the status label to the
            // right edge of the row.
            Spacer(modifier = Modifier.weight(1f))

            // Required or optional label
            StatusLabel(
                text = stringResource(if (required) R.string.required else R.string.optional),
                textStyle = TextStyles.label.copy(
                    fontSize = 12.sp,
                ),
                textColor = Color.Black,
                backgroundColor = AppColors.labelBackground
            )
        }

        Spacer(modifier = Modifier.height(2.dp))

        // Selection instruction
        Text(
            text = if (!multiSelect) {
                stringResource(R.string.select_1)
            } else {
                // In multi-select, maxSize is passed as the format argument of select_up_to_value,
                // so a maxSize of 3 puts 3 into that string.
                stringResource(
                    R.string.select_up_to_value, maxSize
                )
            },
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.height(2.dp))

        // Options list
        if (!multiSelect) {
            // Single selection
            val optionState = remember { mutableStateOf(selectedOptions.firstOrNull()) }
            // optionState starts as the first entry of selectedOptions, or null when that list is
            // empty, which leaves every row unselected. It is remembered without a key, so later
            // changes to selectedOptions leave it unchanged.
            Column(){
                // A null isAvailable counts as available; only an explicit false disables the row
                // and dims it to 30% alpha.
                options.forEach { option ->
                    val available = option.isAvailable != false
                    // The choice is matched by id rather than by object identity, so an option
                    // rebuilt with the same id still shows as chosen.
                    val isSelected = optionState.value?.let {
                        option.id == it.id
                    } ?: false

                    // The row and the radio button run the same handler, so a tap anywhere on the
                    // row selects the option. Tapping the option that is already chosen still
                    // calls onOptionSelect with it.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = isSelected,
                            enabled = available,
                            onClick = {
                                optionState.value = option
                                onOptionSelect(option)
                            }
                        )
                        .padding(top = 8.dp, bottom = 8.dp)
                        .alpha(if (available) 1f else 0.3f),
                        verticalAlignment = Alignment.CenterVertically) {
                        // Radio option
                        SelectionRadioButton(
                            selected = isSelected,
                            onClick = {
                                optionState.value = option
                                onOptionSelect(option)
                            },
                            enabled = available
                        )

                        Spacer(modifier = Modifier.width(16.dp))

                        // Option name
                        Text(
                            text = option.name,
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )

                        // Option price (if present)
                        option.price?.let {
                            // The price is converted to Double and formatted into the plus_amount
                            // text. The weighted spacer pushes it to the end of the row, and rows
                            // with a null price end at the name.
                            Spacer(modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
                            Text(
                                text = stringResource(R.string.plus_amount,
                                    TextFormat.formatDecimal(it.toDouble())
                                ),
                                color = AppColors.price,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 18.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }

        } else {
            // The chosen list starts as selectedOptions and is replaced with a new list by the
            // effects below, using plus and filter, rather than changed in place.
            val optionState = remember { mutableStateOf(selectedOptions) }

            // Multi selection - use a list to track multiple selections
            val selectedOptionIds = optionState.value.map { it.id }
            // The ids are recomputed from optionState on each recomposition. The effects read them
            // to tell whether a checkbox flip still needs to be applied to the list.
            Column(){
                // Each checked flag is remembered by the option's position in this loop, with no
                // key. It is seeded from whether the option's id was chosen when it was first
                // composed.
                options.forEach { option ->
                    // For multi-select, we track each checkbox individually
                    val isChecked = remember { mutableStateOf(selectedOptionIds.contains(option.id)) }

                    // Sync the selected options with the checkbox state and report the change
                    LaunchedEffect(isChecked.value) {
                        // The effect runs on first composition and after each flip of isChecked.
                        // On the first run the flag matches membership, so nothing happens. After
                        // a tap the flag differs from the ids captured in that composition, so the
                        // option is added or removed and then reported. The recomposition that
                        // follows makes the ids agree again, and because the key has not changed
                        // the effect does not run again.
                        val wasSelected = selectedOptionIds.contains(option.id)
                        if (isChecked.value != wasSelected) {
                            optionState.value = if (isChecked.value) {
                                optionState.value + option
                            } else {
                                optionState.value.filter { it.id != option.id }
                            }
                            // onOptionSelect receives the same option whether it was added or
                            // removed, so the argument alone does not say which change happened.
                            onOptionSelect(option)
                        }
                    }

                    val available = option.isAvailable != false

                    // Only checking is capped. With maxSize 2 and two options chosen, tapping a
                    // third unchecked row calls onMaxSelection(2) and leaves every flag unchanged,
                    // while unchecking is always allowed. The cap counts optionState, which grows
                    // only after the effect has run.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = isChecked.value,
                            enabled = available,
                            onClick = {
                                if (!isChecked.value && optionState.value.size >= maxSize) {
                                    onMaxSelection(maxSize)
                                } else {
                                    isChecked.value = !isChecked.value
                                }
                            }
                        )
                        .padding(top = 8.dp, bottom = 8.dp)
                        .alpha(if (available) 1f else 0.3f),
                        verticalAlignment = Alignment.CenterVertically) {
                        // Checkbox option
                        SelectionCheckbox(
                            checked = isChecked.value,
                            onCheckedChange = { isValueChecked ->
                                if (isValueChecked && optionState.value.size >= maxSize) {
                                    // The checkbox repeats the row's cap check, but it uses the
                                    // new value the checkbox reports instead of inverting the
                                    // current flag.
                                    onMaxSelection(maxSize)
                                } else {
                                    isChecked.value = isValueChecked
                                }
                            },
                            enabled = available
                        )

                        Spacer(modifier = Modifier.width(16.dp))

                        // Option name
                        Text(
                            text = option.name,
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )

                        // Option price (if present)
                        option.price?.let {
                            Spacer(modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
                            Text(
                                text = stringResource(R.string.plus_amount,
                                    TextFormat.formatDecimal(it.toDouble())
                                ),
                                color = AppColors.price,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 18.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }

        // Subtitle (if present)
        if (!subtitle.isNullOrEmpty()) {
            // isNullOrEmpty lets subtitle be used below as a non-null String. An empty subtitle
            // shows nothing and adds no spacing.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = AppColors.subtitle,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp,
                maxLines = 1,
                modifier = Modifier
            )
        }
    }
}
