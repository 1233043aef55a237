/*
 * Click listener whose type picks the behaviour. Type 0 casts the owner to
 * EmergencyAttendanceFragment and sends acknowledgement byte 1. Any other type casts the owner to
 * FacilityDetailFragment and opens the facility's floor plan path with an ACTION_VIEW intent.
 */
package app.attendance.search

import android.content.Intent
import android.net.Uri
import android.view.View
import app.booking.ui.FacilityDetailFragment
import app.callbacks2.SwitchAction0
import res.StringResIds
import com.jalletia.one.view.fragment.BaseFragment

class FloorPlanClickHandler(
    private val owner: BaseFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(
        v: View,
    ) {
        when (type) {
            0 -> {
                (owner as EmergencyAttendanceFragment).sendAcknowledgement(1.toByte())
            }

            else -> {
                // This bare cast smart-casts owner for the rest of the branch; it sits outside the
                // try, so a wrong owner type throws ClassCastException to the caller.
                owner as FacilityDetailFragment
                try {
                    owner.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                owner.facilityTimeSlot
                                    .facility?.floorPlanFile?.fullPath
                            )
                        )
                    )
                } catch (error: Exception) {
                    // Any exception from building or starting the intent, including a null path or
                    // no app able to view it, goes to actionQueue.error and is then shown as an
                    // invalid floor plan message.
                    owner.actionQueue.error(
                        error,
                        SwitchAction0(owner, 5)
                    )
                    owner.mainActivity?.showSnackbar(
                        StringResIds.error_invalid_floor_plan,
                        isError = true
                    )
                }
            }
        }
    }
}
