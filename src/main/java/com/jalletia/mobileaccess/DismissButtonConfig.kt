/*
 * Holds optional text and colors for a dismiss button, where null leaves that value unset, and is
 * parcelable.
 */
package com.jalletia.mobileaccess

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

@Parcelize
data class DismissButtonConfig(
    val text: String? = null,
    @ColorInt val textColor: Int? = null,
    @ColorInt val backgroundTint: Int? = null
): Parcelable
