package app.calnolor

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import kotlinx.coroutines.delay

/** Determines empty state after an initial delay when there are zero items. */
class EmptyStateDelayCoroutine(
    private val pagingItems: LazyPagingItems<CalnoLorInfo2>,
    private val emptyState: MutableState<Boolean>,
) {

    suspend fun run() {
        if (pagingItems.itemCount != 0) {
            emptyState.value = false
        } else {
            // Waits one second before marking empty; if cancelled during the delay, emptyState
            // stays unchanged.
            delay(1_000)
            emptyState.value = true
        }
    }
}
