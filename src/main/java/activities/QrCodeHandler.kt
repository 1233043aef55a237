package activities

import app.util.CoroutineLauncher

/** Handler for qr scan */
class QrCodeHandler(private val fragment: AccountSwitchFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // p1 must be a non-null String, else the cast throws before any launch.
        val qr = p1 as String
        CoroutineLauncher.launchOnLifecycle(
            fragment, block = AccountSwitchCoroutine(fragment, qr)
        )
    }
}
