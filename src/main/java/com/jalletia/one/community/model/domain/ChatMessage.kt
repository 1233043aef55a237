/*
 * Models the outcome of reading one chat message as a sealed type: None for nothing, Content for a
 * stored record, and Error for a Firebase DatabaseError. Content keeps its message body as a JSON
 * string and decodes it into ChatPayload on demand. Content is Parcelable, so writeToParcel and
 * CREATOR must handle the fields in the same order.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.DatabaseError
import com.google.gson.Gson

sealed interface ChatMessage {
    @Keep
    object None : ChatMessage

    @Keep
    data class Content(
        val timestamp: Long? = null,
        val payload: String? = null,
        val downloaded: Int? = 0,
        val chatToken: String = ""
    ) : ChatMessage, Parcelable {
        /**
         * Creates a new Gson and parses payload on every access; any parse exception gives null
         * instead of propagating.
         */
        val chatPayload: ChatPayload?
            get() = try {
                Gson().fromJson(payload, ChatPayload::class.java)
            } catch (e: Exception) {
                null
            }

        fun isMessageDownloaded(): Boolean {
            // Null or any value other than 1 counts as not downloaded.
            return downloaded == 1
        }

        override fun toString(): String {
            return "Content(timestamp=$timestamp, payload=$payload, downloaded=$downloaded, chatToken=$chatToken)"
        }

        // Nullable values are written as a presence flag (0/1) followed by the value
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (timestamp == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(timestamp)
            }
            parcel.writeString(payload)
            if (downloaded == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(downloaded)
            }
            parcel.writeString(chatToken)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives Content the static CREATOR field that Android looks
         * up when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                // Reads mirror writeToParcel: flag then timestamp, payload, flag then downloaded,
                // chatToken. The non-null assertion on chatToken holds because it is always
                // written from a non-null property.
                return Content(
                    timestamp = if (parcel.readInt() == 0) null else parcel.readLong(),
                    payload = parcel.readString(),
                    downloaded = if (parcel.readInt() != 0) parcel.readInt() else null,
                    chatToken = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Error(
        val error: DatabaseError
    ) : ChatMessage
}
