/*
 * Puts three unrelated one-argument callbacks behind one function type, and kind picks which one
 * runs: 0 keeps digits-only text as the IU number, 1 joins an item's category code with its index
 * into a string, and any other kind writes text into an edit field.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.community.postsheet.CategoryState as CategoryItem
import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.obtavo.model.CalnoLorInfo2

class CategoryFilterState(val target: Any, val kind: Int) : (Any?) -> Any? {
    // The IU number field takes digits only (the empty string included).
    private val inputPattern = Regex("^[0-9]*$")

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<CalnoLorInfo2>
                val text = p1 as String
                // Only accepted input is stored; blank input clears the value
                if (inputPattern.matches(text)) {
                    state.value = state.value.copy(iuNumber = if (text.isBlank()) null else text)
                }
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val items = target as SnapshotStateList<CategoryItem>
                val index = p1 as Int
                // Example: category code "A" at index 3 gives "A-3", so items that share a code
                // still get distinct strings.
                return "${items[index].category.code}-$index"
            }
            else -> {
                (target as TextInputEditText).setText(p1 as String)
                return Unit
            }
        }
    }
}
