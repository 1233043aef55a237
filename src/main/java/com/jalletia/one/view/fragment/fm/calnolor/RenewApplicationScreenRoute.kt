package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The renewal of the season parking in ScreenData.renewApplicationScreenRoute, opened from its details' Renew.
 */
@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.RenewApplicationScreenRoute")
object RenewApplicationScreenRoute
