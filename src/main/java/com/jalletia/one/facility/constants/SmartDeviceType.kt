/*
 * Smart device kinds whose labels equal their constant names, so mapLabel and mapName hold the
 * same keys.
 */
package com.jalletia.one.facility.constants

import androidx.annotation.Keep

@Keep
enum class SmartDeviceType(val label: String) {
    DIMMER_SWITCH("DIMMER_SWITCH"),
    SWITCH("SWITCH");

    companion object {
        val mapLabel =
            entries.associateBy { it.label }
        val mapName =
            entries.associateBy { it.name }
    }
}
