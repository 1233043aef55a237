/*
 * Gson type token that keeps List<LoanableItemInfo> available despite generic erasure.
 */
package app.obtavo.coroutines

import com.google.gson.reflect.TypeToken
import com.jalletia.one.obtavo.model.LoanableItemInfo

class LoanableItemListType : TypeToken<List<LoanableItemInfo>>()
