/*
 * Gson type token that captures List<OpcCartItems> so Gson can deserialize that generic list.
 */
package app.cart.callback

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.domain.OpcCartItems

class CartItemsListToken : TypeToken<List<OpcCartItems>>()
