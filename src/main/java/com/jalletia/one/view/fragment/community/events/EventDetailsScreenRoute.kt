package com.jalletia.one.view.fragment.community.events

import kotlinx.serialization.Serializable

/**
 * Argument-free route. It is the EVENT start destination and the target after an alert is
 * dismissed.
 */
@Serializable
data object EventDetailsScreenRoute
