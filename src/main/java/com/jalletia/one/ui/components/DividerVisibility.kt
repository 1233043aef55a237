/*
 * Three divider visibility choices, which @Keep preserves through code shrinking.
 */
package com.jalletia.one.ui.components

import androidx.annotation.Keep

@Keep
enum class DividerVisibility {
    WHEN_NOT_ANCHORED,
    ALWAYS,
    NEVER
}
