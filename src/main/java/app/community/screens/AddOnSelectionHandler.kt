/*
 * Replaces one add-on in a shared snapshot list whenever its set of chosen options changes, and
 * logs the input first.
 */
package app.community.screens

import com.jalletia.one.community.model.domain.OpcItemAddOn
import com.jalletia.one.community.model.domain.OpcItemAddOnOption
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.cyneza.ui.DiagnosticMessageSupplier
import app.login.MessageLog

class AddOnSelectionHandler(
    private val selectedAddOn: OpcItemAddOn?,
    private val selectedAddOns: SnapshotStateList<OpcItemAddOn>,
    private val defaultAddOn: OpcItemAddOn,
) : (List<OpcItemAddOnOption>) -> Unit {
    override fun invoke(selectedOptions: List<OpcItemAddOnOption>) {
        logger.debug(MessageLog(selectedOptions, 2))
        logger.debug(DiagnosticMessageSupplier(selectedAddOn, 3))
        // The old entry is removed first so the new copy replaces it rather than sitting beside
        // it. An empty selection leaves the add-on removed. With no selectedAddOn, defaultAddOn
        // supplies the copy.
        selectedAddOn?.let { selectedAddOns.remove(it) }
        if (selectedOptions.isNotEmpty()) {
            selectedAddOns.add(
                (
                    selectedAddOn
                        ?: defaultAddOn
                ).copy(options = selectedOptions),
            )
        }
    }
}
