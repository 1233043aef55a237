/*
 * Serializable route holding one flag, with SerialName pinning its encoded type name to a fixed
 * string.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.DetailsScreenRoute")
internal data class DetailsScreenRoute(
    val isHistory: Boolean
)
