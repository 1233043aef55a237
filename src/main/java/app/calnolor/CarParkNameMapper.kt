/*
 * Maps a car-park info object to its name, as a function value.
 */
package app.calnolor

import com.jalletia.one.obtavo.model.SpCarParkInfo

internal class CarParkNameMapper : (SpCarParkInfo) -> String {
    override fun invoke(info: SpCarParkInfo): String = info.name
}
