/*
 * Reads the fragment's searchText state and, when it holds a non-empty string, launches a job in
 * the stored scope that shows it in a snackbar and then clears the fragment's search results.
 */
package com.jalletia.one.view.fragment.community.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

/**
 * Shows the pending message in a snackbar and clears it afterwards.
 */
class SearchSubmitCoroutine(
    private val fragment: CommunityEventDetailsFragment,
    private val scope: CoroutineScope,
    private val service: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val query = (fragment.searchText as MutableState<Any?>).value as String? ?: return
        if (query.length > 0) {
            scope.launch {
                // showSnackbar suspends until the snackbar is dismissed, so the results are
                // cleared only after that.
                service.showSnackbar(query)
                fragment.setSearchResults(null)
            }
        }
    }
}
