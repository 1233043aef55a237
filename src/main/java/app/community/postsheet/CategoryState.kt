package app.community.postsheet

import androidx.compose.runtime.m1_2
import androidx.compose.runtime.m3_2
import com.jalletia.one.common.model.SystemData

data class CategoryState(
    val category: SystemData
) {
    /**
     * Declared in the body, so selection is left out of equals, hashCode and copy; starts false.
     */
    val selected: m1_2<Boolean> = m3_2.f(false)
}
