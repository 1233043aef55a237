/*
 * Casts p1 to String and verifies it through verifyTenantQrCode inside launchOnLifecycle on the
 * fragment.
 */
package activities

import app.util.CoroutineLauncher.launchOnLifecycle

/** Handler for qr scan */
class QrCodeHandler(private val fragment: ActivitiesFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val qr = p1 as String
        fragment.launchOnLifecycle { fragment.accountSwitcher.verifyTenantQrCode(qr) }
    }
}
