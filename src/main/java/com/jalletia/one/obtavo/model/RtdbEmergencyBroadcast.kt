/*
 * Models emergency broadcast data read from a realtime database, where each part arrives as a JSON
 * string and is parsed only when asked for. All keeps the three raw strings and exposes typed
 * views through Gson-based parsers that report any parse exception and return null. Error wraps a
 * DatabaseError instead of data.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.DatabaseError
import com.google.gson.Gson
import com.jalletia.one.obtavo.constants.EbBroadcastStatus
import com.jalletia.one.obtavo.constants.EbBroadcastType
import kotlinx.parcelize.Parcelize
import logging.ErrorReporter

@Keep
interface RtdbEmergencyBroadcast {
	@Keep
	data class All(
		val broadcastInfoString: String? = null,
		val confirmationCountString: String? = null,
		val noResponseUsersString: String? = null,
	) : RtdbEmergencyBroadcast, Parcelable {
		/**
		 * Each getter parses its string again on every access; nothing is cached.
		 */
		val broadcastInfo: BroadcastInfo? get() = BroadcastInfo.parseBroadcastInfo(broadcastInfoString)
		val confirmationCount: ConfirmationCount? get() = ConfirmationCount.parseConfirmationCount(confirmationCountString)
		val noResponseUsers: NoResponse? get() = NoResponse.parseNoResponse(noResponseUsersString)

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(
			dest: Parcel,
			flags: Int,
		) {
			// The write order must match the read order in createFromParcel, or fields would swap
			// on restore.
			dest.writeString(broadcastInfoString)
			dest.writeString(confirmationCountString)
			dest.writeString(noResponseUsersString)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<All> = AllCreator()
		}

		class AllCreator : Parcelable.Creator<All> {
			override fun createFromParcel(parcel: Parcel) = All(parcel.readString(), parcel.readString(), parcel.readString())

			override fun newArray(size: Int) = arrayOfNulls<All?>(size)
		}
	}

	@Keep
	@Parcelize
	data class BroadcastInfo(
		val id: Long,
		val buildingName: String? = null,
		val title: String,
		val message: String,
		val type: EbBroadcastType?,
		val status: EbBroadcastStatus,
	) : RtdbEmergencyBroadcast, Parcelable {
		companion object {
			fun parseBroadcastInfo(str: String?): BroadcastInfo? =
				try {
					Gson().fromJson(str, BroadcastInfo::class.java)
				} catch (e: Exception) {
					// The raw string goes with the report, and null lets callers treat malformed
					// data like absent data.
					ErrorReporter.report(e) { "BroadcastInfo: $str" }
					null
				}
		}
	}

	@Keep
	data class Error(
		val error: DatabaseError,
	) : RtdbEmergencyBroadcast

	@Keep
	@Parcelize
	data class ConfirmationCount(
		val officeCentreId: Long,
		val absent: Int,
		val present: Int,
		val noResponse: Int,
	) : RtdbEmergencyBroadcast, Parcelable {
		companion object {
			fun parseConfirmationCount(str: String?): ConfirmationCount? =
				try {
					Gson().fromJson(str, ConfirmationCount::class.java)
				} catch (e: Exception) {
					ErrorReporter.report(e) { "ConfirmationCount: $str" }
					null
				}
		}
	}

	@Keep
	@Parcelize
	data class NoResponse(
		val userId: List<Long>,
	) : RtdbEmergencyBroadcast, Parcelable {
		companion object {
			fun parseNoResponse(str: String?): NoResponse? =
				try {
					// Read as a generic map because userId comes as one string, not a JSON array.
					val jMap = Gson().fromJson(str, Map::class.java)
					// userId holds the ids as one string, e.g. "[1, 2, 3]"
					val usersIdList = jMap?.get("userId") as? String
					// E.g. "[1, x, 3]" becomes "1, x, 3", splits and trims to [1, 3]; entries that
					// are not numbers are dropped, and a missing or non-string userId gives an
					// empty list.
					val users = usersIdList?.replace("[", "")
						?.replace("]", "")
						?.split(",")?.mapNotNull { it.trim().toString().toLongOrNull() } ?: listOf()
					NoResponse(userId = users)
				} catch (e: Exception) {
					ErrorReporter.report(e) { "NoResponse: $str" }
					null
				}
		}
	}
}
