/*
 * Carries a service request form between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel writes the fields in declaration order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together. Fields whose Parcel calls cannot write null get an int presence flag before
 * their value.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.common.model.ExtensionLinks
import com.jalletia.one.common.model.SystemData

@Keep
data class ServiceRequestForm(
    val id: Long? = null,
    val uuid: String? = null,
    val bannerImageFilePaths: List<String>? = null,
    val bannerImageFiles: List<SystemData>? = null,
    val tags: List<String>? = null,
    val title: String? = null,
    val tagline: String? = null,
    val description: String? = null,
    val serviceRequestFormExtLink: ExtensionLinks? = null,
    val buttonText: String? = null,
    val isAutoApproval: Boolean? = null,
    val commonOptionList: List<CommonOption>? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceRequestForm> = object : Parcelable.Creator<ServiceRequestForm> {
            override fun createFromParcel(parcel: Parcel): ServiceRequestForm = ServiceRequestForm(parcel)

            override fun newArray(size: Int): Array<ServiceRequestForm?> = arrayOfNulls(size)
        }
    }

    // Nullable values are preceded by a presence flag: 0 for null, 1 otherwise.
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readLong(),
        uuid = parcel.readString(),
        bannerImageFilePaths = parcel.createStringArrayList(),
        bannerImageFiles = if (parcel.readInt() == 0) null else {
            // The element count follows the presence flag, matching writeToParcel, and each
            // element is read with its class name through readParcelable, which returns a nullable
            // value.
            val size = parcel.readInt()
            val files = ArrayList<SystemData?>(size)
            for (index in 0 until size) {
                files.add(parcel.readParcelable(ServiceRequestForm::class.java.classLoader))
            }
            files as List<SystemData>
        },
        tags = parcel.createStringArrayList(),
        title = parcel.readString(),
        tagline = parcel.readString(),
        description = parcel.readString(),
        serviceRequestFormExtLink = parcel.readParcelable(ServiceRequestForm::class.java.classLoader),
        buttonText = parcel.readString(),
        isAutoApproval = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        commonOptionList = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val options = ArrayList<CommonOption>(size)
            for (index in 0 until size) {
                // CommonOption.writeToParcel writes its fields inline with no class name, so they
                // are read straight through its CREATOR rather than through readParcelable.
                options.add(CommonOption.CREATOR.createFromParcel(parcel))
            }
            options
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(uuid)
        // writeStringList writes null itself, and createStringArrayList reads it back as null, so
        // these lists need no presence flag.
        dest.writeStringList(bannerImageFilePaths)
        if (bannerImageFiles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bannerImageFiles.size)
            for (file in bannerImageFiles) {
                dest.writeParcelable(file, flags)
            }
        }
        dest.writeStringList(tags)
        dest.writeString(title)
        dest.writeString(tagline)
        dest.writeString(description)
        // writeParcelable records the class name or a null marker itself, so the link needs no
        // presence flag.
        dest.writeParcelable(serviceRequestFormExtLink, flags)
        dest.writeString(buttonText)
        if (isAutoApproval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Examples: false writes 1 then 0, true writes 1 then 1, and null writes a single 0,
            // which the reader reads as one or two ints.
            dest.writeInt(if (isAutoApproval) 1 else 0)
        }
        if (commonOptionList == null) {
            dest.writeInt(0)
            // commonOptionList is the last field, so nothing more is written after its flag.
            return
        }
        dest.writeInt(1)
        dest.writeInt(commonOptionList.size)
        for (option in commonOptionList) {
            option.writeToParcel(dest, flags)
        }
    }

}
