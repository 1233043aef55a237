/*
 * Enum with two constants, APPLICATION and INSTANCE; @Keep keeps it intact under code shrinking.
 */
package com.jalletia.one.obtavo.model

import androidx.annotation.Keep

@Keep
enum class SpInfoType {
    APPLICATION,
    INSTANCE
}
