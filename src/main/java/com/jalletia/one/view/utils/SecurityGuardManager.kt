/*
 * Works out which screen lock the device offers, shows a biometric or device-credential prompt,
 * and encrypts or decrypts JSON payloads with a keystore key under one fixed alias. authenticate
 * first calls checkSecurityType, then builds an encrypt or decrypt cipher through CipherManager,
 * wraps the caller's lambda in BiometricAuthCallback and starts a BiometricPrompt hosted by the
 * activity. encryptData and decryptData convert between a JsonObject and Gson text around the same
 * cipher calls. Every place that builds a cipher deletes the key and retries once if the keystore
 * reports it permanently invalidated, so data sealed under the deleted key cannot be recovered.
 */
package com.jalletia.one.view.utils

import android.app.KeyguardManager
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.files.FileIndex
import app.security.crypto.CipherManager
import app.security.crypto.CipherTextWrapper
import res.StringResIds
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import java.security.InvalidAlgorithmParameterException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

class SecurityGuardManager(
    activity: FragmentActivity,
    private val cryptographyManager: CipherManager,
    buildConfigWrapper: FileIndex,
) {

    /**
     * The activity is used for BiometricManager, the keyguard service and string lookups, and as
     * the prompt host, which BiometricPrompt requires to be a FragmentActivity.
     */
    private val activity: FragmentActivity = activity

    /**
     * This is public so BiometricAuthCallback logs through the same logger.
     */
    val promptHandler: KLogger = KotlinLogging.logger {}

    /**
     * Every encrypt and decrypt cipher in this class uses this alias, so a stored payload can only
     * be decrypted while the key under this alias still exists.
     */
    private val keyAlias = "com.jalletia.one.splabradorSECRET_KEY2"

    // check if the device has biometrics or device credential enabled.
    fun checkSecurityType(): SecurityType {
        // 15: BIOMETRIC_STRONG; 0: BIOMETRIC_SUCCESS; 11: BIOMETRIC_ERROR_NONE_ENROLLED
        val biometricStatus = when (val status = BiometricManager.from(activity).canAuthenticate(15)) {
            // This branch is reached only when canAuthenticate reports success; the probe below
            // can still turn that into 11, so the device is reported as not enrolled.
            0 -> {
                // A key that needs user authentication can't be set up while no biometric is enrolled.
                try {
                    // The probe uses an alias other than keyAlias and calls only init, never
                    // generateKey, so no key is written under either alias.
                    val keyGenSpec =
                        KeyGenParameterSpec.Builder(
                            "com.jalletia.commonSECRET_KEY",
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                        )
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            // Acts as the size in bits of the generated key
                            .setKeySize(256)
                            .setUserAuthenticationRequired(true)
                            .build()

                    // init checks the spec against the keystore and throws
                    // InvalidAlgorithmParameterException in the no-enrollment case described
                    // above.
                    KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES,
                        "AndroidKeyStore",
                    ).init(keyGenSpec)

                    0
                } catch (invalidAlgorithmException: InvalidAlgorithmParameterException) {
                    // 11 leads to BIOMETRIC_NOT_ENROLLED below, the same as when canAuthenticate
                    // returns it directly.
                    11
                } catch (exception: Exception) {
                    // fail silently as is most likely auth error
                    0
                }
            }

            else -> status
        }

        promptHandler.debug { "Biometric status: $biometricStatus" }

        // Any status other than 0 or 11 falls back to whether the device has a secure lock. A
        // secure lock gives KEYGUARD_ENABLED, so a credential prompt is still possible; no secure
        // lock gives DEVICE_NOT_SECURE.
        return when (biometricStatus) {
            0 -> SecurityType.BIOMETRIC_ENABLED
            11 -> SecurityType.BIOMETRIC_NOT_ENROLLED
            else -> if ((activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure) {
                SecurityType.KEYGUARD_ENABLED
            } else {
                SecurityType.DEVICE_NOT_SECURE
            }
        }
    }

    /**
     * This runs the full probe again on every call; nothing is cached.
     */
    fun getSecurityType(): SecurityType = checkSecurityType()

    /**
     * with callback fo login result
     */
    fun authenticate(
        cipherTextWrapper: CipherTextWrapper,
        biometricOnly: Boolean,
        promptReason: PromptReason,
        biometricPromptResult: (LoginPromptResult) -> Unit,
    ) {
        // The caller gets a result only through biometricPromptResult. It arrives later through
        // BiometricAuthCallback once a prompt starts, or at once as AUTHENTICATION_ERROR when no
        // prompt can be shown.
        when (checkSecurityType()) {
            SecurityType.BIOMETRIC_ENABLED, SecurityType.KEYGUARD_ENABLED -> {
                // log promptType
                promptHandler.debug { "biometricOnly: $biometricOnly" }
                promptHandler.debug { "promptReason: $promptReason" }

                // DECRYPTION needs the stored IV from cipherTextWrapper. ENCRYPTION ignores the
                // wrapper and asks for a fresh encrypt cipher.
                val cipher = when (promptReason) {
                    PromptReason.DECRYPTION -> createDecryptCipher(cipherTextWrapper, biometricOnly)
                    else -> {
                        try {
                            cryptographyManager.getEncryptCipher(keyAlias, biometricOnly)
                        } catch (exception: KeyPermanentlyInvalidatedException) {
                            promptHandler.warn(exception) { "Encryption key permanently invalidated" }
                            // Deleting the invalidated key lets the second getEncryptCipher call
                            // work under the same alias; if that call throws again, the exception
                            // reaches the caller.
                            cryptographyManager.deleteKey(keyAlias)
                            cryptographyManager.getEncryptCipher(keyAlias, biometricOnly)
                        }
                    }
                }

                // A fresh callback is bound to this manager so its events log through
                // promptHandler.
                val biometricAuthCallback = BiometricAuthCallback(this, biometricPromptResult)

                // Prompt bound to the activity, with results on the main executor
                val mainExecutor = ContextCompat.getMainExecutor(activity)
                val secureBiometricPrompt = BiometricPrompt(activity, mainExecutor, biometricAuthCallback)

                // There are three prompt layouts. Biometric-only decryption offers the
                // app-password button, and biometric-only encryption offers cancel. The keyguard
                // layout sets allowed authenticators instead of a negative button, because the
                // library rejects a negative button when device credential is allowed.
                val promptInfo = if (biometricOnly) {
                    if (promptReason == PromptReason.DECRYPTION) {
                        val title = activity.getString(StringResIds.biometric_prompt_title)
                        val subtitle = activity.getString(StringResIds.biometric_prompt_subtitle)
                        val negativeButtonText = activity.getString(StringResIds.biometric_prompt_use_app_password)
                        BiometricPrompt.PromptInfo.Builder()
                            .setTitle(title)
                            .setSubtitle(subtitle)
                            .setConfirmationRequired(false)
                            .setNegativeButtonText(negativeButtonText)
                            .build()
                    } else {
                        val title = activity.getString(StringResIds.biometric_prompt_title)
                        val subtitle = activity.getString(StringResIds.biometric_prompt_subtitle)
                        val negativeButtonText = activity.getString(StringResIds.biometric_prompt_cancel)
                        BiometricPrompt.PromptInfo.Builder()
                            .setTitle(title)
                            .setSubtitle(subtitle)
                            .setConfirmationRequired(false)
                            .setNegativeButtonText(negativeButtonText)
                            .build()
                    }
                } else {
                    val title = activity.getString(StringResIds.keyguard_prompt_title)
                    val subtitle = activity.getString(StringResIds.keyguard_prompt_subtitle)
                    BiometricPrompt.PromptInfo.Builder()
                        .setTitle(title)
                        .setSubtitle(subtitle)
                        .setConfirmationRequired(false)
                        // DEVICE_CREDENTIAL or BIOMETRIC_WEAK
                        .setAllowedAuthenticators(33023)
                        .build()
                }

                // biometric prompt result
                try {
                    // Only the biometric-only path binds the cipher as a CryptoObject; the
                    // keyguard path starts without one, so its success result holds no unlocked
                    // cipher.
                    if (biometricOnly) {
                        try {
                            secureBiometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
                        } catch (e: IllegalArgumentException) {
                            promptHandler.error(e) { "Authentication with crypto object failed" }
                            // After the CryptoObject is rejected with IllegalArgumentException,
                            // the prompt is shown again without it, so a success from this retry
                            // carries no usable cipher.
                            secureBiometricPrompt.authenticate(promptInfo)
                        }
                    } else {
                        secureBiometricPrompt.authenticate(promptInfo)
                    }
                } catch (e: IllegalStateException) {
                    // -1 marks a prompt that threw IllegalStateException while starting, and the
                    // exception message is passed on as errorString.
                    biometricPromptResult(
                        LoginPromptResult(
                            LoginPromptStatus.AUTHENTICATION_ERROR,
                            -1,
                            e.message,
                            null,
                        ),
                    )
                }
            }

            SecurityType.BIOMETRIC_NOT_ENROLLED -> {
                // -2 (no enrollment) and -3 (any other state without a usable lock) share the same
                // text, so callers must check errorCode to tell them apart.
                biometricPromptResult(
                    LoginPromptResult(
                        LoginPromptStatus.AUTHENTICATION_ERROR,
                        -2,
                        "Biometrics not available!",
                        null,
                    ),
                )
            }

            else -> {
                biometricPromptResult(
                    LoginPromptResult(
                        LoginPromptStatus.AUTHENTICATION_ERROR,
                        -3,
                        "Biometrics not available!",
                        null,
                    ),
                )
            }
        }
    }

    /**
     * The cipher is built from the wrapper's IV under keyAlias. On permanent invalidation the key
     * is deleted and the call is made once more; that second call cannot reach the deleted key, so
     * the wrapper's old ciphertext stays unreadable.
     */
    fun createDecryptCipher(cipherTextWrapper: CipherTextWrapper, biometricOnly: Boolean): Cipher {
        return try {
            cryptographyManager.getDecryptCipher(
                biometricOnly,
                cipherTextWrapper.initializationVector,
                keyAlias,
            )
        } catch (exception: KeyPermanentlyInvalidatedException) {
            promptHandler.warn(exception) { "Decryption key permanently invalidated" }
            cryptographyManager.deleteKey(keyAlias)
            cryptographyManager.getDecryptCipher(
                biometricOnly,
                cipherTextWrapper.initializationVector,
                keyAlias,
            )
        }
    }

    /**
     * Runs without any prompt: it builds the cipher, decrypts the wrapper's ciphertext and parses
     * the plaintext as a JSON object. Gson parse errors on malformed text reach the caller.
     */
    fun decryptData(data: CipherTextWrapper, biometricOnly: Boolean): JsonObject {
        val gson = Gson()
        val ciphertext = data.ciphertext
        val cipher = createDecryptCipher(data, biometricOnly)
        return gson.fromJson(
            cryptographyManager.decrypt(cipher, ciphertext),
            JsonObject::class.java,
        )
    }

    /**
     * This is the reverse of decryptData: the Gson text of data is encrypted with a fresh cipher
     * for keyAlias. The returned wrapper supplies the ciphertext and initializationVector that
     * decryptData reads later.
     */
    fun encryptData(data: JsonObject, biometricOnly: Boolean): CipherTextWrapper {
        return cryptographyManager.encrypt(
            Gson().toJson(data),
            try {
                cryptographyManager.getEncryptCipher(keyAlias, biometricOnly)
            } catch (exception: KeyPermanentlyInvalidatedException) {
                promptHandler.warn(exception) { "Encryption key permanently invalidated" }
                cryptographyManager.deleteKey(keyAlias)
                cryptographyManager.getEncryptCipher(keyAlias, biometricOnly)
            },
        )
    }

    /**
     * The positional order is status, errorCode, errorString, authenticationResult. authenticate
     * passes arguments in this order, while BiometricAuthCallback passes them by name.
     */
    data class LoginPromptResult(
        val status: LoginPromptStatus,
        val errorCode: Int?,
        val errorString: CharSequence?,
        val authenticationResult: BiometricPrompt.AuthenticationResult?,
    )

    @Keep
    enum class LoginPromptStatus {
        /**
         * FAILED is a single rejected attempt while the prompt may stay open. ERROR means the
         * prompt ended with an error or could not be shown.
         */
        AUTHENTICATION_SUCCEEDED,
        AUTHENTICATION_FAILED,
        AUTHENTICATION_ERROR,
    }

    @Keep
    enum class PromptReason {
        /**
         * ENCRYPTION is the only other value, so authenticate's else branch handles it.
         */
        ENCRYPTION,
        DECRYPTION,
    }

    @Keep
    enum class SecurityType {
        BIOMETRIC_ENABLED,
        BIOMETRIC_NOT_ENROLLED,

        /**
         * KEYGUARD_ENABLED still lets authenticate show a prompt. Only BIOMETRIC_NOT_ENROLLED and
         * DEVICE_NOT_SECURE produce an error result with no prompt.
         */
        KEYGUARD_ENABLED,
        DEVICE_NOT_SECURE,
    }
}
