/*
 * Holds response options tied to an office centre, mapped by Gson and passed as a Parcelable;
 * withSelectedOptionsOnly builds a trimmed copy and leaves this instance unchanged.
 */
package com.jalletia.one.polling.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionnaireResponse(
    @SerializedName("officeCentreId")
    val officeCentreId: Long? = null,
    @SerializedName("responseOptions")
    val responseOptions: List<ResponseOption>? = null,
) : Parcelable {

    /** Keeps only answered options, reducing their common and selected options to id-only copies. */
    fun withSelectedOptionsOnly(): QuestionnaireResponse {
        // A null responseOptions stays null, and an empty list stays empty; for example, three
        // options with only one answered yield a one-item list.
        return copy(
            responseOptions = responseOptions
                ?.filter { it.isAnswered() }
                ?.map { option ->
                    option.copy(
                        commonOption = option.commonOption?.copyIdOnly(),
                        selectedOptions = option.selectedOptions?.map { it.copyIdOnly() }
                    )
                }
        )
    }
}
