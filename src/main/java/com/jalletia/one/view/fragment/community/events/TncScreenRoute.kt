/*
 * Serializable route carrying nullable terms text; SerialName fixes the serialized name
 * independently of its location.
 */
package com.jalletia.one.view.fragment.community.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment.Routes.TncScreenRoute")
data class TncScreenRoute(
    val tncText: String?,
)
