/*
 * Gson-mapped question that holds a label, a mandatory flag, integer bounds, a raw type name and a
 * list of choices, and is Parcelable so it can pass between Android components.
 */
package com.jalletia.one.polling.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonOption(
	@SerializedName("id")
	val id: Long? = null,
	@SerializedName("label")
	val label: String? = null,
	@SerializedName("isMandatory")
	val isMandatory: Boolean? = null,
	@SerializedName("minInt")
	val minInt: Int? = null,
	@SerializedName("maxInt")
	val maxInt: Int? = null,
	@SerializedName("type")
	private val _questionType: String? = null,
	@SerializedName("commonOptionSelectionList")
	val commonOptionSelectionList: List<CommonOptionSelection>? = null
) : Parcelable {

	// Resolved on every access; null when the raw type matches no known entry
	val questionType: QuestionType?
		get() = QuestionType.entries.firstOrNull { it.name == _questionType }

	/**
	 * Keeps only the id and nulls every other field; for example, id 7 with label "Age" becomes
	 * CommonOption(id = 7).
	 */
	fun copyIdOnly(): CommonOption {
		return copy(
			minInt = null,
			maxInt = null,
			label = null,
			isMandatory = null,
			_questionType = null,
			commonOptionSelectionList = null
		)
	}

	/**
	 * Entries are matched to the raw type by exact, case-sensitive name, so renaming an entry
	 * stops it from resolving.
	 */
	@Keep
	enum class QuestionType {
		SHORT_REMARK,
		CHECKBOX_MULTIPLE,
		SINGLE_SELECT,
		RADIO,
		RATING;

		companion object
	}
}
