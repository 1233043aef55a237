/*
 * Builds the domain Content form of a chat subject from its stored entity, and the object forwards
 * to that extension for callers using the ChatSubjectMapper form.
 */
package app.cart.mapper

import com.jalletia.one.community.model.domain.ChatSubject
import com.jalletia.one.community.model.entity.ChatSubjectEntity

/**
 * Mapper functions for ChatSubject entities
 */

fun ChatSubjectEntity.toContent(): ChatSubject.Content {
    // All twelve fields are copied one to one under the same names. None is defaulted or
    // converted, so each entity field's type must fit its Content counterpart.
    return ChatSubject.Content(
        postId = this.postId,
        chatToken = this.chatToken,
        subject = this.subject,
        imageFileFullPath = this.imageFileFullPath,
        corespondent = this.corespondent,
        corespondentId = this.corespondentId,
        lastMessageTimestamp = this.lastMessageTimestamp,
        lastMessage = this.lastMessage,
        isRead = this.isRead,
        postCategory = this.postCategory,
        applicantUserId = this.applicantUserId,
        price = this.price
    )
}

/** The callers' ChatSubjectMapper.toContent form of the mapper above. */
object ChatSubjectMapper {
    fun toContent(entity: ChatSubjectEntity): ChatSubject.Content = entity.toContent()
}
