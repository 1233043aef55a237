/*
 * Converts chat messages between the stored entity and the domain Content form by copying the
 * timestamp, payload, downloaded flag and chat token. The object forwards to the extension
 * functions, so both forms give the same result.
 */
package app.cart.mapper

import com.jalletia.one.community.model.domain.ChatMessage
import com.jalletia.one.community.model.entity.ChatMessageEntity

/**
 * Mapper functions for ChatMessage entities
 */

fun ChatMessageEntity.toContent(): ChatMessage.Content {
    return ChatMessage.Content(
        timestamp = this.timestamp,
        payload = this.payload,
        downloaded = this.downloaded,
        chatToken = this.chatToken
    )
}

/**
 * The timestamp argument wins over the content's own. If both are null, the entity stores 0, so
 * toEntity() on content whose timestamp is null yields timestamp 0L.
 */
fun ChatMessage.Content.toEntity(timestamp: Long? = null): ChatMessageEntity {
    return ChatMessageEntity(
        timestamp = timestamp ?: this.timestamp ?: 0L,
        payload = this.payload,
        chatToken = this.chatToken,
        downloaded = this.downloaded
    )
}

/** The callers' ChatMessageMapper.toContent/toEntity form of the mappers above. */
object ChatMessageMapper {
    fun toContent(entity: ChatMessageEntity): ChatMessage.Content = entity.toContent()

    fun toEntity(content: ChatMessage.Content, timestamp: Long?): ChatMessageEntity = content.toEntity(timestamp)
}
