/*
 * Carries a button label and up to three configurable links, each with text, a type string, a type
 * label and two URL candidates, filled by Gson from the JSON keys named in the annotations. The
 * Parcelable plumbing lets the object pass between Android components. Each public linkNUrl getter
 * first resolves the link's type string to a LinkType through a name lookup. It then picks the
 * second URL only for DEEPLINK and the first otherwise. The parcel constructor reads sixteen
 * strings in the exact order writeToParcel writes them, so both lists must change together.
 */
package com.jalletia.one.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExtensionLinks(
    val buttonText: String? = null,
    val link1Text: String? = null,
    val link1Type: String? = null,
    val link1TypeLabel: String? = null,
    @SerializedName("link1Url")
    private val link1Url01: String? = null,
    @SerializedName("link1Url2")
    private val link1Url02: String? = null,
    val link2Text: String? = null,
    val link2Type: String? = null,
    val link2TypeLabel: String? = null,
    @SerializedName("link2Url")
    private val link2Url01: String? = null,
    @SerializedName("link2Url2")
    private val link2Url02: String? = null,
    val link3Text: String? = null,
    val link3Type: String? = null,
    val link3TypeLabel: String? = null,
    @SerializedName("link3Url")
    private val link3Url01: String? = null,
    @SerializedName("link3Url2")
    private val link3Url02: String? = null
) : Parcelable {

    /**
     * The lookup is exact and case-sensitive, so a null, unknown or differently cased string such
     * as "deeplink" yields null rather than a LinkType.
     */
    val link1TypeEnum: LinkType?
        get() = link1Type?.let { LinkType.mapName[it] }

    val link1Url: String?
        get() =
            if (link1TypeEnum == LinkType.DEEPLINK)
                /**
                 * With link1Type "DEEPLINK" the value of JSON key "link1Url2" is returned; any
                 * other type, including null or unrecognized, falls back to "link1Url".
                 */
                link1Url02
            else
                link1Url01

    val link2TypeEnum: LinkType?
        get() = link2Type?.let { LinkType.mapName[it] }

    val link2Url: String?
        get() =
            if (link2TypeEnum == LinkType.DEEPLINK)
                link2Url02
            else
                link2Url01

    val link3TypeEnum: LinkType?
        get() = link3Type?.let { LinkType.mapName[it] }

    val link3Url: String?
        get() =
            if (link3TypeEnum == LinkType.DEEPLINK)
                link3Url02
            else
                link3Url01

    /**
     * Positional reads follow the primary constructor's parameter order; moving a field here or in
     * writeToParcel would silently shift every later value into the wrong property.
     */
    constructor(parcel: Parcel) :
        this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buttonText)
        dest.writeString(link1Text)
        dest.writeString(link1Type)
        dest.writeString(link1TypeLabel)
        dest.writeString(link1Url01)
        dest.writeString(link1Url02)
        dest.writeString(link2Text)
        dest.writeString(link2Type)
        dest.writeString(link2TypeLabel)
        dest.writeString(link2Url01)
        dest.writeString(link2Url02)
        dest.writeString(link3Text)
        dest.writeString(link3Type)
        dest.writeString(link3TypeLabel)
        dest.writeString(link3Url01)
        dest.writeString(link3Url02)
    }

    override fun describeContents(): Int {
        // Zero signals that no file descriptors are written into the parcel.
        return 0
    }

    @Keep
    enum class LinkType {
        WEB_LINK_IN_APP,
        WEB_LINK_EXT_BROWSER,
        DEEPLINK,
        EMAIL_ADDRESS,
        PHONE;

        companion object {
            // Lookup of a link type by its constant name
            val mapName: Map<String, LinkType> = LinkType.entries.associateBy { it.name }
        }
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to rebuild instances
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ExtensionLinks> {
        override fun createFromParcel(parcel: Parcel): ExtensionLinks {
            return ExtensionLinks(parcel)
        }

        override fun newArray(size: Int): Array<ExtensionLinks?> {
            return arrayOfNulls(size)
        }
    }
}
