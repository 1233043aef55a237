/*
 * Gson type token that captures List<OpcOrderReceipt> for deserializing that generic list.
 */
package app.cart.callback

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.domain.OpcOrderReceipt

class OrderReceiptListToken : TypeToken<List<OpcOrderReceipt>>()
