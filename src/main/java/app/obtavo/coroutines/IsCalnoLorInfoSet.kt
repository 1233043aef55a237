/*
 * Reports whether the info differs from the dummy "unset" sentinel.
 */
package app.obtavo.coroutines

import com.jalletia.one.obtavo.model.CalnoLorInfo2

class IsCalnoLorInfoSet(private val info: CalnoLorInfo2) {
    operator fun invoke(): Boolean {
        return info != CalnoLorInfo2.dummy
    }
}
