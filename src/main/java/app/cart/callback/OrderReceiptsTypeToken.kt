/*
 * Gson type token that also captures List<OpcOrderReceipt> for generic list deserialization.
 */
package app.cart.callback

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.domain.OpcOrderReceipt

class OrderReceiptsTypeToken : TypeToken<List<OpcOrderReceipt>>()
