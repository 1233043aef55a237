/*
 * Returns the version that SdkExtensions reports for extension id 31.
 */
package telmevan;

import android.os.ext.SdkExtensions;

public final class Sdk31Extensions {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
