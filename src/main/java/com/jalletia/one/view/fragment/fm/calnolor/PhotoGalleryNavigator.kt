/*
 * Opens the photo gallery showing only the given Uri, passed as a one-element list holding its
 * string.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import android.net.Uri

class PhotoGalleryNavigator(
    private val navController: androidx.navigation.NavController,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        navController.navigate(PhotoGalleryRoute(photoUrls = listOf(uri.toString())))
    }
}
