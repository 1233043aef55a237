/*
 * Gson-mapped choice inside an option, holding an id, a label and a position.
 */
package com.jalletia.one.polling.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonOptionSelection(
	@SerializedName(value = "commonOptionSelectionId", alternate = ["id"])
	val id: Long? = null,
	@SerializedName("label")
	val label: String? = null,
	@SerializedName("position")
	val position: Int? = null
): Parcelable {

	/**
	 * Keeps only the id, which Gson reads from either commonOptionSelectionId or id.
	 */
	fun copyIdOnly(): CommonOptionSelection {
		return copy(label = null, position = null)
	}

}
