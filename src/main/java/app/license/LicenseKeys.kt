/*
 * Reads the downloaded license file, RSA-decrypts it with the configured private key and checks
 * its three underscore-separated fields: API key, device id and a Unix time in seconds. Each
 * failed check writes a status into MemStore.dliteStore, and the method returns that store's
 * current status. NO_ERROR is set only when the key, the device and the time check all pass.
 */
package app.license

import android.content.Context
import android.provider.Settings
import android.util.Base64
import com.caldedex.libseeuid.common.MemStore
import com.caldedex.libseeuid.license.DliteStatus
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher

object LicenseKeys {
    /**
     * The keys below are built when the object is first used, so both PEM strings must already be
     * in MemStore; an unparsable key makes that first access throw.
     */
    private val kp: KeyFactory = KeyFactory.getInstance("RSA")
    private val publicKey: PublicKey = kp.generatePublic(X509EncodedKeySpec(LicenseVerifier.parsePemKey(MemStore.dliteStore.publicKeyPem)))
    private val privateKey: PrivateKey = kp.generatePrivate(PKCS8EncodedKeySpec(LicenseVerifier.parsePemKey(MemStore.dliteStore.privateKeyPem)))
    /**
     * Shared by every call and replaced with a fresh instance on each verification that gets as
     * far as splitting the fields.
     */
    private var licenseStatus : LicenseVerifier.LicenseStatus? = null

    object LicenseVerifier {
        class LicenseStatus {
            var deviceMatched : Boolean = false
            var notExpired : Boolean = false
        }

        /**
         * Removes the BEGIN/END armor lines and all whitespace, then Base64-decodes what is left
         * into the DER bytes the key specs expect.
         */
        fun parsePemKey(keyString: String): ByteArray {
            var originalString = keyString
            originalString = originalString.replace("-----BEGIN (.*)-----".toRegex(), "")
            originalString = originalString.replace("-----END (.*)-----.?".toRegex(), "")
            originalString = originalString.replace("\\s".toRegex(), "")
            return Base64.decode(originalString, Base64.DEFAULT)
        }

        /**
         * The file is read line by line and joined with newlines; Base64.DEFAULT ignores those
         * newlines when decoding.
         */
        fun verifyLicense(context: Context, licensePath: String, apiKey: String) : DliteStatus {
            val text = StringBuilder()
            var br: BufferedReader? = null
            try {
                br = BufferedReader(FileReader(licensePath))
                var line = br.readLine()
                while (line != null) {
                    text.append(line)
                    text.append("\n")
                    line = br.readLine()
                }
            } catch (_: FileNotFoundException) {
                // Reading stops here, and the rest of the method then runs on whatever text was
                // gathered, which may be empty.
                MemStore.dliteStore.updateStatus(DliteStatus.LICENSE_NEED_DOWNLOAD)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    br?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            val issuedTime : Long
            var token : String? = null
            token = text.toString()

            if (token == null || privateKey == null || publicKey == null) {
                return MemStore.dliteStore.status
            }

            var decrypted : String? = null
            try {
                val base64decodedBytes = Base64.decode(token, Base64.DEFAULT)
                val cipher = RsaCipher.cipher
                cipher.init(Cipher.DECRYPT_MODE, privateKey)
                // Any decryption error is printed and leaves decrypted null, which is then
                // reported as LICENSE_NEED_DOWNLOAD.
                decrypted = String(cipher.doFinal(base64decodedBytes))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (decrypted == null) {
                MemStore.dliteStore.updateStatus(DliteStatus.LICENSE_NEED_DOWNLOAD)
                return MemStore.dliteStore.status
            }

            val substrings = decrypted.split('_')
            // For example "k1_d1_100" splits into three parts; any other count returns the
            // previous status unchanged.
            if (substrings.size != 3) {
                return MemStore.dliteStore.status
            }

            val reqApiKey = substrings[0]
            val reqDevice = substrings[1]
            // A non-numeric third field throws NumberFormatException out of this method.
            issuedTime = substrings[2].toLong()

            val date = Date(issuedTime * 1000)
            val formatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val expiryDate = formatter.format(date)
            licenseStatus = LicenseStatus()

            if (apiKey != reqApiKey) {
                // a license issued for another API key is rejected
                licenseStatus!!.deviceMatched = false
                MemStore.dliteStore.updateStatus(DliteStatus.LICENSE_KEY_ERROR)
                return MemStore.dliteStore.status
            }

            val android_id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // ANDROID_ID is hashed into a name-based UUID string, which must equal the device
            // field issued with the license.
            val localDevice = UUID.nameUUIDFromBytes(android_id.toByteArray()).toString()

            if (localDevice == reqDevice) {
                licenseStatus!!.deviceMatched = true
            } else {
                // A device mismatch does not return early, so the time check below can still
                // replace this status with LICENSE_EXPIRED.
                licenseStatus!!.deviceMatched = false
                MemStore.dliteStore.updateStatus(DliteStatus.LICENSE_KEY_ERROR)
            }

            val seconds = System.currentTimeMillis() / 1000
            // The license counts as valid while its time is at or after the current second; with a
            // time of 100 and a current time of 99, notExpired is true.
            if (issuedTime >= seconds) {
                licenseStatus!!.notExpired = true
            } else {
                licenseStatus!!.notExpired = false
                MemStore.dliteStore.updateStatus(DliteStatus.LICENSE_EXPIRED)
            }

            // check
            if (licenseStatus != null) {
                // The status becomes NO_ERROR only when both flags are true; otherwise the last
                // failure status written above is returned.
                if (licenseStatus!!.deviceMatched) {
                    if (licenseStatus!!.notExpired) {
                        MemStore.dliteStore.updateStatus(DliteStatus.NO_ERROR)
                        return MemStore.dliteStore.status
                    }
                }
            }
            return MemStore.dliteStore.status
        }
    }
}
