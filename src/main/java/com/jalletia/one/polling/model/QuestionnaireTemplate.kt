/*
 * Holds a questionnaire template as Gson reads it from JSON through the @SerializedName keys, and
 * carries it between Android components as a Parcelable. writeToParcel and
 * QuestionnaireTemplateCreator.createFromParcel share one fixed field order, with each nullable
 * number and the Boolean preceded by a presence int, so the two must always be changed together.
 * isWithinStartAndEndDates parses the string start and end dates and compares them with a given
 * day, posting each intermediate value to the shared debugLog channel. The two describe helpers in
 * the companion build the log lines for the parsed dates.
 */
package com.jalletia.one.polling.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.util.isAfterDate
import app.util.truncateTime
import com.google.gson.annotations.SerializedName
import com.jalletia.one.system.model.SystemFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import rx.EventChannel
import rx.LazyFactory

data class QuestionnaireTemplate(
  @SerializedName("id") val id: Long? = null,
  @SerializedName("officeCentreId") val officeCentreId: Long? = null,
  @SerializedName("questionnaireId") val questionnaireId: Long? = null,
  @SerializedName("questionnaireTemplateType") private val _templateType: String? = null,
  @SerializedName("title") val title: String? = null,
  @SerializedName("description") val description: String? = null,
  @SerializedName("startDate") val startDate: String? = null,
  @SerializedName("endDate") val endDate: String? = null,
  @SerializedName("attachFile") val attachedFile: SystemFile? = null,
  @SerializedName("dismissCount") val dismissCount: Int? = null,
  @SerializedName("isAnswerable") val isAnswerable: Boolean? = null,
  @SerializedName("status") private val responseStatus: String? = null,
  @SerializedName("submittedDate") val responseSubmittedDate: String? = null,
  @SerializedName("submittedTime") val responseSubmittedTime: String? = null,
  @SerializedName("submittedByUserId") val responseSubmittedByUserId: Long? = null,
  @SerializedName("submittedByUserFullName") val responseSubmittedByUserFullName: String? = null
) : Parcelable {
  /**
   * Joins the non-blank submitted date and time with the default ", " separator: date "D" and time
   * "T" give "D, T", only one of them gives just that one, and both null or blank give an empty
   * string.
   */
  val submittedDateTime: String
    get() = listOfNotNull(responseSubmittedDate.takeIf { !it.isNullOrBlank() }, responseSubmittedTime.takeIf { !it.isNullOrBlank() }).joinToString()

  @Keep
  enum class TemplateType {
    SURVEY,
    POLLS;

    companion object
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Strings and the SystemFile are written directly because Parcel records their nulls itself;
   * isAnswerable goes out as the int 1 or 0 after its presence flag.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Nullable primitives are preceded by a presence flag (0 = null, 1 = value follows)
    if (id == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(id)
    }
    if (officeCentreId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(officeCentreId)
    }
    if (questionnaireId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(questionnaireId)
    }
    parcel.writeString(_templateType)
    parcel.writeString(title)
    parcel.writeString(description)
    parcel.writeString(startDate)
    parcel.writeString(endDate)
    parcel.writeParcelable(attachedFile, flags)
    if (dismissCount == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(dismissCount)
    }
    if (isAnswerable == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isAnswerable) 1 else 0)
    }
    parcel.writeString(responseStatus)
    parcel.writeString(responseSubmittedDate)
    parcel.writeString(responseSubmittedTime)
    if (responseSubmittedByUserId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(responseSubmittedByUserId)
    }
    parcel.writeString(responseSubmittedByUserFullName)
  }

  /**
   * Returns true when the given day lies inside the template's window; a missing or unparseable
   * bound counts as open, so a template with neither date always passes.
   */
  fun isWithinStartAndEndDates(currentDate: Date): Boolean {
    debugLog.post { "isWithinStartAndEndDates: currentDate = $currentDate" }
    // Dates must match the pattern dd MMM yyyy with US-locale month abbreviations; any parse
    // failure yields null instead of an exception.
    val sdf = SimpleDateFormat("dd MMM yyyy", Locale.US)
    // The local startDate and endDate shadow the string properties, which is why the describe
    // helpers read the raw strings through this.
    val startDate = startDate?.let {
      try {
        sdf.parse(it)
      } catch (ex: Exception) {
        null
      }
    }
    debugLog.post { describeStartDateCheck(startDate) }
    val endDate = endDate?.let {
      try {
        sdf.parse(it)
      } catch (_: Exception) {
        null
      }
    }
    debugLog.post { describeEndDateCheck(endDate) }
    // Both sides go through truncateTime before the <= comparison, and equality passes, so a start
    // on the given day itself counts as started.
    val isAfterStartDate = startDate?.truncateTime()?.let { it <= currentDate.truncateTime() } ?: true
    debugLog.post { isAfterStartDate }
    // The end check is left to isAfterDate with both flags true; a null end date passes.
    val isBeforeEndDate = endDate?.let { it.isAfterDate(currentDate, true, true) } ?: true
    debugLog.post { isBeforeEndDate }
    return isAfterStartDate && isBeforeEndDate
  }

  /**
   * Reads fields in exactly the order writeToParcel wrote them and passes them by position to the
   * constructor; a 0 presence flag yields null, and the isAnswerable int becomes a Boolean by
   * comparing it with 0.
   */
  class QuestionnaireTemplateCreator : Parcelable.Creator<QuestionnaireTemplate> {
    override fun createFromParcel(parcel: Parcel): QuestionnaireTemplate =
      QuestionnaireTemplate(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<SystemFile>(QuestionnaireTemplate::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString()
      )

    override fun newArray(size: Int): Array<QuestionnaireTemplate?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val debugLog: EventChannel = LazyFactory.create {}

    @JvmField
    val EMPTY = QuestionnaireTemplate()

    @JvmField
    val CREATOR: Parcelable.Creator<QuestionnaireTemplate> = QuestionnaireTemplateCreator()

    @JvmStatic
    fun QuestionnaireTemplate.describeEndDateCheck(endDate: Date?): String =
      "isWithinStartAndEndDates:   endDate = ${this.endDate} [${endDate}]"

    @JvmStatic
    fun QuestionnaireTemplate.describeStartDateCheck(startDate: Date?): String =
      "isWithinStartAndEndDates: startDate = ${this.startDate} [${startDate}]"
  }
}
