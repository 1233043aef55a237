/*
 * Two broadcast states; Keep stops shrinking from removing or renaming them.
 */
package com.jalletia.one.obtavo.constants

import androidx.annotation.Keep

@Keep
enum class EbBroadcastStatus {
    ONGOING, HISTORY
}
