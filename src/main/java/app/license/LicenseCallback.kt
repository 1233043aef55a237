/*
 * Handles the asynchronous /license reply. An HTTP-successful response with a body has its license
 * string written to license.lic in the app's external files directory, replacing any earlier file.
 * A write error sets LICENSE_SAVE_FAIL in the shared status store, and a transport failure sets
 * LICENSE_SERVER_FAIL.
 */
package app.license

import android.content.Context
import com.caldedex.libseeuid.common.MemStore
import com.caldedex.libseeuid.license.DliteStatus
import java.io.File
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class LicenseCallback(private val context: Context) : Callback<LicenseResponse> {

    override fun onResponse(call: Call<LicenseResponse>, response: Response<LicenseResponse>) {
        // Non-2xx replies and empty bodies fall through without touching the file or the shared
        // status.
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body != null) {

                // LICENSE FILE 저장
                val fname = "${context.getExternalFilesDir(null)?.path}/license.lic"
                try {
                    var licenseFile = File(fname)
                    if (licenseFile.exists()) {
                        // The old file is removed first, so a stale license never stays next to
                        // new bytes.
                        licenseFile.delete()
                    }
                    licenseFile.outputStream().use {
                        it.write(body.license.toByteArray())
                    }
                } catch (e: Exception) {
                    // Any exception from the delete or write ends up here, so the license file may
                    // be missing or partly written.
                    MemStore.dliteStore.updateStatus(DliteStatus.LICENSE_SAVE_FAIL)
                }
            }
        }
    }

    override fun onFailure(call: Call<LicenseResponse>, t: Throwable) {
        MemStore.dliteStore.updateStatus(DliteStatus.LICENSE_SERVER_FAIL)
    }
}
