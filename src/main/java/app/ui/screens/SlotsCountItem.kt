/*
 * A lazy list item that shows a caption with the per-user slot limit. It picks the singular or
 * plural slot word from count and formats count and that word into one caption string.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import res.StringResIds
import androidx.compose.material3.Text as AppText
import resources2.StringResources

class SlotsCountItem(
    private val count: Int?,
    private val modifier: Modifier
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        grouping: Composer,
        reset: Int
    ) {
        // count must not be null, or the !! throws a NullPointerException. For example, 2 picks
        // the plural word, while 1, 0 or a negative value picks the singular.
        val slot =
            if (count!! > 1)
                resources2.StringResources.string(grouping, StringResIds.slots)
            else
                resources2.StringResources.string(grouping, StringResIds.slot)

        val text = resources2.StringResources.formattedString(
            StringResIds.limited_to_x_slots_per_user2,
            arrayOf(count, slot), grouping
        )

        AppText(
            text = text,
            modifier = lazyItemScope.run {
                // The caller's modifier comes first, and the 4dp bottom padding is chained after
                // it.
                modifier.then(Modifier.padding(bottom = 4.dp)).a()
            },
            style = EventDetailsComposables.captionStyle
        )
    }
}
