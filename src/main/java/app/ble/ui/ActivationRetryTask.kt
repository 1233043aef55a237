/*
 * Runnable that retries card activation on the activation dialog.
 */
package app.ble.ui

import com.jalletia.mobileaccess.MobileAccessActivationFragment

class ActivationRetryTask(val dialog: MobileAccessActivationFragment) : Runnable {
    override fun run() {
        // Read when the task runs rather than when it is posted, so the latest value is used.
        val seosId2 = MobileAccessActivationFragment.getSeosId2()
        dialog.activateCard(dialog.invitationCode, seosId2)
    }
}
