package nfc

/** Asked before each NFC (host card emulation) opening whether one may be attempted now. */
fun interface NfcCapability {
    fun attemptNfc(): Boolean
}
