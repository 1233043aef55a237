/*
 * Builds an EbStaffStatus by copying the entity's fields and nesting its user into an EbStaff.
 */
package app.obtavo.coroutines

import com.jalletia.one.obtavo.model.domain.EbStaff
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity

// Converts a stored staff status entity into its domain model.
class StaffStatusMapper(private val statusEntity: EbStaffStatusEntity) {

    fun map(): EbStaffStatus {
        with(statusEntity) {
            // EbStaff takes only staffUserId, fullName and tags from user.
            val staff = with(user) { EbStaff(staffUserId, fullName, tags) }
            // Arguments are positional, so their order must match the EbStaffStatus constructor.
            return EbStaffStatus(
                id,
                staff,
                present,
                absent,
                noResponse,
                acknowledgementTime
            )
        }
    }
}
