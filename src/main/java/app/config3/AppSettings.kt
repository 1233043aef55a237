package app.config3

import app.di.AppConstants
import app.files.FileIndex
import java.util.Locale

class AppSettings : FileIndex {

    /**
     * Locale.US keeps the id in ASCII digits whatever the device locale is.
     */
    override fun lookupName(officeCentreId: Long) =
        "https://api-office.example/api/" +
                String.format(
                    Locale.US,
                    "office-centres/%d/hid-passes/activation",
                    officeCentreId
                )

    override fun isOnline() = AppConstants.ENABLED_FLAG

    override fun isWritable() = AppConstants.DISABLED_FLAG

    override fun listNames(): Array<String> = AppConstants.CERTIFICATE_PINS
}
