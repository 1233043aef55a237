/*
 * Gives Gson the full generic type of a string-keyed map of store lists.
 */
package app.cart.callback

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.domain.OpcRetailStore

class StoreMapTypeToken : TypeToken<Map<String, List<OpcRetailStore>>>()
