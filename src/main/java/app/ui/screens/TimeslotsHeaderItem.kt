/*
 * A lazy list item that shows the choose_your_timelots_below string resource in the highlight
 * style, with 8dp of bottom padding.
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
import kotlin.Function3

class TimeslotsHeaderItem(private val modifier: Modifier) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        grouping: Composer,
        reset: Int
    ) {
        AppText(
            text = resources2.StringResources
                .string(grouping, StringResIds.choose_your_timelots_below),
            modifier = lazyItemScope.run {
                // The padding is chained after the caller's modifier, so it applies inside
                // whatever that modifier already sets.
                modifier.then(Modifier.padding(bottom = 8.dp)).a()
            },
            style = EventDetailsComposables.highlightStyle
        )
    }
}
