/*
 * Serializable route carrying a dialog's message; SerialName fixes the serialized name
 * independently of this class's location.
 */
package com.jalletia.one.view.fragment.community.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment.Routes.ServerErrorDialogRoute")
data class ServerErrorDialogRoute(
    val message: String,
)
