/*
 * Callback dispatched by kind. Kind 0 forwards the selected category code to the community view
 * model. Kind 1 does nothing with its arguments. Other kinds build a key from the list item at the
 * given index.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalletia.one.obtavo.model.CalnoLorInfo2

class StateLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val fragment = target as CommunityFragment
                val categoryCode = p1 as String
                fragment.communityUiStateViewModel.onCategorySelected(categoryCode)
                Unit
            }

            1 -> {
                val info = target as MutableState<CalnoLorInfo2>
                val isMobileVerified = p1 as String
                // CalnoLorInfo2 has no isMobileVerified field and no caller uses kind 1: nothing to set.
                Unit
            }

            else -> {
                val chatItemList = target as SnapshotStateList<app.pelsano.details.CategoryState>
                val index = p1 as Int
                // For example, index 2 whose category code is "food" gives "food-2". An index
                // outside the list throws.
                return "${chatItemList[index].category.code}-$index"
            }
        }
    }
}
