/*
 * Holds a questionnaire as read from JSON by Gson and passed between Android components as a
 * Parcelable. Every field is nullable and defaults to null, so missing keys leave nulls.
 */
package com.jalletia.one.polling.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Questionnaire(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("commonOptionList")
    val commonOptionList: List<CommonOption>? = null,
    @SerializedName("sourceId")
    val sourceId: Long? = null,
    @SerializedName("questionnaireType")
    private val _questionnaireType: String? = null,
    @SerializedName(value = "isAnswerable", alternate = ["isAnswable"])
    val isAnswerable: Boolean? = null
) : Parcelable {

    @Keep
    enum class QuestionnaireType {
        ACTIVITY_EVENT_TIME_SLOT,
        SURVEY_AND_POLL,
        ;
        companion object
    }

}
