/*
 * Gives Gson the full generic type for lists of PromotionRedemptionResponse.
 */
package app.community.events

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.PromotionRedemptionResponse

class PromotionRedemptionListType : TypeToken<List<PromotionRedemptionResponse>>()
