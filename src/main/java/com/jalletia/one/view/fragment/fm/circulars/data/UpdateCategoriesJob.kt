/*
 * Replaces the categories in the flow shared with CircularsUisStateViewModel, using the same retry
 * loop as setBusy so neither writer erases the other's field.
 */
package com.jalletia.one.view.fragment.fm.circulars.data

import uistate.CategoriesUiState
import com.jalletia.one.obtavo.model.DocumentCategory

class UpdateCategoriesJob(
    private val categories: List<DocumentCategory>
) {
    suspend operator fun invoke() {
        val stateFlow = CircularsUisStateViewModel.StateHolder.stateFlow
        // Retry until the new state is swapped in atomically.
        while (true) {
            val expect = stateFlow.value
            // expect.busy carries over the flag set by setBusy.
            if (stateFlow.compareAndSet(expect, CategoriesUiState(categories, expect.busy)))
                break
        }
    }
}
