/*
 * Two broadcast kinds; Keep stops shrinking from removing or renaming them.
 */
package com.jalletia.one.obtavo.constants

import androidx.annotation.Keep

@Keep
enum class EbBroadcastType {
    EVACUATE_BUILDING, MEET_GATHERING_POINT
}
