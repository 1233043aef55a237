/*
 * Payment type choices; @Keep preserves the constant names through code shrinking.
 */
package com.jalletia.one.view.fragment.fm.calnolor.components

import androidx.annotation.Keep

@Keep
enum class PaymentType {
    DUAL_MODE,
    ONLINE,
    PAYNOW_BANK_TRANSFER
}
