/*
 * Holds a centre's aircon extension settings, with every field defaulted so that a no-argument
 * instance can be built.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.system.model.SystemFile
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ElreRelSettings(
    val id: Long = 0L,
    val centreCode: String = "",
    val companyName: String = "",
    val airconExtensionMinimumDuration: Long = 0L,
    val airconExtensionSubsequentDuration: Long = 0L,
    val airconExtensionTc: SystemFile? = null,
    val airconExtensionRecurringShowDuration: Long = 0L,
) : Parcelable {
    companion object {
        /**
         * Built with the no-argument constructor, so the id and durations are 0, the strings are
         * empty and the file is null.
         */
        private val NA: ElreRelSettings = ElreRelSettings()
    }
}
