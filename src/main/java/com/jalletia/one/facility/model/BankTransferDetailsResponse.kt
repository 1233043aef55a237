/*
 * Carries five optional bank-transfer text fields through Parcels. writeToParcel writes them with
 * writeString in constructor order, and createFromParcel reads them back by position in that same
 * order. Reordering either side swaps values between fields without any error. writeString handles
 * null itself, so no presence flags are needed.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BankTransferDetailsResponse(
    val accountNo: String? = null,
    val accountType: String? = null,
    val accountTypeLabel: String? = null,
    val bankName: String? = null,
    val accountRecipientName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNo)
        parcel.writeString(accountType)
        parcel.writeString(accountTypeLabel)
        parcel.writeString(bankName)
        parcel.writeString(accountRecipientName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankTransferDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): BankTransferDetailsResponse {
            // The arguments are positional and must follow the write order: accountNo,
            // accountType, accountTypeLabel, bankName, accountRecipientName.
            return BankTransferDetailsResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BankTransferDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
