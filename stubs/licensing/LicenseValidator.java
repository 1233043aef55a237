// Stand-in for the face-liveness SDK's licence check (not served), written from its caller. It
// stays in force: without a licence key and app key it refuses, and a key is never made here.
package licensing;

import android.content.Context;

import com.caldedex.libseeuid.common.MemStore;
import com.caldedex.libseeuid.license.DliteStatus;

import java.io.File;

import app.license.LicenseKeys;

public final class LicenseValidator {
    private LicenseValidator() {
    }

    /** NO_ERROR only for a stored licence issued to this device and app key and not expired. */
    public static DliteStatus validate(Context context, String licenseKey, String appKey) {
        DliteStatus status;
        if (context == null || licenseKey == null || licenseKey.isEmpty() || appKey == null || appKey.isEmpty()) {
            status = DliteStatus.LICENSE_KEY_ERROR;
        } else {
            File licence = new File(context.getExternalFilesDir(null), "license.lic");
            if (!licence.exists()) {
                status = DliteStatus.LICENSE_NEED_DOWNLOAD;
            } else {
                try {
                    status = LicenseKeys.LicenseVerifier.INSTANCE.verifyLicense(context, licence.getPath(), appKey);
                } catch (Throwable t) {
                    status = DliteStatus.LICENSE_INVALID;
                }
            }
        }
        MemStore.Companion.getDliteStore().updateStatus(status);
        return status;
    }
}
