/*
 * Returns the version that SdkExtensions reports for extension id 1000000.
 */
package telmevan;

import android.os.ext.SdkExtensions;

public final class AdServicesExtensions {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
