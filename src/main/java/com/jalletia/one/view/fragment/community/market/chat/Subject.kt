package com.jalletia.one.view.fragment.community.market.chat

/**
 * Represents essential details of a chat subject.
 *
 * @property postId The identifier of the post associated with this chat subject, if applicable.
 * @property chatToken A token string for the chat subject.
 * @property subject The textual title or summary of the chat subject.
 * @property imageFileFullPath The optional full file path to an image associated with the subject.
 * @property corespondent The name of the other party in the chat.
 * @property corespondentId The identifier of the other party in the chat.
 * @property lastMessageTimestamp The timestamp of the last message in this chat subject.
 * @property lastMessage The content of the last message in this chat subject.
 * @property isRead Whether the subject has been read.
 * @property postCategory The category of the post associated with this chat subject.
 * @property applicantUserId The identifier of the user who applied for the post.
 * @property price The price associated with the post.
 */
data class Subject(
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
    val price: String? = null
)
