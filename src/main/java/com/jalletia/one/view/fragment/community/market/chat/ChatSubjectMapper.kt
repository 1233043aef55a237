/*
 * Copies twelve fields of a ChatSubject.Content by name into a SubjectDetails, with no conversion
 * or defaults.
 */
package com.jalletia.one.view.fragment.community.market.chat

import com.jalletia.one.community.model.domain.ChatSubject

fun ChatSubject.Content.toChatItem(): SubjectDetails = SubjectDetails(
    postId = postId,
    chatToken = chatToken,
    subject = subject,
    imageFileFullPath = imageFileFullPath,
    corespondent = corespondent,
    corespondentId = corespondentId,
    lastMessageTimestamp = lastMessageTimestamp,
    lastMessage = lastMessage,
    isRead = isRead,
    postCategory = postCategory,
    applicantUserId = applicantUserId,
    price = price,
)
