package com.jalletia.one.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One entry of a backend system-data list (categories, conditions, vehicle types, request types,
 * days): a code sent back to the server and a label shown to the user.
 */
@Keep
@Parcelize
data class SystemData(
    val id: Long? = null,
    val code: String? = null,
    val label: String? = null,
    val name: String? = null,
    val value: String? = null
) : Parcelable {
    companion object {
        /** Shown alone when the server returns an empty list. */
        @JvmField
        val NOT_AVAILABLE = SystemData(label = "Not available")
    }
}
