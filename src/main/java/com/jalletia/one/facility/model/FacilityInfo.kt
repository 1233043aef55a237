/*
 * Holds one facility record that Gson fills from JSON and that Android passes between components
 * as a Parcelable. The "id", "fromTime" and "toTime" keys are renamed to facilityId, availableFrom
 * and availableTill. writeToParcel and CREATOR.createFromParcel must visit the fields in the same
 * order and with the same null-flag scheme, so adding, removing or reordering a field means
 * editing both in step. getAvailableTillDateObj joins a caller-supplied day with the availableTill
 * clock text to build a Date. NOT_AVAILABLE is a shared placeholder instance.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.security.crypto.DateFormatter
import com.google.gson.annotations.SerializedName
import com.jalletia.one.system.model.SystemFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, which Gson's
 * reflection relies on.
 */
@Keep
data class FacilityInfo(
    @SerializedName("id")
    val facilityId: Long? = null,
    val uuid: String? = null,
    val facilityName: String? = null,
    val facilityFloorDisplayName: String? = null,
    val facilityFloorShortDisplayName: String? = null,
    val facilityDescription: String? = null,
    val description: String? = null,

    val facilityCategory: FacilityCategory? = null,
    val capacity: Long? = null,
    val equipments: List<EquipmentInfo>? = null,
    val imageFile: SystemFile? = null,
    val floorPlanFile: SystemFile? = null,
    val location: String? = null,
    val tags: List<Tag>? = null,
    val facilityAddress: String? = null,
    val bookingWindow: Long? = null,
    @SerializedName("fromTime")
    val availableFrom: String? = null,
    @SerializedName("toTime")
    val availableTill: String? = null,
    val facilityImageFile: String? = null,
    val usageFee: String? = null,
    val deposit: String? = null,
    val isAvailable: Boolean? = null,
    val type: String? = null,
    val typeLabel: String? = null,
    val baseRate: Double? = null,
    val tcFile: SystemFile? = null,
    val minDurationPerSession: Long? = null,
    val maxDurationPerSession: Long? = null,
    val timeSlotDuration: Long? = null
) : Parcelable {

    /**
     * Builds text such as "<day>, 06:30 PM" and parses it, so an availableTill of "06:30 PM"
     * yields the given day at 18:30. Empty, null or unparseable availableTill all yield the
     * current time instead.
     */
    fun getAvailableTillDateObj(date: Date): Date {
        // Only an empty string returns early. A null availableTill goes on to build text ending in
        // "null", which fails to parse and is caught below.
        if (availableTill?.isEmpty() == true) {
            return Date()
        }
        // The day part is formatted with Locale.US so that its month abbreviation matches the
        // US-locale parser below, whatever the device locale is.
        val dateStr = "${DateFormatter.format("dd MMM yyyy", date,
            Locale.US)}, $availableTill"
        // The hh:mm a pattern is a 12-hour clock with an AM/PM marker, so availableTill must be
        // written in that form to parse.
        return try {
            val parsed =
                SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).parse(
                    dateStr
                )
            // Covers parse returning null, which falls back to the current time like the catch
            // branch.
            parsed ?: Date()
        } catch (e: Exception) {
            Date()
        }
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (facilityId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(facilityId)
        }
        // writeString records null itself, so String fields need no presence flag. readString
        // restores the null on the reading side.
        dest.writeString(uuid)
        dest.writeString(facilityName)
        dest.writeString(facilityFloorDisplayName)
        dest.writeString(facilityFloorShortDisplayName)
        dest.writeString(facilityDescription)
        dest.writeString(description)
        if (facilityCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline rather than with writeParcelable, so no class name goes into the
            // parcel. The reader must therefore call FacilityCategory.CREATOR directly.
            facilityCategory.writeToParcel(dest, flags)
        }
        if (capacity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(capacity)
        }
        if (equipments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The element count precedes the items so that the reader knows how many EquipmentInfo
            // entries to read back.
            dest.writeInt(equipments.size)
            for (equipment in equipments) {
                equipment.writeToParcel(dest, flags)
            }
        }
        // writeParcelable stores the class name and handles null on its own, so these SystemFile
        // fields carry no presence flag. They are read back with readParcelable.
        dest.writeParcelable(imageFile, flags)
        dest.writeParcelable(floorPlanFile, flags)
        dest.writeString(location)
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(dest, flags)
            }
        }
        dest.writeString(facilityAddress)
        if (bookingWindow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(bookingWindow)
        }
        dest.writeString(availableFrom)
        dest.writeString(availableTill)
        dest.writeString(facilityImageFile)
        dest.writeString(usageFee)
        dest.writeString(deposit)
        if (isAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // After the presence flag, the Boolean is stored as an int 1 or 0, which keeps its
            // three states: null, true and false.
            dest.writeInt(if (isAvailable) 1 else 0)
        }
        dest.writeString(type)
        dest.writeString(typeLabel)
        if (baseRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(baseRate)
        }
        dest.writeParcelable(tcFile, flags)
        if (minDurationPerSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(minDurationPerSession)
        }
        if (maxDurationPerSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(maxDurationPerSession)
        }
        // timeSlotDuration is the last field written. createFromParcel must also end with it, or
        // later reads would be misaligned.
        if (timeSlotDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timeSlotDuration)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {

        /**
         * A placeholder with facilityId -1, an empty name, capacity 0 and a blank category; every
         * other field is null. JvmField exposes it to Java as a static field. Because this is a
         * data class, a == check against it compares all fields, not identity.
         */
        @JvmField
        val NOT_AVAILABLE = FacilityInfo(
            facilityId = -1,
            facilityName = "",
            facilityCategory = FacilityCategory(0L, "", null, null, false),
            capacity = 0
        )

        /**
         * Android looks up a static field named CREATOR to rebuild the object, which is why
         * JvmField is needed here.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FacilityInfo> = object : Parcelable.Creator<FacilityInfo> {

            override fun createFromParcel(parcel: Parcel): FacilityInfo {
                // Reads the presence flag first, then the value only when the flag is non-zero,
                // mirroring the write order exactly.
                val facilityId = if (parcel.readInt() == 0) null else parcel.readLong()
                val uuid = parcel.readString()
                val facilityName = parcel.readString()
                val facilityFloorDisplayName = parcel.readString()
                val facilityFloorShortDisplayName = parcel.readString()
                val facilityDescription = parcel.readString()
                val description = parcel.readString()
                val facilityCategory =
                    if (parcel.readInt() == 0) null else FacilityCategory.CREATOR.createFromParcel(parcel)
                val capacity = if (parcel.readInt() == 0) null else parcel.readLong()
                val equipments: ArrayList<EquipmentInfo>?
                if (parcel.readInt() == 0) {
                    equipments = null
                } else {
                    // Reads the count written before the items and presizes the list to it, then
                    // reads that many inline entries.
                    val size = parcel.readInt()
                    equipments = ArrayList(size)
                    for (i in 0 until size) {
                        equipments.add(EquipmentInfo.CREATOR.createFromParcel(parcel))
                    }
                }
                // FacilityInfo's class loader is used to resolve the SystemFile class name that
                // writeParcelable stored.
                val imageFile = parcel.readParcelable<SystemFile>(FacilityInfo::class.java.classLoader)
                val floorPlanFile = parcel.readParcelable<SystemFile>(FacilityInfo::class.java.classLoader)
                val location = parcel.readString()
                val tags: ArrayList<Tag>?
                if (parcel.readInt() == 0) {
                    tags = null
                } else {
                    val size = parcel.readInt()
                    tags = ArrayList(size)
                    for (i in 0 until size) {
                        tags.add(Tag.CREATOR.createFromParcel(parcel))
                    }
                }
                val facilityAddress = parcel.readString()
                val bookingWindow = if (parcel.readInt() == 0) null else parcel.readLong()
                val availableFrom = parcel.readString()
                val availableTill = parcel.readString()
                val facilityImageFile = parcel.readString()
                val usageFee = parcel.readString()
                val deposit = parcel.readString()
                // Consumes two ints: the presence flag, then the 1 or 0 value, where any non-zero
                // value reads as true.
                val isAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val type = parcel.readString()
                val typeLabel = parcel.readString()
                val baseRate = if (parcel.readInt() == 0) null else parcel.readDouble()
                val tcFile = parcel.readParcelable<SystemFile>(FacilityInfo::class.java.classLoader)
                val minDurationPerSession = if (parcel.readInt() == 0) null else parcel.readLong()
                val maxDurationPerSession = if (parcel.readInt() == 0) null else parcel.readLong()
                val timeSlotDuration = if (parcel.readInt() == 0) null else parcel.readLong()
                // Arguments are positional, so they must follow the primary constructor's
                // declaration order. Two neighbouring String fields swapped here would compile but
                // silently exchange their values.
                return FacilityInfo(
                    facilityId,
                    uuid,
                    facilityName,
                    facilityFloorDisplayName,
                    facilityFloorShortDisplayName,
                    facilityDescription,
                    description,
                    facilityCategory,
                    capacity,
                    equipments,
                    imageFile,
                    floorPlanFile,
                    location,
                    tags,
                    facilityAddress,
                    bookingWindow,
                    availableFrom,
                    availableTill,
                    facilityImageFile,
                    usageFee,
                    deposit,
                    isAvailable,
                    type,
                    typeLabel,
                    baseRate,
                    tcFile,
                    minDurationPerSession,
                    maxDurationPerSession,
                    timeSlotDuration
                )
            }

            // Supplies a typed array of nulls of the requested size for Parcel's array reading.
            override fun newArray(size: Int): Array<FacilityInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
