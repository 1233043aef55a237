package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Terminate application screen route
 */
@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.TerminateApplicationScreenRoute")
data class TerminateApplicationScreenRoute(
    val applicationId: Long,
    val startDate: String,
    val endDate: String
)
