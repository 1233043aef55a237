/*
 * Defines a parcelable wellness entry whose fields are all nullable, with an enum that tags it as
 * one of two item types.
 */
package com.jalletia.one.wellness.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.system.model.SystemFile
import kotlinx.parcelize.Parcelize

@Parcelize
data class WellnessItem(
    val bannerImageFiles: List<SystemFile>?,
    val uuid: String?,
    val title: String?,
    val textLine1: String?,
    val sortOrder: Int?,
    val detailUrl: String?,
    val wellnessItemType: ItemType?,
) : Parcelable {

    @Keep
    enum class ItemType {
        OPEN_SESSION,
        COMMUNITY,
    }
}
