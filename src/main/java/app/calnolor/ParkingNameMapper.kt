/*
 * Maps a car park object to its name; any other argument type throws ClassCastException.
 */
package app.calnolor

import com.jalletia.one.obtavo.model.SpCarParkInfo

class ParkingNameMapper : (Any) -> String {
    override fun invoke(p1: Any): String {
        val it = p1 as SpCarParkInfo
        return it.name
    }
}
