package app.ui

import androidx.compose.runtime.MutableState

/**
 * Stores the search query, then runs the callback.
 */
class SearchQueryHandler2(
    private val callback: () -> Unit,
    private val queryState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(query: String) {
        // The query is stored before the callback runs, so the callback already sees the new
        // value.
        queryState.value = query
        callback()
    }
}
