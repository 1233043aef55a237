/*
 * Describes one ordered item from a retail store, with its quantity and nested add-ons and their
 * options, as a request value. Equality and hashing cover every field and descend through the
 * add-on list into each add-on's options, so two items match only when their whole tree matches.
 */
package com.jalletia.one.community.model.entity

class OpcOrderItemRequestEntity (
    val orderTimestamp: Long,
    val retailStoreId: Long,
    val retailStoreName: String,
    val retailStoreLocation: String?,
    val retailStoreImage: String?,

    val image: String?,
    val name: String,
    val basePrice: Double?,
    val opcItemId: Long,
    val quantity: Int,

    val opcOrderItemAddOns: List<OpcOrderItemAddOnRequestEntity>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpcOrderItemRequestEntity) return false


        // orderTimestamp is compared like any other field, so the same item, store and add-ons
        // ordered at another time is a different value.
        if (orderTimestamp != other.orderTimestamp) return false
        if (retailStoreId != other.retailStoreId) return false
        if (retailStoreName != other.retailStoreName) return false
        if (retailStoreLocation != other.retailStoreLocation) return false
        if (retailStoreImage != other.retailStoreImage) return false
        if (image != other.image) return false
        if (name != other.name) return false
        if (basePrice != other.basePrice) return false
        if (opcItemId != other.opcItemId) return false
        if (quantity != other.quantity) return false
        // List equality is order-sensitive, so the same add-ons listed in another order do not
        // match.
        if (opcOrderItemAddOns != other.opcOrderItemAddOns) return false

        return true
    }

    /**
     * Uses the same fields as equals, so a change to one method needs the same change in the other
     * to keep equal items hashing alike.
     */
    override fun hashCode(): Int {
        var result = orderTimestamp.hashCode()
        result = 31 * result + retailStoreId.hashCode()
        result = 31 * result + retailStoreName.hashCode()
        result = 31 * result + (retailStoreLocation?.hashCode() ?: 0)
        result = 31 * result + (retailStoreImage?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (basePrice?.hashCode() ?: 0)
        result = 31 * result + opcItemId.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + (opcOrderItemAddOns?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpcOrderItemRequestEntity(orderTimestamp=$orderTimestamp, retailStoreId=$retailStoreId, retailStoreName=$retailStoreName, retailStoreLocation=$retailStoreLocation, retailStoreImage=$retailStoreImage, image=$image, name=$name, basePrice=$basePrice, opcItemId=$opcItemId, quantity=$quantity, opcOrderItemAddOns=$opcOrderItemAddOns)"
    }
}
