/*
 * Each slot is built once, when the object is first used, so every sheet passes the same lambda
 * instance. The button labels take a RowScope receiver because Material buttons call their content
 * in a Row.
 */
package app.opc.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import res.StringResIds

/** Fixed composable pieces of the OPC filter and search sheets. */
@OptIn(ExperimentalMaterial3Api::class)
object SearchComposables {
    val clearFiltersButton: @Composable RowScope.() -> Unit = { Text(stringResource(StringResIds.clear_filters)) }
    val doneButton: @Composable RowScope.() -> Unit = { Text(stringResource(StringResIds.done)) }
    val sheetDragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
    /**
     * The LazyItemScope receiver lets this be passed straight in as a lazy list item's content.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }
}
