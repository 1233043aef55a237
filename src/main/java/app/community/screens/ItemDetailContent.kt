/*
 * Shows a clickable card whose click handler is an OrderSubmitAction built from the item, store,
 * note, quantity state and shared add-on list. The card itself only lays out the button. Building
 * the order request and checking required add-ons happen in that action when it is invoked.
 */
package app.community.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui3.ClickableCard
import com.jalletia.one.community.model.domain.OpcItem
import com.jalletia.one.community.model.domain.OpcItemAddOn
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.domain.OpcRetailStore

class ItemDetailContent(
    private val quantityState: MutableIntState,
    private val item: OpcItem,
    private val store: OpcRetailStore,
    private val note: String,
    private val onSubmit: (OpcOrderItemRequest) -> Unit,
    private val onRequiredAddOnsMissing: (List<Long>) -> Unit,
    private val addOns: SnapshotStateList<OpcItemAddOn>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {

        // The button gets a full-width 48 dp height, with 12 dp padding on three sides and 32 dp
        // below it.
        ClickableCard.CardWithIcon(
            onClick = remember(store, note, item, onSubmit, onRequiredAddOnsMissing) {
                OrderSubmitAction(
                    item = item,
                    store = store,
                    note = note,
                    quantityState = quantityState,
                    onSubmitted = onSubmit,
                    onRequiredAddOnsMissing = onRequiredAddOnsMissing,
                    addOns = addOns
                )
            },
            left = Modifier
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 32.dp)
                .height(48.dp)
                .fillMaxWidth(),
            linkColor = ButtonDefaults.buttonColors(
                containerColor = ColorPalette.Pressed
            ),
            subtitleLeft = ContentLambdasKt.enterStoreScreenLambda
        )
    }
}
