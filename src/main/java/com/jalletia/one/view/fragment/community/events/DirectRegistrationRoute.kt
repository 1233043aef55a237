/*
 * Serializable route data that records whether the mobile-number sheet triggered it and which
 * registration type applies, stamped with the time it was constructed.
 */
package com.jalletia.one.view.fragment.community.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
@SerialName("com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment.Routes.DirectRegistrationRoute")
internal data class DirectRegistrationRoute(
    val triggeredByMobileNumberSheet: Boolean,
    val registrationType: CommunityEventDetailsFragment.RegistrationType,
    override val timestamp: Long = Date().time,
) : Timestamped
