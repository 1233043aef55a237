package uk

import nfc.NfcCapability

/**
 * NFC (host card emulation) settings of the mobile-keys SDK: whether an unlock notification is
 * shown, and the predicate asked before each NFC opening.
 */
class HceConfig private constructor(
    val enableShowUnlockNotification: Boolean,
    val nfcPredicate: NfcCapability?,
) {
    class Builder {
        private var enableShowUnlockNotification = true
        private var nfcPredicate: NfcCapability? = null

        fun setEnableShowUnlockNotification(enable: Boolean) = apply { enableShowUnlockNotification = enable }

        fun setNfcPredicate(predicate: NfcCapability?) = apply { nfcPredicate = predicate }

        fun build() = HceConfig(enableShowUnlockNotification, nfcPredicate)
    }
}
