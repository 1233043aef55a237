/*
 * Navigation route to the screenshot upload screen carrying the offline payment type, with a fixed
 * SerialName so its serialized name stays the same when the class is renamed.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.OfflinePaymentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.UploadScreenshotScreenRoute")
class UploadScreenshotRoute(val type: OfflinePaymentType) {
    override fun toString(): String =
        "UploadScreenshotScreenRoute(type=" +
            type +
            ")"

    override fun hashCode(): Int =
        type.hashCode()

    /**
     * Equality and hashCode rest only on type, so two routes with the same type compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadScreenshotRoute) return false

        if (type != other.type) return false
        return true
    }
}
