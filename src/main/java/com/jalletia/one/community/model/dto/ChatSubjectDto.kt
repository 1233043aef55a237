package com.jalletia.one.community.model.dto

import androidx.annotation.Keep
import com.jalletia.one.community.model.domain.ChatSubject

/**
 * A chat subject node of the realtime database. The database builds it with the no-argument
 * constructor and sets the fields by name, so every field is a var with a default.
 */
@Keep
data class ChatSubjectDto(
    var postId: Long? = null,
    var subject: String? = null,
    var imageFileFullPath: String? = null,
    var corespondent: String? = null,
    var corespondentId: Long? = null,
    var lastMessageTimestamp: Long? = null,
    var lastMessage: String? = null,
    var isRead: Boolean? = null,
    var postCategory: String? = null,
    var applicantUserId: Long? = null,
    var price: String? = null,
) {
    /** The node's key is the chat token. */
    fun toDomain(chatToken: String): ChatSubject =
        ChatSubject.Content(
            postId, chatToken, subject, imageFileFullPath, corespondent, corespondentId,
            lastMessageTimestamp, lastMessage, isRead, postCategory, applicantUserId, price,
        )
}
