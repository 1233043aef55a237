/*
 * Two scheduling kinds: ad hoc or recurring, protected by Keep.
 */
package com.jalletia.one.obtavo.constants

import androidx.annotation.Keep

@Keep
enum class ElreRelType {
    AD_HOC_ON,
    RECURRING
}
