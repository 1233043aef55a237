package com.jalletia.one.view.fragment.fm.calnolor

import androidx.navigation.e_2
import com.jalletia.one.obtavo.model.ElreRelTimeslot
import com.jalletia.one.system.model.SystemFile
import x6.n0_2

/**
 * kind selects the behaviour: 0 opens the terms screen for a SystemFile, any other value checks
 * whether a timeslot matches target.
 */
class CalnoLorFileOrSlotLambda(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return if (kind == 0) {
            e_2.n(
                target as n0_2,
                TncScreenRoute(
                    tncName = (p1 as SystemFile).fileName,
                    tncUrl = p1.fullPath,
                    tncExt = p1.fileExtension
                )
            )
            Unit
        } else {
            // Two slots match only when start time, end time and day are all equal; other fields
            // are ignored.
            val selectedSlot = p1 as ElreRelTimeslot
            val timeslot = target as ElreRelTimeslot
            (timeslot.startTime == selectedSlot.startTime
                    && timeslot.endTime == selectedSlot.endTime
                    && timeslot.day == selectedSlot.day)
        }
    }
}
