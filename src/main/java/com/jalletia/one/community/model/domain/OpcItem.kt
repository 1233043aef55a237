/*
 * Carries one item as parsed from JSON through Gson field names, and moves it between Android
 * components as a hand-written Parcelable. writeToParcel writes the fields in a fixed order and
 * the Parcel constructor reads them back in exactly that order, so both lists must change
 * together. Nullable numbers, booleans, lists and nested objects pass through the private Parcel
 * extensions below. Image files are written with their class name, while add-ons and the retail
 * store are written bare and rebuilt through a known CREATOR.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.system.model.SystemFile
import kotlinx.parcelize.parcelableCreator

/**
 * Keeps the class and its fields from being removed or renamed by shrinking, so that
 * reflection-based Gson parsing still finds them.
 */
@Keep
data class OpcItem(
    val id: Long,
    val uuid: String?,
    val name: String,
    val description: String?,
    @SerializedName("imageFiles")
    val images: List<SystemFile>?,
    val imageFilePaths: List<String>?,
    @SerializedName("recommended")
    val isRecommended: Boolean? = false,
    @SerializedName("available")
    val isAvailable: Boolean? = false,
    val quantity: Int? = null,
    val basePrice: Double? = null,
    val preparationTime: Int? = null,
    val allowCustomisation: Boolean? = false,
    @SerializedName("opcItemAddOns")
    val addOns: List<OpcItemAddOn>? = null,
    @SerializedName("opcOptionGroups")
    val addOnsGroup: List<OpcItemAddOn>? = null,
    @SerializedName("referenceNo")
    val referenceNumber: String? = null,
    val retailStore: OpcRetailStoreName? = null,
    val orderQuantity: Int? = null,
    val remainingQuantity: Int? = null,
) : Parcelable {

    /**
     * Reads slot by slot in the order writeToParcel uses. The non-null name is forced with !!, so
     * a parcel holding null in that slot throws. Nullable booleans keep null here, while the
     * JSON-side defaults are false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelableArrayListFromInt<SystemFile>(OpcItem::class.java.classLoader),
        parcel.createStringArrayList(),
        parcel.readBooleanFromInt(),
        parcel.readBooleanFromInt(),
        parcel.readIntegerFromInt(),
        parcel.readDoubleFromInt(),
        parcel.readIntegerFromInt(),
        parcel.readBooleanFromInt(),
        parcel.readTypedArrayListFromInt(OpcItemAddOn.CREATOR),
        parcel.readTypedArrayListFromInt(OpcItemAddOn.CREATOR),
        parcel.readString(),
        parcel.readTypedObjectFromInt(parcelableCreator<OpcRetailStoreName>()),
        parcel.readIntegerFromInt(),
        parcel.readIntegerFromInt(),
    )

    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must be mirrored in the Parcel constructor, or
     * every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(uuid)
            writeString(name)
            writeString(description)
            writeParcelableListToInt(images, flags)
            writeStringList(imageFilePaths)
            writeBooleanAsInt(isRecommended)
            writeBooleanAsInt(isAvailable)
            writeIntegerAsInt(quantity)
            writeDoubleAsInt(basePrice)
            writeIntegerAsInt(preparationTime)
            writeBooleanAsInt(allowCustomisation)
            writeTypedListToInt(addOns, flags)
            writeTypedListToInt(addOnsGroup, flags)
            writeString(referenceNumber)
            writeTypedObjectToInt(retailStore, flags)
            writeIntegerAsInt(orderQuantity)
            writeIntegerAsInt(remainingQuantity)
        }
    }

    /**
     * Named CREATOR so Android finds it when unparcelling; newArray only allocates a null-filled
     * array.
     */
    companion object CREATOR : Parcelable.Creator<OpcItem> {
        override fun createFromParcel(parcel: Parcel): OpcItem {
            return OpcItem(parcel)
        }

        override fun newArray(size: Int): Array<OpcItem?> {
            return arrayOfNulls(size)
        }
    }
}

// Nullable values are stored behind an int flag: 0 for null, 1 followed by the value.

private fun Parcel.readBooleanFromInt(): Boolean? =
    if (readInt() == 0) null else readInt() != 0

/**
 * For example, 5 is stored as [1, 5] and reads back as 5, while null is stored as [0] and reads
 * back as null.
 */
private fun Parcel.readIntegerFromInt(): Int? =
    if (readInt() == 0) null else readInt()

private fun Parcel.readDoubleFromInt(): Double? =
    if (readInt() == 0) null else readDouble()

/**
 * readParcelable reads a class name and then the object, resolving the class with the given
 * loader. Its nullable result is cast to T.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : Parcelable> Parcel.readParcelableArrayListFromInt(loader: ClassLoader?): ArrayList<T>? {
    if (readInt() == 0) {
        return null
    }
    // A list of two images arrives as [1, 2, image, image], so this reads 2. A negative size would
    // make the ArrayList constructor throw.
    val size = readInt()
    val list = ArrayList<T>(size)
    for (i in 0 until size) {
        list.add(readParcelable<T>(loader) as T)
    }
    return list
}

/**
 * No class name is stored, so the creator passed in must match the type written by
 * writeTypedListToInt.
 */
private fun <T> Parcel.readTypedArrayListFromInt(creator: Parcelable.Creator<T>): ArrayList<T>? {
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    val list = ArrayList<T>(size)
    for (i in 0 until size) {
        list.add(creator.createFromParcel(this))
    }
    return list
}

private fun <T> Parcel.readTypedObjectFromInt(creator: Parcelable.Creator<T>): T? =
    if (readInt() == 0) null else creator.createFromParcel(this)

/**
 * true is written as [1, 1], false as [1, 0], and null as [0].
 */
private fun Parcel.writeBooleanAsInt(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}

private fun Parcel.writeIntegerAsInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

private fun Parcel.writeDoubleAsInt(value: Double?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeDouble(value)
    }
}

/**
 * Pairs with readParcelableArrayListFromInt; writeParcelable stores each element's class name
 * before its fields.
 */
private fun Parcel.writeParcelableListToInt(list: List<Parcelable>?, flags: Int) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(list.size)
        for (item in list) {
            writeParcelable(item, flags)
        }
    }
}

/**
 * An empty list is written as [1, 0] and reads back as an empty list, which stays distinct from
 * null's [0].
 */
private fun Parcel.writeTypedListToInt(list: List<Parcelable>?, flags: Int) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(list.size)
        for (item in list) {
            item.writeToParcel(this, flags)
        }
    }
}

/**
 * Writes the object's fields without a class name, to match readTypedObjectFromInt.
 */
private fun Parcel.writeTypedObjectToInt(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}
