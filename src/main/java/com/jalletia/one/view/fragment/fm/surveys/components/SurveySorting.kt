/*
 * Survey sort options that each pair a field name with a direction: NEWEST sorts startDate
 * descending, and CLOSING_SOON sorts endDate ascending.
 */
package com.jalletia.one.view.fragment.fm.surveys.components

import androidx.annotation.Keep
import com.jalletia.one.common.constants.SortOrder

@Keep
enum class SurveySorting(
    val sortProperties: String,
    val sortOrder: SortOrder
) {

    NEWEST("startDate",SortOrder.DESCENDING), CLOSING_SOON("endDate",SortOrder.ASCENDING);

}
