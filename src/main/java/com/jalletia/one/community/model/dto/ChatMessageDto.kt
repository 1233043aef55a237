package com.jalletia.one.community.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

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

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chatToken)
        dest.writeLong(marketplacePostId)
        dest.writeLong(toUserId)
        dest.writeString(message)
    }
}
