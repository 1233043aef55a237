/*
 * Route to the photo gallery with photo URLs as strings, serialized under the fixed nested Routes
 * name.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.PhotoGalleryRoute")
data class PhotoGalleryRoute(
    val photoUrls: List<String>,
)
