/*
 * Holds one notification as received from the backend and passes it between Android components.
 * Gson fills the properties, and @SerializedName maps JSON keys such as "id", "acknowledge" and
 * "systemFile" onto properties with different names. For parcelling, writeToParcel and
 * NotificationParcelCreator must keep the same field order, because a Parcel stores values by
 * position, not by name. The button's link type and the message type are both stored as raw
 * strings and resolved to enum constants through name maps, so unknown strings become null instead
 * of failing.
 */
package com.jalletia.one.notifications.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.system.model.SystemFile

/**
 * Represents notification
 */
@Keep
data class Notification(
    @SerializedName("id")
    val notificationId: Long,
    val uuid: String? = null,
    @SerializedName("acknowledge")
    var isAcknowledged: Boolean = false,
    val subject: String,
    val message: String? = null,
    @SerializedName("pushMessageType")
    val pushMessageType: String? = null,
    @SerializedName("messageType")
    val messageType: String? = null,
    @SerializedName("messageTypeDesc")
    val messageTypeDescription: String? = null,
    @SerializedName("createdDateTimestamp")
    val timestamp: Long? = null,
    @SerializedName("updateDateTimestamp")
    val updateTimestamp: Long? = null,
    val sourceId: Long? = null,
    val sourceUuid: String? = null,
    @SerializedName("systemFile")
    val attachment: SystemFile? = null,
    val userFlagged: Boolean = false,
    val adminFlagged: Boolean = false,
    val buttonLinkType: String? = null,
    val buttonLabel: String? = null,
    val buttonValue: String? = null
) : Parcelable {
    /**
     * Recomputed on every read and not a constructor property, so it is not parcelled and takes no
     * part in equals or copy. The match is exact and case-sensitive: "DEEPLINK" gives DEEPLINK,
     * while "deeplink" or any unlisted value gives null.
     */
    val linkType: Notification.LinkType? get() = buttonLinkType?.let { LinkType.mapName[it] }

    @Keep
    enum class LinkType {
        WEB_LINK_IN_APP,
        WEB_LINK_EXT_BROWSER,
        DEEPLINK,
        EMAIL_ADDRESS,
        PHONE;

        companion object {
            /**
             * Map lookup returns null for an unknown name, whereas valueOf would throw
             * IllegalArgumentException.
             */
            val mapName = entries.associateBy { it.name }
        }
    }
    @Keep
    enum class MessageType {
        UNIT_SUB_USER_REQUEST,
        INVITATION_REGISTRATION,
        VISITOR_ARRIVAL,
        FEEDBACK,
        DOCUMENT,
        ANNOUNCEMENT,
        PASSWORD_EXPIRY_REMINDER,
        BOOKING,
        BOOKING_KEEP_CANCEL,
        BOOKING_PERIOD,
        VEHICLE,
        GYM_MEMBERSHIP_REMINDER,
        PROMOTION_EXPIRY_REMINDER,
        PROMOTION_CLAIM,
        EVENT,
        ACTIVITY_EVENT_SLOT_CONFIRMED,
        ACTIVITY_EVENT_BOOKING,
        OPC_ORDER,
        TABLE_BOOKING_REMINDER,
        THIRD_PARTY_PASS,
        TEMPORARY_PASS,
        FR_PASS,
        PERMANENT_SMART_LOCKER,
        AGILE_SMART_LOCKER,
        VISITOR_SMART_LOCKER,
        ACCESS_REQUEST,
        MARKETPLACE_CHAT,
        SEASON_PARKING,
        SEASON_PARKING_INSTANCE,
        ACTIVITY_EVENT,
        ACTIVITY_EVENT_PARTICIPANT,
        SURVEY;
        companion object {
            @JvmField
            val map = entries.associateBy { it.name }

            /*
             * The names NotificationObserver gives the types whose details button it sets, each
             * the type its button's listener handles: attachments (announcement, document), the
             * booking details (booking), a new booking (booking period), change password
             * (password expiry), season parking (application, instance), marketplace chat, the
             * perk details (promotion claim), the event details (event) and the survey.
             */
            val CAMPAIGN get() = ANNOUNCEMENT
            /**
             * These aliases are getters, not entries, so map has no key for them. For example,
             * map["POLICY"] is null, while POLICY == DOCUMENT is true.
             */
            val POLICY get() = DOCUMENT
            val PARKING_SPACE get() = BOOKING
            val COMMUNITY get() = BOOKING_PERIOD
            val PAYMENT get() = PASSWORD_EXPIRY_REMINDER
            val PROVISIONAL_PERMIT get() = SEASON_PARKING
            val PROVISIONAL_PERMIT_DAILY get() = SEASON_PARKING_INSTANCE
            val MARKETPLACE_CHAT_MESSAGE get() = MARKETPLACE_CHAT
            val MARKETPLACE get() = PROMOTION_CLAIM
            val FORUM get() = EVENT
            val QUESTIONNAIRE get() = SURVEY
        }
    }

    class NotificationParcelCreator : Parcelable.Creator<Notification> {
        /**
         * Reads values in exactly the order writeToParcel writes them. Booleans come back as any
         * non-zero int meaning true. Each nullable long reads its presence flag first, so a flag
         * of 0 gives null and the long is never read.
         */
        override fun createFromParcel(parcel: Parcel): Notification =
            Notification(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readParcelable(Notification::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Field order here is the parcel format. A field added or moved must change at the same
     * position in createFromParcel, or every later value is read from the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(notificationId)
        dest.writeString(uuid)
        dest.writeInt(if (isAcknowledged) 1 else 0)
        dest.writeString(subject)
        dest.writeString(message)
        dest.writeString(pushMessageType)
        dest.writeString(messageType)
        dest.writeString(messageTypeDescription)
        // Nullable longs are written as a presence flag followed by the value
        if (timestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timestamp)
        }
        if (updateTimestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(updateTimestamp)
        }
        if (sourceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(sourceId)
        }
        dest.writeString(sourceUuid)
        // writeParcelable also records the class name, which readParcelable needs to rebuild the
        // SystemFile with the given class loader. A null attachment is written as null and read
        // back as null.
        dest.writeParcelable(attachment, flags)
        dest.writeInt(if (userFlagged) 1 else 0)
        dest.writeInt(if (adminFlagged) 1 else 0)
        dest.writeString(buttonLinkType)
        dest.writeString(buttonLabel)
        dest.writeString(buttonValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = NotificationParcelCreator()
    }
}
