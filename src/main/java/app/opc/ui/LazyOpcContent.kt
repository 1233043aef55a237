/*
 * Builds the content of a lazy list as a function over LazyListScope. It adds a header row with an
 * "all" label and a checkbox, then one row for each entry in selectedCategories, then a divider
 * item. The header reads its checked state from expanded. The row's click and the checkbox's
 * change are both lambdas remembered on categories and selectedCategories. Each category row is
 * drawn by RequestContext with the same three states, so all parts of the list share the same
 * state.
 */
package app.opc.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringResIds
import app.ui3.BoxCheckbox
import app.pelsano.details.NullReturningFunction
import app.compose.AppColors
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalletia.one.view.fragment.community.events.EventsDispatchHandler
import app.text.FontWeights
import androidx.compose.material3.Text as AppText

class LazyOpcContent(
    private val expanded: MutableState<Boolean>,
    private val categories: List<*>,
    private val selectedCategories: SnapshotStateList<*>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            // The checkbox shows expanded's value, so the header recomposes whenever expanded
            // changes.
            val isAllChecked = expanded.value
            // The lambda is rebuilt only when the categories or selectedCategories reference
            // changes, and is kept across recompositions otherwise.
            val onAllCheckedChange = remember(categories, selectedCategories) {
                { CircularsDetailFragment(expanded,categories,selectedCategories) }
            }

            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .height(48.dp)
                    .clickable(onClick = onAllCheckedChange),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = stringResource(StringResIds.all),
                    color = AppColors.labelText,
                    fontSize = 14.sp,
                    fontWeight = FontWeights.labelWeight,
                    lineHeight = 40.sp,
                    modifier = Modifier.weight(1f)
                )

                BoxCheckbox(
                    checked = isAllChecked,
                    onCheckedChange = remember(categories, selectedCategories) {
                        { AlertDialogButtons(expanded,categories,selectedCategories) }
                    }

                )
            }
        }


        // The row count comes from selectedCategories, not categories, so with three selected
        // entries exactly three rows are emitted, whatever the size of categories.
        scope.items(
            selectedCategories.size,
            key = EventsDispatchHandler(selectedCategories,2),
            contentType = NullReturningFunction()
        ) { index -> RequestContext(expanded,categories,selectedCategories)(this, index) }



        scope.item(content = SearchComposables.dividerItem)

    }
}
