package app.calnolor.paging

import com.jalletia.one.obtavo.model.CalnoLorInfo2

// Orders items by reference number, descending
class ParkingInfoComparator : Comparator<CalnoLorInfo2>{
    override fun compare(o1: CalnoLorInfo2, o2: CalnoLorInfo2): Int {
        // Arguments are swapped so higher reference numbers come first; null reference numbers
        // sort last.
        return compareValues(o2.referenceNumber, o1.referenceNumber)
    }
}
