package com.jalletia.one.community.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.system.model.SystemFile
import kotlinx.parcelize.Parcelize

/**
 * The marketplace settings of an office centre: its community guideline document and the message
 * shown to a blacklisted user.
 */
@Keep
@Parcelize
data class MarketplaceSettings(
    val id: Long,
    val communityGuidelineFile: SystemFile? = null,
    val blacklistContactMessage: String? = null,
) : Parcelable
