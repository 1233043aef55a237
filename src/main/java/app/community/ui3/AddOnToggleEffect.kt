package app.community.ui3

import androidx.compose.runtime.MutableState
import com.jalletia.one.community.model.domain.OpcItemAddOnOption

/**
 * Side-effect that updates the selectedOptions state when the toggle changes
 * and then reports the current selection.
 */
internal fun AddOnToggleEffect(
    selectedIds: java.util.ArrayList<Long>,
    option: OpcItemAddOnOption,
    onResult: (List<OpcItemAddOnOption>) -> Unit,
    isSelected: MutableState<Boolean>,
    selectedOptions: MutableState<List<OpcItemAddOnOption>>
) {
    // add only when selected and not already known; remove only when deselected and known
    if (isSelected.value
        && !selectedIds.contains(option.id)) {
        // newly added
        selectedOptions.value = (selectedOptions.value + option)
    } else if (!isSelected.value
        && selectedIds.contains(option.id)
    )
        // Membership is checked by id in selectedIds, while removal uses the option's own
        // equality. selectedIds is never changed here.
        selectedOptions.value = (selectedOptions.value - option)
    // Runs on every call, even when the selection did not change.
    onResult(selectedOptions.value)
}
