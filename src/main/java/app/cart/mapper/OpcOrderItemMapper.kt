/*
 * Turns an order item request into its entity form, rebuilding the nested add-ons and their
 * options as entity objects.
 */
package app.cart.mapper

import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.entity.OpcOrderItemAddOnOptionRequestEntity
import com.jalletia.one.community.model.entity.OpcOrderItemAddOnRequestEntity
import com.jalletia.one.community.model.entity.OpcOrderItemRequestEntity

/**
 * Each add-on entity takes only opcItemAddOnId and its options, and each option entity takes only
 * name, price and opcItemAddOnOptionId. map keeps list order, so a request with two add-ons, the
 * second with null options, gives two add-on entities, the second with null options.
 */
fun OpcOrderItemRequest.toEntity(): OpcOrderItemRequestEntity {
    // Fields keep their names. A null add-on or option list stays null rather than becoming
    // empty.
    return OpcOrderItemRequestEntity(
        orderTimestamp = orderTimestamp,
        retailStoreId = retailStoreId,
        retailStoreName = retailStoreName,           //retailStoreName
        retailStoreLocation = retailStoreLocation,       //retailStoreLocation
        retailStoreImage = retailStoreImage,
        image = image,
        name = name,
        basePrice = basePrice,
        opcItemId = opcItemId,
        quantity = quantity,
        opcOrderItemAddOns = opcOrderItemAddOns?.map { item ->
            OpcOrderItemAddOnRequestEntity(
                opcItemAddOnId = item.opcItemAddOnId,
                opcOrderItemAddOnOptions = item.opcOrderItemAddOnOptions?.map { option ->
                    OpcOrderItemAddOnOptionRequestEntity(
                        name = option.name,
                        price = option.price,
                        opcItemAddOnOptionId = option.opcItemAddOnOptionId
                    )
                }
            )
        }
    )
}
