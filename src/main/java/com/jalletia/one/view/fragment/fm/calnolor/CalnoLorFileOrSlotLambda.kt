/*
 * One function object serving two callbacks, chosen by kind. With kind 0 it treats target as a
 * NavHostController and navigates to a TncScreenRoute built from the given SystemFile's name, full
 * path and extension, returning Unit.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.navigation.NavHostController
import com.jalletia.one.obtavo.model.ElreRelTimeslot
import com.jalletia.one.system.model.SystemFile

class CalnoLorFileOrSlotLambda(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return if (kind == 0) {
            (target as NavHostController).navigate(TncScreenRoute(
                    (p1 as SystemFile).fileName,
                    p1.fullPath,
                    p1.fileExtension
                ))
            Unit
        } else {
            // Any nonzero kind compares slots and returns true only when start time, end time and
            // day all match, so the same hours on another day give false.
            val selectedSlot = p1 as ElreRelTimeslot
            val timeslot = target as ElreRelTimeslot
            (timeslot.startTime == selectedSlot.startTime
                    && timeslot.endTime == selectedSlot.endTime
                    && timeslot.day == selectedSlot.day)
        }
    }
}
