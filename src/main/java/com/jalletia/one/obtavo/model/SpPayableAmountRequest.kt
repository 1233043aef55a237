/*
 * Holds the vehicle type, date range, car park and optional flags used to request a payable
 * amount. It is mapped to JSON through Gson annotations and passed between Android components as a
 * Parcelable.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * startDate is written to JSON under the key commencementDate. Both Boolean flags are nullable and
 * default to null, so callers may leave them out.
 */
@Keep
        @Parcelize
        data class SpPayableAmountRequest(val vehicleType : String,
                                    @SerializedName("commencementDate")
                                    val startDate : String,
                                    val endDate : String,
                                    val carParkId : Long,
                                          val withSecondVehicle : Boolean? = null,
                                          val isRenew: Boolean? = null
):Parcelable
