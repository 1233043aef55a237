package com.jalletia.one.view.fragment.community.market.chat

import androidx.annotation.Keep

/**
 * One chat of the marketplace chat list: the post it is about, the other party and the last
 * message. The list composables read it under the names of the list row (title, userName,
 * imageUrl, timestamp, id, sortKey).
 */
@Keep
data class SubjectDetails(
    val postId: Long? = null,
    val chatToken: String = "",
    val subject: String? = null,
    val imageFileFullPath: String? = null,
    val corespondent: String? = null,
    val corespondentId: Long? = null,
    val lastMessageTimestamp: Long? = null,
    val lastMessage: String? = null,
    val isRead: Boolean? = null,
    val postCategory: String? = null,
    val applicantUserId: Long? = null,
    val price: String? = null,
) {
    val id: Long? get() = postId
    val title: String? get() = subject
    val userName: String? get() = corespondent
    val imageUrl: String? get() = imageFileFullPath
    val timestamp: Long? get() = lastMessageTimestamp
    val sortKey: Long? get() = lastMessageTimestamp
}

/** The chat list row. */
typealias ChatListItem = SubjectDetails

/** The chat list row, as the list composables name it. */
typealias ChatSubject2 = SubjectDetails
