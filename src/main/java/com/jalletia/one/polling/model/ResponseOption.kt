/*
 * Holds one answer to a questionnaire question: the question's CommonOption plus the selected
 * options, number or text that the question type uses. isAnswered picks which field to check from
 * the question type. The hand-written Parcelable code writes the nested CommonOption and
 * CommonOptionSelection objects inline, so writer and reader must stay in step. copyDefault gives
 * Java callers a copy that takes each field from either the original or the passed value, as a
 * mask decides.
 */
package com.jalletia.one.polling.model

import android.os.Parcel
import android.os.Parcelable
import app.util.or0
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import com.jalletia.one.polling.model.CommonOption.QuestionType.CHECKBOX_MULTIPLE
import com.jalletia.one.polling.model.CommonOption.QuestionType.RADIO
import com.jalletia.one.polling.model.CommonOption.QuestionType.RATING
import com.jalletia.one.polling.model.CommonOption.QuestionType.SHORT_REMARK
import com.jalletia.one.polling.model.CommonOption.QuestionType.SINGLE_SELECT

data class ResponseOption(
  @SerializedName("commonOption") val commonOption: CommonOption? = null,
  @SerializedName("selectedOptions") val selectedOptions: List<CommonOptionSelection>? = null,
  @SerializedName("numericValue") val numericValue: Int? = null,
  @SerializedName("textValue") val textValue: String? = null
) : Parcelable {
  /**
   * Returns false when commonOption or its questionType is null or the type is not listed; a
   * RATING of 0 is unanswered, and an empty list or blank text leaves the select and remark types
   * unanswered.
   */
  fun isAnswered(): Boolean =
    when (commonOption?.questionType) {
      SHORT_REMARK -> !textValue.isNullOrBlank()

      SINGLE_SELECT, RADIO, CHECKBOX_MULTIPLE -> !selectedOptions.isNullOrEmpty()

      RATING -> numericValue.or0() > 0

      else -> false
    }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    if (commonOption == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Nested objects are written inline instead of through writeParcelable, so the reader must
      // call their creators directly instead of readParcelable.
      commonOption.writeToParcel(dest, flags)
    }
    if (selectedOptions == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The list goes out as its size followed by each selection, and createFromParcel reads it
      // back in the same order.
      dest.writeInt(selectedOptions.size)
      for (selection in selectedOptions) {
        selection.writeToParcel(dest, flags)
      }
    }
    if (numericValue == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(numericValue)
    }
    dest.writeString(textValue)
  }

  override fun describeContents(): Int {
    return 0
  }

  class ResponseOptionCreator : Parcelable.Creator<ResponseOption> {
    /**
     * Reads in the same order writeToParcel wrote; a 0 presence flag gives null, while a list that
     * was present but empty comes back as an empty ArrayList, not null.
     */
    override fun createFromParcel(parcel: Parcel): ResponseOption {
      val commonOption = if (parcel.readInt() == 0) null else parcelableCreator<CommonOption>().createFromParcel(parcel)
      val selectedOptions: ArrayList<CommonOptionSelection>?
      if (parcel.readInt() == 0) {
        selectedOptions = null
      } else {
        val size = parcel.readInt()
        selectedOptions = ArrayList(size)
        for (index in 0 until size) {
          selectedOptions.add(parcelableCreator<CommonOptionSelection>().createFromParcel(parcel))
        }
      }
      val numericValue = if (parcel.readInt() != 0) parcel.readInt() else null
      val textValue = parcel.readString()
      return ResponseOption(commonOption, selectedOptions, numericValue, textValue)
    }

    override fun newArray(size: Int): Array<ResponseOption?> = arrayOfNulls(size)
  }

  /**
   * In copyDefault, bit 1 maps to commonOption, 2 to selectedOptions, 4 to numericValue and 8 to
   * textValue; mask 5 keeps the original commonOption and numericValue and takes the passed
   * selectedOptions and textValue.
   */
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ResponseOption> = ResponseOptionCreator()

    /** copy() in the form the Java callers use: a set bit i of mask keeps the original's parameter i. */
    @JvmStatic
    @JvmName("copy\$default")
    fun copyDefault(
      option: ResponseOption, commonOption: CommonOption?, selectedOptions: List<CommonOptionSelection>?,
      numericValue: Int?, textValue: String?, mask: Int
    ): ResponseOption = option.copy(
      commonOption = if (mask and 1 != 0) option.commonOption else commonOption,
      selectedOptions = if (mask and 2 != 0) option.selectedOptions else selectedOptions,
      numericValue = if (mask and 4 != 0) option.numericValue else numericValue,
      textValue = if (mask and 8 != 0) option.textValue else textValue,
    )
  }
}
