/*
 * Smart device actions with lowercase strings, found by string through mapAction or by constant
 * name through mapName.
 */
package com.jalletia.one.facility.constants

import androidx.annotation.Keep

@Keep
enum class SmartDeviceActions(val action: String) {
    REFRESH("refresh");

    companion object {
        val mapAction = entries.associateBy { it.action }
        val mapName = entries.associateBy { it.name }
    }

}
