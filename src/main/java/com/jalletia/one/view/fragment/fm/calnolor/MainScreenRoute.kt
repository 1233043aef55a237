package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The season parking list, the first screen of the nav graph.
 */
@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.MainScreenRoute")
object MainScreenRoute
