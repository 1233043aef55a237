/*
 * Suspending step that asks the fragment's account switcher to verify the given tenant QR code. It
 * passes two callbacks, each of which invokes a LogLazyMessage or LogLazySupplier created once per
 * run call from the same fragment.
 */
package app.cyneza.ui2

import app.flow.lazy.LogLazyMessage
import app.flow.lazy.LogLazySupplier
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate

internal class SwitchAccountCoroutine(
    private val fragment: MobileAccessFragment,
    private val tenantCode: String
) {
    internal suspend fun run() {
        val accountSwitcher: AccountSwitcherDelegate = fragment.accountSwitcher
        val messageCallback = LogLazyMessage(fragment, 3)
        val supplierCallback = LogLazySupplier(fragment, 2)
        accountSwitcher.verifyTenantQrCode(
            tenantCode,
            { messageCallback() },
            { supplierCallback() }
        )
    }
}
