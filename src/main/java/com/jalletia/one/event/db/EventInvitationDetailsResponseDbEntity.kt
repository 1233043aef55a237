/*
 * Room row for invitation details that is also Parcelable, so it can be passed between Android
 * components. writeToParcel writes the five fields in declaration order, and CREATOR reads them
 * back in that same order.
 */
package com.jalletia.one.event.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name comes from the companion constant, whose value matches the name the database
 * tracks and clears.
 */
@Entity(tableName = EventInvitationDetailsResponseDbEntity.tableName)
@Keep
data class EventInvitationDetailsResponseDbEntity(
    @PrimaryKey val id: String,
    val userUuid: String,
    val officeCentreUuid: String,
    val searchStatus: String,
    val jsonData: String?
) : Parcelable {
    companion object {
        const val tableName = "event_invitation_details_response_db_entity"

        @JvmField val CREATOR: Parcelable.Creator<EventInvitationDetailsResponseDbEntity> = object : Parcelable.Creator<EventInvitationDetailsResponseDbEntity> {
            override fun createFromParcel(parcel: Parcel): EventInvitationDetailsResponseDbEntity {
                // The !! asserts hold for parcels from writeToParcel, which writes non-null
                // strings for the first four fields; only jsonData may come back null.
                return EventInvitationDetailsResponseDbEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EventInvitationDetailsResponseDbEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must mirror createFromParcel exactly, or fields would be assigned to the
     * wrong properties without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userUuid)
        dest.writeString(officeCentreUuid)
        dest.writeString(searchStatus)
        dest.writeString(jsonData)
    }
}
