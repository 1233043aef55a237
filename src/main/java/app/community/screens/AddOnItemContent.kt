/*
 * Renders one add-on as an option group inside a lazy list row. All options of the given add-on
 * are listed. The selected ones come from the entry with the same id in the shared snapshot list,
 * so the row recomposes when that list changes. Each tap is turned into a full new selection and
 * handed to a remembered AddOnSelectionHandler, which is given the shared list, the current entry
 * and the add-on.
 */
package app.community.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.community.ui3.AddOnOptionGroup
import res.StringResIds
import com.jalletia.one.community.model.domain.OpcItemAddOn
import com.jalletia.one.community.model.domain.SelectionOption

class AddOnItemContent(
    private val addOns: SnapshotStateList<OpcItemAddOn>,
    private val addOn: OpcItemAddOn,
    private val requiredAddOnIds: List<Long>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Null when no entry with this id has been added yet, which leaves the selection empty.
        val itemAddOn = addOns.firstOrNull { it.id == addOn.id }
        val children = itemAddOn?.options ?: emptyList()
        val name = addOn.name
        val description = addOn.options ?: emptyList()
        val isRequired = addOn.isRequired ?: false
        // Any other selection option, including null, is handled as single select.
        val multiSelect = addOn.selectionOption == SelectionOption.MULTI_SELECT
        val maxQty = addOn.maxQuantity ?: 0
        // The subtitle is set only for add-ons whose id is in requiredAddOnIds; otherwise it stays
        // null.
        val content = if (requiredAddOnIds.contains(addOn.id)) stringResource(StringResIds.this_item_is_required) else null
        // Rebuilt when this add-on's entry appears, disappears or is replaced.
        val selectionHandler = remember(itemAddOn, addOn) {
            AddOnSelectionHandler(
                selectedAddOn = itemAddOn,
                selectedAddOns = addOns,
                defaultAddOn = addOn
            )
        }
        AddOnOptionGroup(
            name = name ?: "",
            options = description,
            required = isRequired,
            multiSelect = multiSelect,
            maxSize = maxQty,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
            selectedOptions = children,
            subtitle = content,
            onMaxSelection = {},
            // The group reports only the tapped option: a single select replaces the selection,
            // a multi select toggles the option in it (matched by id).
            onOptionSelect = { option ->
                selectionHandler(
                    if (!multiSelect) listOf(option)
                    else if (children.any { it.id == option.id }) children.filter { it.id != option.id }
                    else children + option
                )
            }
        )
    }
}
