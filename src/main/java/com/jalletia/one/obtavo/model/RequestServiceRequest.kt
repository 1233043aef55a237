/*
 * Bundles payment customer and method identifiers with a service request form and a list of chosen
 * options, so the request can travel between Android components as a Parcel. writeToParcel and
 * RequestServiceRequestCreator follow one layout: two strings, then a flagged nested CommonOption,
 * then a flagged, counted list of ServiceRequestOption records, each written and read by that
 * type's own parcel code.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RequestServiceRequest(
    val paymentCustomerId: String? = null,
    val paymentMethodId: String? = null,
    val serviceRequestForm: CommonOption? = null,
    val options: List<ServiceRequestOption>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(paymentCustomerId)
            writeString(paymentMethodId)

            if (serviceRequestForm == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested form is written inline into the same parcel, so the reader must
                // consume exactly what CommonOption writes before it reads the options flag.
                serviceRequestForm.writeToParcel(this, flags)
            }

            if (options == null) {
                writeInt(0)
            } else {
                // For two options this writes 1, 2, then both records; an empty list writes 1, 0
                // and reads back as an empty list, not null.
                writeInt(0x1)
                writeInt(options.size)
                val iterator = options.iterator()
                while (iterator.hasNext()) {
                    iterator.next().writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestServiceRequest> = RequestServiceRequestCreator()
    }

    class RequestServiceRequestCreator: Parcelable.Creator<RequestServiceRequest> {
        override fun createFromParcel(parcel: Parcel?): RequestServiceRequest {
            return parcel!!.run {
                val paymentCustomerId = readString()

                val paymentMethodId = readString()

                val hasServiceRequestForm = readInt()
                val serviceRequestForm = if (hasServiceRequestForm == 0) null else CommonOption.CREATOR.createFromParcel(this)

                val options = if (readInt() == 0) null else run {
                    val size = readInt()
                    ArrayList<ServiceRequestOption>(size).let {
                        var count = 0
                        while (count != size) {
                            it.add(ServiceRequestOption.CREATOR.createFromParcel(this))
                            count += 0x1
                        }
                        it
                    }
                }

                RequestServiceRequest(paymentCustomerId, paymentMethodId, serviceRequestForm, options)
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<RequestServiceRequest>(size)
    }
}
