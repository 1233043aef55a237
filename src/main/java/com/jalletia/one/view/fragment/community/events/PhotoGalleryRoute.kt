/*
 * Serializable navigation route carrying a list of photo URLs and a starting index, under a fixed
 * serial name.
 */
package com.jalletia.one.view.fragment.community.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment.Routes.PhotoGalleryRoute")
data class PhotoGalleryRoute(val startingIndex: Int, val photoUrls: List<String>)
