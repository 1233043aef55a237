/*
 * Handles the submit click, and as a Function0 it can be passed straight to onClick. Each call
 * builds an order item request from the current quantity and the shared add-on list. It then
 * compares the item's required add-on ids with the required ones among the selected add-ons and
 * calls exactly one of the two callbacks.
 */
package app.community.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalletia.one.community.model.domain.OpcItem
import com.jalletia.one.community.model.domain.OpcItemAddOn
import com.jalletia.one.community.model.domain.OpcOrderItemAddOnOptionRequest
import com.jalletia.one.community.model.domain.OpcOrderItemAddOnRequest
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.domain.OpcRetailStore
import java.util.Date

class OrderSubmitAction(
    private val quantityState: MutableIntState,
    private val item: OpcItem,
    private val store: OpcRetailStore,
    private val note: String,
    private val onSubmitted: (OpcOrderItemRequest) -> Unit,
    private val onRequiredAddOnsMissing: (List<Long>) -> Unit,
    private val addOns: SnapshotStateList<OpcItemAddOn>,
) : Function0<Unit> {
    override fun invoke() {
        // The first value is the current time in epoch milliseconds. A missing store name becomes
        // an empty string, and the image is the first image's path or null.
        val submittedAddOns = OpcOrderItemRequest(
            Date().time,
            store.id,
            store.name ?: "",
            note,
            store.logoUrl,
            item.images?.firstOrNull()?.fullPath,
            item.name,
            item.basePrice,
            item.id,
            quantityState.intValue,
            addOns.map { addOn ->
                OpcOrderItemAddOnRequest(
                    opcItemAddOnId = addOn.id,
                    opcOrderItemAddOnOptions = addOn.options?.map { option ->
                        OpcOrderItemAddOnOptionRequest(
                            name = option.name,
                            price = option.price,
                            opcItemAddOnOptionId = option.id,
                        )
                    },
                )
            },
        )
        logger.debug { addOns }

        // A null add-on list on the item counts as no required add-ons, and a null isRequired
        // counts as not required.
        val requiredFromItem = item.addOns
            ?.filter { it.isRequired == true }
            ?.map { addOn ->
                logger.debug { addOn }
                addOn.id
            }
            ?: emptyList()

        val requiredSelected = addOns
            .filter { it.isRequired == true }
            .map { addOn ->
                logger.debug { addOn }
                addOn.id
            }

        // Ids that occur only once: required add-ons of the item that were not selected
        val missingRequiredIds = (requiredFromItem + requiredSelected)
            .groupBy { it }
            .filter { (_, values) -> values.size == 1 }
            .flatMap { (_, values) -> values }

        // Example: the item requires ids 5 and 7 and only 5 is selected. The combined list is then
        // 5, 7, 5, and the missing ids are 7.
        logger.debug { missingRequiredIds }

        // The request is built before this check but is passed on only when nothing is missing.
        if (missingRequiredIds.isEmpty()) {
            onSubmitted(submittedAddOns)
        } else {
            onRequiredAddOnsMissing(missingRequiredIds)
        }
    }
}
