package app.community.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalletia.one.community.model.domain.OpcItemAddOn
import res.StringResIds
import androidx.compose.material3.Text as AppText

/**
 * The add-on rows of AddOnListContent: each add-on's name, tapped to select its id; an add-on listed in
 * requiredAddOnIds shows the "this item is required" text under it.
 */
@Composable
internal fun LazyItemScope.OrderRequestItems(
    addOns: List<OpcItemAddOn>,
    requiredAddOnIds: List<Long>,
    onAddOnSelected: (Long) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        for (addOn in addOns) {
            AppText(
                text = addOn.name.orEmpty(),
                modifier = Modifier.fillMaxWidth().clickable { onAddOnSelected(addOn.id) }.padding(horizontal = 12.dp, vertical = 8.dp),
            )
            if (requiredAddOnIds.contains(addOn.id)) {
                AppText(text = stringResource(StringResIds.this_item_is_required), modifier = Modifier.padding(horizontal = 12.dp))
            }
        }
    }
}
