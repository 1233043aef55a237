/*
 * Holds one community event as parsed from JSON by Gson and lets it travel between Android
 * components as a Parcelable. Gson fills the constructor properties, and SerializedName maps keys
 * such as referenceNo, eventStartTime and tc to the property names used here. Every property is
 * nullable and defaults to null. writeToParcel and CREATOR.createFromParcel form a pair that must
 * handle exactly the same fields, in the same order and with the same encoding, because a Parcel
 * stores no field names. The LinkType enum and the linkType and linkUrl properties turn the raw
 * button link strings into a typed choice and the URL to open.
 */
package com.jalletia.one.community.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.common.model.ExtensionLinks
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.system.model.SystemFile

/**
 * Keep stops code shrinking from removing or renaming the properties that Gson fills by reflection
 * and that the serialized names refer to.
 */
@Keep
data class EventInfo(
        val id: Long? = null,
        val uuid: String? = null,
        val officeCentre: OfficeCentreInfo? = null,
        @SerializedName("referenceNo") val referenceNumber: String? = null,
        val bannerImageFilePaths: List<String>? = null,
        val bannerImageFiles: List<SystemFile>? = null,
        val name: String? = null,
        val location: String? = null,
        val eventStartDate: String? = null,
        val eventEndDate: String? = null,
        val publishStartDate: String? = null,
        val publishEndDate: String? = null,
        @SerializedName("eventStartTime") val startTime: String? = null,
        @SerializedName("eventEndTime") val endTime: String? = null,
        val websiteUrl: String? = null,
        val registrationUrl: String? = null,
        val mapUrl: String? = null,
        val description: String? = null,
        @SerializedName ("tc") val termsAndConditions: String? = null,
        val tags: List<String>? = null,
        val enableRegistrationLimit: Boolean? = null,
        val registrationLimitPerUser: Int? = null,
        val status: String? = null ,
        val statusLabel: String? = null,
        val price: Float? = null,
        val priceWithCurrency: String? = null,
        val tagline: String? = null,
        val eventPeriod: String? = null,
        val eventTimeSlot: String? = null,
        val type: String? = null,
        val typeLabel: String? = null,
        val buttonText: String? = null,
        val buttonLinkType: String? = null,
        val buttonLinkUrl: String? = null,
        val buttonLinkUrl2: String? = null,
        val isLimitedEvent: Boolean? = null,
        val activityEventExtLink: ExtensionLinks? = null,
        val shareUrl: String? = null,
        val eventStartDateTimestamp: Long? = null,
        val eventEndDateTimestamp: Long? = null,
        val videoLinkUrl: String? = null,
        val isMultipleLocation: Boolean? = null,
        val isTbcEventPeriod: Boolean? = null,
        val isTbcEventTimeSlot: Boolean? = null,
        val isMultipleEventTimeSlot: Boolean? = null,
        val isMobileNumberRequired: Boolean? = null,
        val isPinned: Boolean? = null
): Parcelable {

    // Looks up buttonLinkType by exact, case-sensitive enum name, so "DEEPLINK" gives DEEPLINK
    // while "deeplink", an unknown value or null gives null; in those null cases linkUrl falls
    // back to buttonLinkUrl.
    val linkType : LinkType?
        get() = LinkType.mapName[buttonLinkType]

    // Deep links keep their target in the second URL field
    val linkUrl : String?
        get() = linkType.let { if(it == LinkType.DEEPLINK) buttonLinkUrl2 else buttonLinkUrl }
    // CREATOR is a JvmField so that it is a static field on EventInfo, which Android needs to find
    // it when rebuilding an instance from a Parcel.
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<EventInfo> {
            // Reads fields in the same order writeToParcel wrote them. Any difference in order or
            // encoding shifts every later read onto the wrong bytes. Each nullable number or
            // Boolean starts with a presence int, and a Boolean value is then one int where any
            // non-zero means true. Strings and string lists come back as null by themselves.
            override fun createFromParcel(parcel: Parcel) = EventInfo(
                    id = if(parcel.readInt() == 0) null else parcel.readLong(),
                    uuid = parcel.readString(),
                    officeCentre = parcel.readParcelable(EventInfo::class.java.classLoader),
                    referenceNumber = parcel.readString(),
                    bannerImageFilePaths = parcel.createStringArrayList(),
                    bannerImageFiles = if(parcel.readInt() == 0) null else ArrayList<SystemFile?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(EventInfo::class.java.classLoader)) } } as List<SystemFile>,
                    name = parcel.readString(),
                    location = parcel.readString(),
                    eventStartDate = parcel.readString(),
                    eventEndDate = parcel.readString(),
                    publishStartDate = parcel.readString(),
                    publishEndDate = parcel.readString(),
                    startTime = parcel.readString(),
                    endTime = parcel.readString(),
                    websiteUrl = parcel.readString(),
                    registrationUrl = parcel.readString(),
                    mapUrl = parcel.readString(),
                    description = parcel.readString(),
                    termsAndConditions = parcel.readString(),
                    tags = parcel.createStringArrayList(),
                    enableRegistrationLimit = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    registrationLimitPerUser = if(parcel.readInt() == 0) null else parcel.readInt(),
                    status = parcel.readString(),
                    statusLabel = parcel.readString(),
                    price = if(parcel.readInt() == 0) null else parcel.readFloat(),
                    priceWithCurrency = parcel.readString(),
                    tagline = parcel.readString(),
                    eventPeriod = parcel.readString(),
                    eventTimeSlot = parcel.readString(),
                    type = parcel.readString(),
                    typeLabel = parcel.readString(),
                    buttonText = parcel.readString(),
                    buttonLinkType = parcel.readString(),
                    buttonLinkUrl = parcel.readString(),
                    buttonLinkUrl2 = parcel.readString(),
                    isLimitedEvent = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    activityEventExtLink = if(parcel.readInt() == 0) null else ExtensionLinks.CREATOR.createFromParcel(parcel),
                    shareUrl = parcel.readString(),
                    eventStartDateTimestamp = if(parcel.readInt() == 0) null else parcel.readLong(),
                    eventEndDateTimestamp = if(parcel.readInt() == 0) null else parcel.readLong(),
                    videoLinkUrl = parcel.readString(),
                    isMultipleLocation = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isTbcEventPeriod = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isTbcEventTimeSlot = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isMultipleEventTimeSlot = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isMobileNumberRequired = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isPinned = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            // Gives an array of the requested size with every slot null; the Parcelable machinery
            // fills it.
            override fun newArray(size: Int) = arrayOfNulls<EventInfo>(size)
        }

        /**
         * An instance with every property null, shared through the companion; its linkUrl resolves
         * to buttonLinkUrl, which is also null.
         */
        @JvmField val NA = EventInfo()
    }

    // Constant names must match the incoming buttonLinkType strings exactly, because the lookup in
    // mapName uses the enum name as its key.
    @Keep
    enum class LinkType {
        WEB_LINK_IN_APP,
        WEB_LINK_EXT_BROWSER,
        DEEPLINK,
        EMAIL_ADDRESS,
        PHONE;

        companion object {
            /**
             * Built once, when the companion is first used, as a map from each constant's name to
             * the constant.
             */
            internal val mapName = LinkType.values().associateBy { it.name }
        }
    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // An id of 42 is written as int 1 and then long 42; a null id is written as a single int 0
        // with nothing after it.
        with(id) { if(this == null) writeInt(0) else { writeInt(1); writeLong(this) }}
        writeString(uuid)
        // writeParcelable records a null marker or the class name before the data, so officeCentre
        // needs no separate presence int; readParcelable reads it back with this class's class
        // loader.
        writeParcelable(officeCentre, flags)
        writeString(referenceNumber)
        // writeStringList handles null by itself, and createStringArrayList on the read side
        // returns null for it.
        writeStringList(bannerImageFilePaths)
        // Layout is a presence int, then the count, then one parcelable per item. A list of two
        // files writes 1, 2 and the two items, an empty list writes 1, 0, and a null list writes
        // only 0.
        bannerImageFiles?.let { list ->
            writeInt(1)
            list.size.let { size ->
                writeInt(size)
                list.forEach { writeParcelable(it, flags) }
            }
        } ?: writeInt(0)
        writeString(name)
        writeString(location)
        writeString(eventStartDate)
        writeString(eventEndDate)
        writeString(publishStartDate)
        writeString(publishEndDate)
        writeString(startTime)
        writeString(endTime)
        writeString(websiteUrl)
        writeString(registrationUrl)
        writeString(mapUrl)
        writeString(description)
        writeString(termsAndConditions)
        writeStringList(tags)
        // Nullable Booleans take two ints when present: true gives 1, 1, false gives 1, 0, and
        // null gives a single 0. The reader tells them apart by that first int.
        with(enableRegistrationLimit) { if(this == null) writeInt(0) else { writeInt(1); writeInt(if (this) 1 else 0) }}
        // A limit of 3 is written as 1 then 3, so the value 0 can still be told apart from null.
        with(registrationLimitPerUser) { if(this == null) writeInt(0) else { writeInt(1); writeInt(this) }}
        writeString(status)
        writeString(statusLabel)
        // The presence int lets a price of 0.0 be told apart from a missing price.
        with(price) { if(this == null) writeInt(0) else { writeInt(1); writeFloat(this) }}
        writeString(priceWithCurrency)
        writeString(tagline)
        writeString(eventPeriod)
        writeString(eventTimeSlot)
        writeString(type)
        writeString(typeLabel)
        writeString(buttonText)
        writeString(buttonLinkType)
        writeString(buttonLinkUrl)
        writeString(buttonLinkUrl2)
        with(isLimitedEvent) { if(this == null) writeInt(0) else { writeInt(1); writeInt(if (this) 1 else 0) }}
        // The link object is written straight through its own writeToParcel with no class name.
        // That is why it needs the presence int and why the reader calls ExtensionLinks.CREATOR
        // directly instead of readParcelable.
        with(activityEventExtLink) { if(this == null) writeInt(0) else { writeInt(1); this.writeToParcel(dest, flags) }}
        writeString(shareUrl)
        // Timestamps use the same presence-int-then-long layout as id; the two are written as
        // separate entries.
        with(eventStartDateTimestamp) { if(this == null) writeInt(0) else { writeInt(1); writeLong(this) }}
        with(eventEndDateTimestamp) { if(this == null) writeInt(0) else { writeInt(1); writeLong(this) }}
        writeString(videoLinkUrl)
        with(isMultipleLocation) { if(this == null) writeInt(0) else { writeInt(1); writeInt(if (this) 1 else 0) }}
        with(isTbcEventPeriod) { if(this == null) writeInt(0) else { writeInt(1); writeInt(if (this) 1 else 0) }}
        with(isTbcEventTimeSlot) { if(this == null) writeInt(0) else { writeInt(1); writeInt(if (this) 1 else 0) }}
        with(isMultipleEventTimeSlot) { if(this == null) writeInt(0) else { writeInt(1); writeInt(if (this) 1 else 0) }}
        with(isMobileNumberRequired) { if(this == null) writeInt(0) else { writeInt(1); writeInt(if (this) 1 else 0) }}
        // This is the last value written. A new field must be appended here and read at the same
        // position at the end of createFromParcel.
        with(isPinned) { if(this == null) writeInt(0) else { writeInt(1); writeInt(if (this) 1 else 0) }}
    }

    // Zero means the parcel holds no file descriptors that need special handling.
    override fun describeContents() = 0

    // Lists the constructor properties under their Kotlin names, such as referenceNumber and
    // termsAndConditions, not the JSON keys. The derived linkType and linkUrl are left out.
    override fun toString() = "EventInfo(id=$id, uuid=$uuid, officeCentre=$officeCentre, referenceNumber=$referenceNumber, bannerImageFilePaths=$bannerImageFilePaths, bannerImageFiles=$bannerImageFiles, name=$name, location=$location, eventStartDate=$eventStartDate, eventEndDate=$eventEndDate, publishStartDate=$publishStartDate, publishEndDate=$publishEndDate, startTime=$startTime, endTime=$endTime, websiteUrl=$websiteUrl, registrationUrl=$registrationUrl, mapUrl=$mapUrl, description=$description, termsAndConditions=$termsAndConditions, tags=$tags, enableRegistrationLimit=$enableRegistrationLimit, registrationLimitPerUser=$registrationLimitPerUser, status=$status, statusLabel=$statusLabel, price=$price, priceWithCurrency=$priceWithCurrency, tagline=$tagline, eventPeriod=$eventPeriod, eventTimeSlot=$eventTimeSlot, type=$type, typeLabel=$typeLabel, buttonText=$buttonText, buttonLinkType=$buttonLinkType, buttonLinkUrl=$buttonLinkUrl, buttonLinkUrl2=$buttonLinkUrl2, isLimitedEvent=$isLimitedEvent, activityEventExtLink=$activityEventExtLink, shareUrl=$shareUrl, eventStartDateTimestamp=$eventStartDateTimestamp, eventEndDateTimestamp=$eventEndDateTimestamp, videoLinkUrl=$videoLinkUrl, isMultipleLocation=$isMultipleLocation, isTbcEventPeriod=$isTbcEventPeriod, isTbcEventTimeSlot=$isTbcEventTimeSlot, isMultipleEventTimeSlot=$isMultipleEventTimeSlot, isMobileNumberRequired=$isMobileNumberRequired, isPinned=$isPinned)"
}
