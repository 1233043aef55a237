/*
 * Self-typed base for builders, holding two nullable callback holders exposed as Java fields. For
 * Parcelable it writes a single int. CreatorImpl reads that int back and returns a new base
 * instance whose holders are null.
 */
package com.caldedex.libseeuid.builder

import android.os.Parcel
import android.os.Parcelable
import app.liveness3.CallbackHolder
import app.liveness3.ErrorCallbackHolder

open class SeeUIDBaseBuilder<B : SeeUIDBaseBuilder<B>> : Parcelable {
    @JvmField
    var config: CallbackHolder? = null
    @JvmField
    var listener: ErrorCallbackHolder? = null
    final override fun describeContents(): Int {
        return 0
    }

    /**
     * Final, so subclasses such as SeeUID.Builder share this one-int form.
     */
    final override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class CreatorImpl : Parcelable.Creator<SeeUIDBaseBuilder<*>> {
        override fun createFromParcel(parcel: Parcel): SeeUIDBaseBuilder<*> {
            parcel.readInt()
            return SeeUIDBaseBuilder<Nothing>()
        }

        override fun newArray(size: Int): Array<SeeUIDBaseBuilder<*>?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeeUIDBaseBuilder<*>> = CreatorImpl()
    }

}
