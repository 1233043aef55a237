/*
 * Two kinds of activity list, current and history, which @Keep preserves through code shrinking.
 */
package com.jalletia.one.utils

import androidx.annotation.Keep

@Keep
enum class ActivitiesType {
    CURRENT,
    HISTORY
}
