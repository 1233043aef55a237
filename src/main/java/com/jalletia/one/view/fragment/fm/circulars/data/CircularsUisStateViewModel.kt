/*
 * Keeps the categories screen state in one MutableStateFlow inside the StateHolder object, so
 * every instance of this view model and UpdateCategoriesJob read and write the same value. state
 * exposes it read-only, and setBusy changes only the busy flag.
 */
package com.jalletia.one.view.fragment.fm.circulars.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import uistate.CategoriesUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CircularsUisStateViewModel() : ViewModel() {
    object StateHolder {
        val stateFlow = MutableStateFlow(CategoriesUiState())
    }

    val state: StateFlow<CategoriesUiState> = StateHolder.stateFlow.asStateFlow()

    fun setBusy(busy: Boolean?) {
        viewModelScope
            .launch {
                val stateFlow = StateHolder.stateFlow
                // Retry until the new state is swapped in atomically.
                while (true) {
                    // The new state is built from this snapshot's categories, so a category update
                    // made in between is kept. If another writer got there first, compareAndSet
                    // fails and the loop reads again.
                    val expect = stateFlow.value
                    if (stateFlow.compareAndSet(
                            expect,
                            CategoriesUiState(
                                expect.categories,
                                busy
                            )
                        )
                    ) {
                        break
                    }
                }
            }
    }
}
