package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The change of vehicle of the season parking in ScreenData.changeVehicleScreenRoute, opened from its details.
 */
@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.ChangeVehicleScreenRoute")
object ChangeVehicleScreenRoute
