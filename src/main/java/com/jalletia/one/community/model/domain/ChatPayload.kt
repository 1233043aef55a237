/*
 * Holds the details of a marketplace chat message: the post, its category, price and image path,
 * the applicant, sender and recipient, and the text. toJson turns it into a JSON string, which is
 * the form ChatMessage.Content.chatPayload parses back. It is also Parcelable: writeToParcel and
 * CREATOR.createFromParcel walk the same eleven fields in the same order, and each of the four
 * nullable Long ids is preceded by a presence flag.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class ChatPayload(
    val marketplacePostId: Long? = null,
    val marketplacePostTitle: String? = null,
    val postCategory: String? = null,
    val price: String? = null,
    val imageFileFullPath: String? = null,
    val applicantUserId: Long? = null,
    val fromUserId: Long? = null,
    val fromUserFullName: String? = null,
    val toUserId: Long? = null,
    val toUserFullName: String? = null,
    val message: String? = null,
) : Parcelable {
    /**
     * Any Gson exception is swallowed and reported as null, so callers must handle a missing JSON
     * string.
     */
    fun toJson(): String? {
        return try {
            Gson().toJson(this@ChatPayload)
        } catch (e: Exception) {
            null
        }
    }

    override fun toString(): String {
        return "ChatPayload(marketplacePostId=$marketplacePostId, marketplacePostTitle=$marketplacePostTitle, postCategory=$postCategory, price=$price, imageFileFullPath=$imageFileFullPath, applicantUserId=$applicantUserId, fromUserId=$fromUserId, fromUserFullName=$fromUserFullName, toUserId=$toUserId, toUserFullName=$toUserFullName, message=$message)"
    }

    // Nullable longs are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For marketplacePostId = 42 this writes int 1 then long 42; for null it writes only int
        // 0, so the reader must test the flag before reading a long.
        if (marketplacePostId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(marketplacePostId)
        }
        // Strings need no flag because Parcel.writeString accepts null and readString returns it.
        parcel.writeString(marketplacePostTitle)
        parcel.writeString(postCategory)
        parcel.writeString(price)
        parcel.writeString(imageFileFullPath)
        if (applicantUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(applicantUserId)
        }
        if (fromUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(fromUserId)
        }
        parcel.writeString(fromUserFullName)
        if (toUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(toUserId)
        }
        parcel.writeString(toUserFullName)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatPayload> = object : Parcelable.Creator<ChatPayload> {
            // Arguments are evaluated top to bottom, matching the order in writeToParcel;
            // reordering any read would shift every later field.
            override fun createFromParcel(parcel: Parcel): ChatPayload {
                return ChatPayload(
                    marketplacePostId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    marketplacePostTitle = parcel.readString(),
                    postCategory = parcel.readString(),
                    price = parcel.readString(),
                    imageFileFullPath = parcel.readString(),
                    applicantUserId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    fromUserId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    fromUserFullName = parcel.readString(),
                    toUserId = if (parcel.readInt() != 0) parcel.readLong() else null,
                    toUserFullName = parcel.readString(),
                    message = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ChatPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
