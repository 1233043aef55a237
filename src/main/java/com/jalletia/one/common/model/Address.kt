package com.jalletia.one.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A postal address of a user or an account. */
@Keep
@Parcelize
data class Address(
    val unitNo: String? = null,
    val extendedAddress: String? = null,
    val streetAddress: String? = null,
    val city: String? = null,
    val province: String? = null,
    val postalCode: String? = null,
    val country: String? = null
) : Parcelable {
    /** The address lines after the unit, blank parts left out. */
    fun toAddressString(separator: String = ", "): String =
        listOf(extendedAddress, streetAddress, city, province, postalCode, country)
            .filterNot { it.isNullOrBlank() }
            .joinToString(separator)
}
