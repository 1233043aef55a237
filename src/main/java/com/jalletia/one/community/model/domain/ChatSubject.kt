/*
 * Models the result of loading a chat summary as one of three cases: Content holding the chat's
 * fields, None, or Error wrapping a Firebase DatabaseError. Content can be passed through a
 * Parcel. Its writeToParcel and its Parcel constructor must handle the fields in the same order
 * and shape, so any field change has to be made in both places.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.DatabaseError

interface ChatSubject {

    @Keep
    data class Content(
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
    ): ChatSubject, Parcelable {

        /**
         * Rebuilds a Content by reading fields in exactly the order writeToParcel writes them.
         * Each nullable number first reads a presence int, where 0 means null, and only then reads
         * its value. The chatToken read is asserted non-null because the writer always writes that
         * non-null String.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.run {
                // The presence flag comes before the value: postId 42 becomes int 1 then long 42,
                // while null becomes just 0, so the reader knows whether a long follows.
                if (postId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(postId)
                }
                writeString(chatToken)
                writeString(subject)
                writeString(imageFileFullPath)
                writeString(corespondent)
                if (corespondentId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(corespondentId)
                }
                if (lastMessageTimestamp == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(lastMessageTimestamp)
                }
                writeString(lastMessage)
                // When present, isRead takes two ints, the flag 1 then 1 or 0 for true or false,
                // so true, false and null all stay distinct.
                if (isRead == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (isRead) 1 else 0)
                }
                writeString(postCategory)
                if (applicantUserId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(applicantUserId)
                }
                writeString(price)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android's Parcelable machinery uses this creator to rebuild single Content values and
         * arrays from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                return Content(parcel)
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }

    object None : ChatSubject {}

    @Keep
    data class Error(
        val error: DatabaseError
    ) : ChatSubject
}
