/*
 * Turns a JSON array string into a list of order item entities with Gson, and returns null for
 * null input or any parse failure.
 */
package app.cart.dao

import com.google.gson.Gson
import com.jalletia.one.community.model.entity.OpcOrderItemRequestEntity

// Convenience function to parse order items
object OrderItemParser {
    @JvmStatic
    fun parseOrderItems(json: String?): List<OpcOrderItemRequestEntity>? {
        // Example: "[]" gives an empty list, the JSON literal null gives null through ?., and
        // malformed text is caught below and also gives null.
        return try {
            if (json != null) Gson().fromJson(
                json,
                Array<OpcOrderItemRequestEntity>::class.java
            )?.toList() else null
        } catch (e: Exception) {
            null
        }
    }
}
