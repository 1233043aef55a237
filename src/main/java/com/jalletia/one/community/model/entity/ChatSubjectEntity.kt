/*
 * Holds the summary of one chat conversation, such as its post, correspondent and last message,
 * with every value nullable apart from the chat token, and compares, hashes and prints by all
 * twelve values.
 */
package com.jalletia.one.community.model.entity

class ChatSubjectEntity(
        val chatToken: String,
        val postId: Long?,
        val subject: String?,
        val imageFileFullPath: String?,
        val corespondent: String?,
        val corespondentId: Long?,
        val lastMessageTimestamp: Long?,
        val lastMessage: String?,
        val isRead: Boolean?,
        val postCategory: String?,
        val applicantUserId: Long?,
        val price: String?
) {
    /**
     * Builds an instance with every value except chatToken set to null, for code that needs a
     * no-argument constructor.
     */
    constructor() : this(
            "",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
    )

    /**
     * Two subjects are equal only when all twelve fields match; a field that is null on one side
     * and set on the other makes them differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatSubjectEntity) return false

        if (chatToken != other.chatToken) return false
        if (postId != other.postId) return false
        if (subject != other.subject) return false
        if (imageFileFullPath != other.imageFileFullPath) return false
        if (corespondent != other.corespondent) return false
        if (corespondentId != other.corespondentId) return false
        if (lastMessageTimestamp != other.lastMessageTimestamp) return false
        if (lastMessage != other.lastMessage) return false
        // isRead is a nullable Boolean, so null, false and true count as three distinct values
        // here.
        if (isRead != other.isRead) return false
        if (postCategory != other.postCategory) return false
        if (applicantUserId != other.applicantUserId) return false
        if (price != other.price) return false

        return true
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 at each step with Int overflow
     * wrapping, and uses 0 for a null field, so a null still shifts the later products.
     */
    override fun hashCode(): Int {
        var result = chatToken.hashCode()
        result = 31 * result + (postId?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (imageFileFullPath?.hashCode() ?: 0)
        result = 31 * result + (corespondent?.hashCode() ?: 0)
        result = 31 * result + (corespondentId?.hashCode() ?: 0)
        result = 31 * result + (lastMessageTimestamp?.hashCode() ?: 0)
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        result = 31 * result + (isRead?.hashCode() ?: 0)
        result = 31 * result + (postCategory?.hashCode() ?: 0)
        result = 31 * result + (applicantUserId?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field by name, printing a null field as the text null.
     */
    override fun toString(): String {
        return "ChatSubjectEntity(chatToken=$chatToken, postId=$postId, subject=$subject, imageFileFullPath=$imageFileFullPath, corespondent=$corespondent, corespondentId=$corespondentId, lastMessageTimestamp=$lastMessageTimestamp, lastMessage=$lastMessage, isRead=$isRead, postCategory=$postCategory, applicantUserId=$applicantUserId, price=$price)"
    }
}
