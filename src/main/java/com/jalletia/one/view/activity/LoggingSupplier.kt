/*
 * Builds log text from one captured value, with the text chosen by tag. Tag 1 instead toggles the
 * second-vehicle flag in a Compose state and returns Unit.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoRemotePageEntity
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.profile.model.LocalUserProfile
import com.jalletia.one.view.utils.SecurityGuardManager
import java.util.Date
import units.UnitItem

class LoggingSupplier(private val value: Any?, private val tag: Int) : () -> Any {
    override fun invoke(): Any = when (tag) {
        // Each tag casts value to its own type, so a value and tag that don't match throw
        // ClassCastException.
        0 -> { val result = value as SecurityGuardManager.LoginPromptResult; "login: result = $result" }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val owner = value as MutableState<CalnoLorInfo2>
            val updated = owner.value
            // A null flag counts as false, so the first toggle sets it to true.
            owner.value = updated.copy(withSecondVehicle = !(updated.withSecondVehicle ?: false))
            Unit
        }
        2 -> { val v = value as LocalUserProfile; "setLocalUserProfile: value = $v" }
        3 -> { val page = value as CalnoLorInfoRemotePageEntity; "getCurrentPage: page = $page" }
        4 -> { val date = value as Date; "setupMonthlyRecurringOptions: queryDate = $date" }
        else -> { val unit = value as UnitItem; "setupUnit: selectedUnit = ${unit.unitName}" }
    }
}
