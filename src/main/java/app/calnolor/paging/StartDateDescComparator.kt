package app.calnolor.paging

import com.jalletia.one.obtavo.model.CalnoLorInfo2

/**
 * Newest commencement date first; null dates, where allowed, sort last.
 */
class StartDateDescComparator : Comparator<CalnoLorInfo2> {
    override fun compare(a: CalnoLorInfo2, b: CalnoLorInfo2): Int {
        return compareValues(b.commencementDate, a.commencementDate) // Note: reversed for DESC
    }
}
