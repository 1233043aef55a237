/*
 * Pairs a SystemData category with its own observable selection flag, which starts false.
 */
package app.community.postsheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.jalletia.one.common.model.SystemData

data class CategoryState(
    val category: SystemData
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts unselected.
     */
    val selected: MutableState<Boolean> = mutableStateOf(false)
}
