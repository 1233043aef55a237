package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * TnC screen route
 */
@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.TncScreenRoute")
data class TncScreenRoute(
    val name: String?,
    val fullPath: String?,
    val extension: String?
)
