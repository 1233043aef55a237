/*
 * Wraps an optional permission list and answers whether a given code is enabled. A null list or an
 * absent code yields false, and only the first entry with a matching code counts.
 */
package app.ui4

import com.jalletia.one.common.model.Permission

data class Permissions(val permissions: List<Permission>?) {
	
	fun hasBookFacility(): Boolean =
		permissions?.firstOrNull { p -> p.code == "BOOK_FACILITY" }?.enabled ?: false
	
	/** hasBookFacility under the name BookingAccessObserver calls. */
	fun canBook(): Boolean = hasBookFacility()
	
	fun hasShareMeetingInvite(): Boolean =
		permissions?.firstOrNull { p -> p.code == "SHARE_MEETING_INVITE" }?.enabled ?: false
	
	fun hasFireWarden(): Boolean =
		permissions?.firstOrNull { p -> p.code == "FIRE_WARDEN" }?.enabled ?: false
	
	/**
	 * Prints only the codes of enabled entries, or null when the list is null.
	 */
	override fun toString(): String =
		"${Permissions::class.simpleName}(permissions=${permissions?.filter { it.enabled }?.map { it.code }})"
}
