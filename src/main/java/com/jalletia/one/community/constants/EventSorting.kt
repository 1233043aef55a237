/*
 * Three event sort orders, each carrying the field-name string held in value.
 */
package com.jalletia.one.community.constants

import androidx.annotation.Keep

@Keep
enum class EventSorting(val value: String){
    START_DATE("eventStartDate"),
    END_DATE("eventEndDate"),
    SEQUENCE("sequence")
}
