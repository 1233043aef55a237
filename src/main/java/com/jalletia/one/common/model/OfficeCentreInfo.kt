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
    val streetAddress: String? = null,
    /** The centre's add-on switches as the backend sends them (none set when it sends none). */
    val addOnStates: AddOnStates = AddOnStates()
) : Parcelable {
    /** Which add-ons the centre has switched on; the marketplace lists only centres with it on. */
    @Keep
    @Parcelize
    data class AddOnStates(val marketplaceEnabled: Boolean = false) : Parcelable

    companion object {
        /** The info as log text (its fields, as toString gives them). */
        @JvmStatic
        fun describe(info: OfficeCentreInfo): String = info.toString()
    }
}
