/*
 * Carries one booking's payment details as Gson reads them from JSON, with every field nullable
 * because any of them may be absent. As a Parcelable, writeToParcel emits the fields in a fixed
 * order and the nested creator reads them back in that same order, so the two must always change
 * together. Equality, hashing and the text form are written by hand over all seven fields.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

class BookingOnlinePaymentInfo(
    @SerializedName("id")
    private val paymentId: Long?,
    @SerializedName("paymentUrl")
    private val paymentUrl: String?,
    @SerializedName("paymentUrlExpiryDate")
    private val paymentUrlExpiryDate: Long?,
    @SerializedName("taxRate")
    private val taxRate: Double?,
    @SerializedName("subtotal")
    private val subtotal: Double?,
    @SerializedName("tax")
    private val tax: Double?,
    @SerializedName("totalPayable")
    private val totalPayable: Double?
) : Parcelable {

    /**
     * Sets all seven fields to null; such an instance hashes to 0 because each null field
     * contributes 0.
     */
    constructor(): this(null, null, null,null,null,null,null)

    override fun describeContents(): Int = 0

    // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(paymentId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(paymentId) }
        dest.writeString(paymentUrl)
        if (paymentUrlExpiryDate == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(paymentUrlExpiryDate) }
        if (taxRate == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(taxRate) }
        if (subtotal == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(subtotal) }
        if (tax == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(tax) }
        if (totalPayable == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(totalPayable) }
    }

    class BookingOnlinePaymentInfoCreator: Creator<BookingOnlinePaymentInfo>{
        override fun createFromParcel(parcel: Parcel): BookingOnlinePaymentInfo {
            // The arguments are read in the order writeToParcel wrote them. A 0 flag yields null
            // without reading further; otherwise the long or double that follows is read. For
            // example, a taxRate of 0.2 was written as 1 then 0.2, so it reads back as 0.2, while
            // a null subtotal was written as 0 alone.
            return BookingOnlinePaymentInfo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }
        override fun newArray(size: Int): Array<BookingOnlinePaymentInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun hashCode(): Int {
        // Multiplies the running value by 31 before adding each field's hash, in declaration
        // order; a null field adds 0.
        var result = paymentId.hashCode()
        result = 31 * result + paymentUrl.hashCode()
        result = 31 * result + paymentUrlExpiryDate.hashCode()
        result = 31 * result + taxRate.hashCode()
        result = 31 * result + subtotal.hashCode()
        result = 31 * result + tax.hashCode()
        result = 31 * result + totalPayable.hashCode()
        return result
    }

    /**
     * Two instances are equal only when all seven fields match pairwise, where two nulls count as
     * matching.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingOnlinePaymentInfo) return false

        if (paymentId != other.paymentId) return false
        if (paymentUrl != other.paymentUrl) return false
        if (paymentUrlExpiryDate != other.paymentUrlExpiryDate) return false
        if (taxRate != other.taxRate) return false
        if (subtotal != other.subtotal) return false
        if (tax != other.tax) return false
        if (totalPayable != other.totalPayable) return false

        return true
    }

    /**
     * Null fields print as the text null, and paymentId is labelled id, which is its JSON key.
     */
    override fun toString(): String {
        return StringBuilder("BookingOnlinePaymentInfo(id=").append(paymentId).append(", paymentUrl=")
            .append(paymentUrl).append(", paymentUrlExpiryDate=")
            .append(paymentUrlExpiryDate).append(", taxRate=")
            .append(taxRate).append(", subtotal=")
            .append(subtotal).append(", tax=")
            .append(tax).append(", totalPayable=")
            .append(totalPayable).append(")")
            .toString()
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android's Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Creator<BookingOnlinePaymentInfo> = BookingOnlinePaymentInfoCreator()
    }
}
