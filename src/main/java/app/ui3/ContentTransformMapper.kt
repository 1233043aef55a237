/*
 * Type 0 ignores the item and returns a fade-plus-expand-vertically enter paired with a
 * fade-plus-shrink-vertically exit; any other type returns the label of a SystemData item, or null
 * for anything else.
 */
package app.ui3

import com.jalletia.one.common.model.SystemData
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

class ContentTransformMapper(private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = when (type) {
        0 -> (fadeIn() +
                expandVertically()
            ) togetherWith (fadeOut() +
                shrinkVertically()
            )
        else -> (item as? SystemData)?.label
    }
}
