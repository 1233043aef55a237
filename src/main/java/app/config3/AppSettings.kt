package app.config3

import app.BuildConfig
import app.di.AppConstants
import app.files.FileIndex
import java.util.Locale

class AppSettings : FileIndex {

    /**
     * Locale.US keeps the id in ASCII digits whatever the device locale is.
     */
    override fun lookupName(officeCentreId: Long) =
        BuildConfig.HID_API_BASE_URL +
                String.format(
                    Locale.US,
                    "office-centres/%d/hid-passes/activation",
                    officeCentreId
                )

    override fun showsBuildingName() = AppConstants.FLAG_ENABLED

    override fun showsCompanyLogo() = AppConstants.FLAG_DISABLED

    override fun listNames(): Array<String> = AppConstants.CERTIFICATE_PINS

    companion object {
        /** The settings in force (ChatStateSetter reads it): AppSettings holds no state, so a new one is the current one. */
        val current: AppSettings get() = AppSettings()
    }
}
