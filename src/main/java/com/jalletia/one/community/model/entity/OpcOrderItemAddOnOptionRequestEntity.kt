/*
 * Describes one chosen option of an add-on in an order request, with value equality and hashing
 * over its name, price and option id.
 */
package com.jalletia.one.community.model.entity

class OpcOrderItemAddOnOptionRequestEntity (
        val name: String,
        val price: Double?,
        val opcItemAddOnOptionId: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpcOrderItemAddOnOptionRequestEntity) return false

        if (name != other.name) return false
        if (price != other.price) return false
        if (opcItemAddOnOptionId != other.opcItemAddOnOptionId) return false

        return true
    }

    /**
     * The seed 0L.hashCode() is 0, so the first product adds nothing: a name hash n, a null price
     * and id 7 give 961n + 7.
     */
    override fun hashCode(): Int {
        var result = 0L.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + opcItemAddOnOptionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpcOrderItemAddOnOptionRequestEntity(id=0, name=$name, price=$price, opcItemAddOnOptionId=$opcItemAddOnOptionId)"
    }
}
