/*
 * Argument-free serializable route; being a data object, only one instance exists.
 */
package com.jalletia.one.view.fragment.community.events

import kotlinx.serialization.Serializable

@Serializable data object TimeslotDetailsScreenRoute
