/*
 * Loads the mobile keys; when at least one exists, it stops any running scan and then starts
 * connections on the main dispatcher. It starts the NFC (HCE) connection, and also the reader
 * connection if every Bluetooth permission is granted. The result is a bit mask: 1 for NFC
 * started, 2 for reader started, 0 when there are no keys or nothing started.
 */
package app.connection

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.jalletia.mobileaccess.MobileAccessManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MobileKeyLoader(val mobileAccess: MobileAccessManager2, val context: Context) {

    suspend fun loadKeys(): Int {
        // A failure to list keys is treated like an empty list, so the method returns 0.
        val list = try {
            mobileAccess.getMobileKeys().listMobileKeys()
        } catch (ex: Exception) {
            null
        }

        MainDispatch.logger.debug { "collectAllCredentials listMobileKeys: $list" }
        if (list.isNullOrEmpty()) {
            MainDispatch.logger.debug { "setBtScanningErrorMessage" }
            return 0
        }

        // The stop runs first and suspends until it finishes on the main thread, before any new
        // connection starts.
        MainDispatch.runOnMainThread(mobileAccess)

        return withContext(Dispatchers.Main) {
            MainDispatch.logger.debug { "setBtScanningUISpinner" }
            MainDispatch.logger.debug { "setBtScanningMessage" }
            val nfcResult = try {
                mobileAccess.startHceConnection(context)
                1 // OPENING FROM NFC INITIATED
            } catch (e: Exception) {
                MainDispatch.logger.warn(e) { ">>>>>>>>>>>>>>>>>>>>>> Cannot initialize NFC reader connection" }
                0 // COULD NOT INITIALIZE NFC
            }

            // Android 12 (S) and later check the three runtime Bluetooth permissions. Earlier
            // versions check fine location instead.
            val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(
                    "android.permission.BLUETOOTH_ADVERTISE",
                    "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.BLUETOOTH_SCAN",
                )
            } else {
                listOf("android.permission.ACCESS_FINE_LOCATION")
            }

            // all requires every permission; a single denial skips the reader start.
            val isPermissionGranted = requiredPermissions.map { perm ->
                context.checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED
            }.all { it }

            MainDispatch.logger.debug {
                ">>>>>BT Permission Check !!!!! isPermissionGranted: $isPermissionGranted"
            }
            val btResult = if (isPermissionGranted) {
                MainDispatch.logger.debug { "setBtScanningStartMessage" }
                try {
                    mobileAccess.startReaderConnection(context)
                    2 // OPENING FROM READER INITIATED
                } catch (e2: Exception) {
                    MainDispatch.logger.warn(e2) { "Mobile keys reader connection service failed" }
                    0
                }
            } else {
                MainDispatch.logger.warn { "********** BT Permission not granted. Skipping BT ScanStart **********" }
                0
            }

            // Example: NFC started with permission denied gives 1 or 0 = 1; both started gives 1
            // or 2 = 3.
            nfcResult or btResult
        }
    }
}
