package com.jalletia.one.community.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.community.model.domain.ChatMessage
import com.jalletia.one.community.model.domain.ChatPayload

/**
 * The parcel order is string, long, long, string; the writer and the reader must keep it in step.
 */
@Keep
data class ChatMessageDto(
        val chatToken: String,
        val marketplacePostId: Long,
        val toUserId: Long,
        val message: String): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChatMessageDto> = object : Parcelable.Creator<ChatMessageDto> {
            override fun createFromParcel(source: Parcel): ChatMessageDto = ChatMessageDto(source)
            override fun newArray(size: Int): Array<ChatMessageDto?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readLong(),
            source.readLong(),
            source.readString()!!
    )

    /** The realtime database builds a message node with this and sets the fields by name. */
    constructor() : this("", 0L, 0L, "")

    /**
     * A message node read from the realtime database; [messageId] is its key and [accountId] the
     * current user's id: a message not sent to that user was sent by it.
     */
    fun toDomain(messageId: String, accountId: String): ChatMessage =
        ChatMessage.Content(
            timestamp = messageId.toLongOrNull(),
            payload = ChatPayload(
                marketplacePostId = marketplacePostId,
                fromUserId = if (toUserId.toString() == accountId) null else accountId.toLongOrNull(),
                toUserId = toUserId,
                message = message,
            ).toJson(),
            downloaded = 1,
            chatToken = chatToken,
        )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chatToken)
        dest.writeLong(marketplacePostId)
        dest.writeLong(toUserId)
        dest.writeString(message)
    }
}
