/*
 * Declares a serializable singleton navigation route that carries no arguments.
 */
package com.jalletia.one.view.fragment.community.events

import kotlinx.serialization.Serializable

@Serializable
data object PrivacyPolicyScreenRoute
