/*
 * Serializable navigation route carrying an application id and an end date. SerialName fixes its
 * encoded type name whatever the class's package.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.CancelApplicationScreenRoute")
internal data class CancelApplicationScreenRoute(
    val applicationId: Long,
    val endDate: String
)
