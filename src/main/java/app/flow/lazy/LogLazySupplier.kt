/*
 * Uses the same payload-and-kind dispatch as the other suppliers. Kinds 0 and 1 build log strings,
 * kind 2 refreshes a MobileAccessFragment's building and company names, and any other kind shows a
 * PopupMenu.
 */
package app.flow.lazy

import androidx.appcompat.widget.PopupMenu
import app.cyneza.ui2.MobileAccessFragment

class LogLazySupplier(private val payload: Any?, private val kind: Int) : () -> Any? {
    override fun invoke() = when (kind) {
        0 -> {
            val resp = payload as retrofit2.Response<*>
            "getSmartDeviceInfo: result = $resp"
        }
        1 -> {
            val frag = payload as com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment
            val transactionScreenshot = frag.selectedUriState.value
            "UploadScreenshotScreen: transactionScreenshot = $transactionScreenshot"
        }
        2 -> {
            val frag = payload as MobileAccessFragment
            frag.logger.debug { "onViewCreated: setCurrCompletionCallback()" }
            frag.updateBuildingName()
            // This is the reverse of LogLazyMessage's last branch: the current account's
            // companyName wins, the profile's company is the fallback, and an empty string is used
            // when both are null.
            var company = frag.accountSwitcher.findCurrentAccount()?.companyName
            if (company == null) {
                company = frag.userProfileViewModelHolder.value.repository.getUserProfile()?.company ?: ""
            }
            frag.setCompanyName(company)
        }
        else -> {
            val widget = payload as PopupMenu
            widget.show()
            Unit
        }
    }
}
