/*
 * Pairs an add-on id with its chosen options for an order request; equality and hashing reach into
 * the option list element by element.
 */
package com.jalletia.one.community.model.entity

class OpcOrderItemAddOnRequestEntity(
        val opcItemAddOnId: Long,
        val opcOrderItemAddOnOptions: List<OpcOrderItemAddOnOptionRequestEntity>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpcOrderItemAddOnRequestEntity) return false

        if (opcItemAddOnId != other.opcItemAddOnId) return false
        if (opcOrderItemAddOnOptions != other.opcOrderItemAddOnOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0L.hashCode()
        result = 31 * result + opcItemAddOnId.hashCode()
        // A null option list adds 0 while an empty list adds 1, the List hash of no elements, so
        // the two cases hash and compare as different.
        result = 31 * result + (opcOrderItemAddOnOptions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpcOrderItemAddOnRequestEntity(id=0, opcItemAddOnId=$opcItemAddOnId, opcOrderItemAddOnOptions=$opcOrderItemAddOnOptions)"
    }
}
