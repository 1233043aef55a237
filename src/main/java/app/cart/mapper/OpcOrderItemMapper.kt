package app.cart.mapper

import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.entity.OpcOrderItemAddOnOptionRequestEntity
import com.jalletia.one.community.model.entity.OpcOrderItemAddOnRequestEntity
import com.jalletia.one.community.model.entity.OpcOrderItemRequestEntity

fun OpcOrderItemRequest.toEntity(): OpcOrderItemRequestEntity {
    // Several fields are renamed: orderTimestamp becomes displayedOrderTimestamp, retailStoreImage
    // becomes imageRemoteUrl, image becomes imageFullPath and basePrice becomes price. A null
    // add-on or option list stays null rather than becoming empty.
    return OpcOrderItemRequestEntity(
        displayedOrderTimestamp = orderTimestamp,           //displayedOrderTimestamp
        retailStoreId = retailStoreId,
        retailStoreName = retailStoreName,           //retailStoreName
        retailStoreLocation = retailStoreLocation,       //retailStoreLocation
        imageRemoteUrl = retailStoreImage,            //imageRemoteUrl
        imageFullPath = image,
        name = name,
        price = basePrice,                                       //price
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
