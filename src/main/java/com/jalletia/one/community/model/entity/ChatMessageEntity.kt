/*
 * Holds one chat message as plain values and gives it equality, hashing and a text form over all
 * four fields, written by hand rather than generated by a data class.
 */
package com.jalletia.one.community.model.entity

class ChatMessageEntity(
    val timestamp: Long,
    val payload: String?,
    val chatToken: String,
    val downloaded: Int?
) {
    /**
     * No-argument constructor for code that must create an instance without values; timestamp and
     * downloaded start at 0 and payload at null.
     */
    constructor(): this(
            0,
            null,
            "",
            0,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageEntity) return false

        if (timestamp != other.timestamp) return false
        if (payload != other.payload) return false
        if (downloaded != other.downloaded) return false
        if (chatToken != other.chatToken) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal messages hash alike; timestamp
     * 5, null payload and downloaded 1 give 31*(31*5+0)+1 = 4806 before the token's hash is folded
     * in.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + (downloaded?.hashCode() ?: 0)
        result = 31 * result + chatToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatMessageEntity(timestamp=$timestamp, payload=$payload, downloaded=$downloaded, chatToken=$chatToken)"
    }
}
