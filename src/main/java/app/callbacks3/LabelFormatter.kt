/*
 * Labels a SystemData by its label, or empty when that is null.
 */
package app.callbacks3

import com.jalletia.one.common.model.SystemData

class LabelFormatter : (Any?) -> String {
    override fun invoke(p: Any?): String {
        val it = p as SystemData
        return it.label ?: ""
    }
}
