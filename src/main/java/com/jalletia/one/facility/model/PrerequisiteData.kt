package com.jalletia.one.facility.model

import androidx.annotation.Keep

/** The choices a booking search offers, as the backend lists them. */
@Keep
data class PrerequisiteData(
    val locations: List<Location>? = null
) {
    @Keep
    data class Location(
        val code: String? = null,
        val label: String? = null
    )
}
