package com.jalletia.one.obtavo.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON keys differ from the property names: applicationId maps to calnoLorApplicationId
 * and supportDocumentId maps to supportDocFileId.
 */
@Keep
@Parcelize
data class SpRenewalRequest(@SerializedName("calnoLorApplicationId")
                      val applicationId: Long,
                      val endDate: String,
                      @SerializedName("supportDocFileId")
                      val supportDocumentId : Long) : Parcelable
