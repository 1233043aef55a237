package app.ui

import com.jalletia.one.community.model.domain.OpcOrderItemRequest

/**
 * Combined callback: runs onClick, then onItemSelected with the item.
 */
class ChainedItemHandler(
    private val onClick: () -> Unit,
    private val onItemSelected: (OpcOrderItemRequest) -> Unit
) : (OpcOrderItemRequest) -> Unit {
    override fun invoke(item: OpcOrderItemRequest) {
        // onClick always runs first. If it throws, onItemSelected is not called.
        onClick()
        onItemSelected(item)
    }
}
