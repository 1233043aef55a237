/*
 * Smart device on/off states; mapStringValue finds one by its lowercase string and mapName by its
 * constant name, case-sensitively.
 */
package com.jalletia.one.facility.constants

import androidx.annotation.Keep

@Keep
enum class SmartDeviceStatus(val stringValue: String) {
    OFF("off"),
    ON("on");

    companion object {
        val mapStringValue =
            entries.associateBy { it.stringValue }

        val mapName =
            entries.associateBy { it.name }
    }
}
