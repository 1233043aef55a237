package com.jalletia.one.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** An office centre (building) as the backend lists it. */
@Keep
@Parcelize
data class OfficeCentreInfo(
    val id: Long = 0L,
    val buildingName: String? = null,
    val companyName: String? = null,
    val streetAddress: String? = null
) : Parcelable {
    companion object {
        /** The info as log text (its fields, as toString gives them). */
        @JvmStatic
        fun describe(info: OfficeCentreInfo): String = info.toString()
    }
}
