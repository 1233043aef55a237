/*
 * Handles a multiple-permission result: if all are granted it launches photoLauncher with the
 * camera temp Uri, otherwise it shows an error snackbar.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import app.shared2.CameraUris
import res.StringResIds

class PermissionResultHandler(
    private val fragment: CalnoLorFragment,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(permissions: Map<String, Boolean>) {
        // An empty map counts as granted.
        val granted = permissions.values.all { it }
        if (granted) {
            // A null temp Uri launches nothing and shows no snackbar.
            CameraUris.cameraTempUri?.let { fragment.photoLauncher.launch(it) }
        } else {
            fragment.getMainActivity()?.showSnackbar(StringResIds.permission_denied, isError = true)
        }
    }
}
