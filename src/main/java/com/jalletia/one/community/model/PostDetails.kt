package com.jalletia.one.community.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.system.model.SystemFile
import kotlinx.parcelize.Parcelize

/**
 * A marketplace post (listing). Every field but the id defaults to null, so a post known only by
 * its id is PostDetails(id).
 */
@Keep
@Parcelize
data class PostDetails(
    val id: Long,
    val uuid: String? = null,
    val title: String? = null,
    val description: String? = null,
    val price: String? = null,
    val postCategory: String? = null,
    val postCategoryLabel: String? = null,
    val itemCondition: String? = null,
    val itemConditionLabel: String? = null,
    val status: String? = null,
    val statusLabel: String? = null,
    val applicantUserId: Long? = null,
    val applicantUserFullName: String? = null,
    val submittedDate: String? = null,
    val submittedByUserFullName: String? = null,
    val soldDate: String? = null,
    val removedReasonForApp: String? = null,
    val officeCentre: OfficeCentreInfo? = null,
    val imageFiles: List<SystemFile>? = null,
) : Parcelable
