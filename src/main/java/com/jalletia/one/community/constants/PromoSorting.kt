/*
 * Four promotion sort orders; value holds each one's string, e.g. START_DATE gives
 * promotionStartDate.
 */
package com.jalletia.one.community.constants

import androidx.annotation.Keep

@Keep
enum class PromoSorting(val value : String){
    START_DATE("promotionStartDate"),
    END_DATE("promotionEndDate"),
    PUBLISH_START_DATE("publishStartDate"),
    PUBLISH_END_DATE("publishEndDate")
}
