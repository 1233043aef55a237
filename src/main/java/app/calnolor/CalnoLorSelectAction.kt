/*
 * Adapts a one-argument selection callback: the passed value is ignored, and the captured info is
 * confirmed with false.
 */
package app.calnolor

import com.jalletia.one.obtavo.model.CalnoLorInfo2

internal class CalnoLorSelectAction(
    private val onConfirm: (CalnoLorInfo2, Boolean) -> Unit,
    private val info: CalnoLorInfo2,
) : (CalnoLorInfo2) -> Unit {
    override fun invoke(p: CalnoLorInfo2) {
        onConfirm.invoke(info, false)
    }
}
