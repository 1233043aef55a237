/*
 * Holds a building directory's text, banner path and optional list of floor groups, all defaulting
 * to null. The three strings are parcelled first and the list follows, with each group written and
 * read by FloorGroup's own parcel code.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BuildingDirectory(
    val title: String? = null,
    val description: String? = null,
    val bannerImageFilePath: String? = null,
    val floorGroups: List<FloorGroup>? = null
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(bannerImageFilePath)
        // A null list is written as a single 0, while an empty list becomes 1 then 0, so the two
        // read back differently. For example, two groups are written as 1, then 2, then each
        // group.
        if (floorGroups == null) {
            dest.writeInt(0)
        } else {
            // Presence flag, then element count, then each group
            dest.writeInt(1)
            dest.writeInt(floorGroups.size)
            for (floorGroup in floorGroups) {
                floorGroup.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuildingDirectory> = BuildingDirectoryCreator()
    }

    class BuildingDirectoryCreator: Parcelable.Creator<BuildingDirectory> {
        override fun createFromParcel(dest: Parcel): BuildingDirectory {
            return BuildingDirectory(
                dest.readString(),
                dest.readString(),
                dest.readString(),
                if (dest.readInt() == 0) null else {
                    val size = dest.readInt()
                    val list = ArrayList<FloorGroup>(size)
                    // Reading depends on FloorGroup.CREATOR consuming exactly what
                    // FloorGroup.writeToParcel wrote; otherwise every later group is misread.
                    repeat(size) { list.add(FloorGroup.CREATOR.createFromParcel(dest)) }
                    list
                }
            )
        }
        override fun newArray(size: Int): Array<BuildingDirectory?> {
            return arrayOfNulls(size)
        }

    }
}
