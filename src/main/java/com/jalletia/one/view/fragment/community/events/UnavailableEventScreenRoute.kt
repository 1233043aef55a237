package com.jalletia.one.view.fragment.community.events

import kotlinx.serialization.Serializable

/**
 * Carries no arguments, so one serializable object serves as the route.
 */
@Serializable data object UnavailableEventScreenRoute

/**
 * The unavailable-event route under the name EventDetailsResultHandler navigates to, where its built twin
 * EventStatusHandler navigates to UnavailableEventScreenRoute (an event that is not available, or a failed load
 * of a standalone screen).
 */
typealias ConnectionRetryAction = UnavailableEventScreenRoute
