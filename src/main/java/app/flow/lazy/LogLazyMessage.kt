/*
 * Picks a deferred log message or a fragment action by kind. Kinds 0 to 2 format the payload into
 * a string, and any other kind sets the company name on a MobileAccessFragment.
 */
package app.flow.lazy

import app.cyneza.ui2.MobileAccessFragment
import com.jalletia.one.facility.model.SmartDevicesRtdbInfo
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import retrofit2.Response

class LogLazyMessage(private val payload: Any?, private val kind: Int) : () -> Any? {
    override fun invoke() = when (kind) {
        0 -> {
            val info = payload as SmartDevicesRtdbInfo
            "getSmartDeviceInfo: collectLatest: info = $info"
        }
        1 -> {
            val info = payload as CalnoLorInfo2
            "UploadScreenshotScreen: info = $info"
        }
        2 -> {
            val response = payload as Response<*>
            "onNewToken: body = ${response.body()}"
        }
        else -> {
            val frag = payload as MobileAccessFragment
            frag.logger.debug { "getCredentials" }
            // The profile's company takes priority, the current account's companyName is used only
            // when that is null, and an empty string is used when both are missing.
            var company = frag.userProfileViewModelHolder.value.repository.getUserProfile()?.company
            if (company == null) {
                company = frag.accountSwitcher.findCurrentAccount()?.companyName ?: ""
            }
            frag.setCompanyName(company)
        }
    }
}
