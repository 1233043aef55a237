/*
 * Holds one row's values for the table named by tableName, with hand-written Parcelable support.
 * writeToParcel and CREATOR must keep the same field order and types.
 */
package com.jalletia.one.obtavo.db.calnolor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CalnoLorInfoDbEntity(
    val id: String,
    val userId: Long,
    val officeCentreId: Long,
    val sortDirection: String,
    val tab: String,
    val jsonData: String?
):Parcelable{
    companion object {
        /**
         * The same constant is passed as a tracked table name in CalnoLorInfoDatabase_Impl,
         * so renaming it changes both places.
         */
        const val tableName = "season_parking_info_db_entity"

        @JvmField
        val CREATOR: Parcelable.Creator<CalnoLorInfoDbEntity> = object : Parcelable.Creator<CalnoLorInfoDbEntity> {
            override fun createFromParcel(parcelIn: Parcel): CalnoLorInfoDbEntity {
                // Reads in writeToParcel's order: one string, two longs, then three strings. The
                // !! calls throw if id, sortDirection or tab arrive as null, while jsonData may
                // stay null.
                return CalnoLorInfoDbEntity(
                    parcelIn.readString()!!,
                    parcelIn.readLong(),
                    parcelIn.readLong(),
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString()
                    )
            }

            override fun newArray(size: Int): Array<CalnoLorInfoDbEntity?> {
                return Array(size) { null }
            }
        }
    }
    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(userId)
        dest.writeLong(officeCentreId)
        dest.writeString(sortDirection)
        dest.writeString(tab)
        dest.writeString(jsonData)
    }
}
