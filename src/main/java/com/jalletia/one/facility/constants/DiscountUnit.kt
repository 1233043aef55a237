/*
 * Discount units with display labels, found by label through mapLabel or by constant name through
 * mapName.
 */
package com.jalletia.one.facility.constants

import androidx.annotation.Keep

@Keep
enum class DiscountUnit(val label: String) {
    DOLLAR("Dollar"),
    PERCENTAGE("Percentage");


    companion object {
        val mapLabel =
            entries.associateBy { it.label }
        val mapName =
            entries.associateBy { it.name }
    }
}
