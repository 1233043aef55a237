package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The new application form, opened from the list's New Application button.
 */
@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.FormScreenRoute")
object FormScreenRoute
