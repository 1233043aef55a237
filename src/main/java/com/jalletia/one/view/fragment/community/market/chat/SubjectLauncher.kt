/*
 * Click handler that launches ScrollToStart(work) in scope, then passes subject to onSelected.
 */
package com.jalletia.one.view.fragment.community.market.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState

class SubjectLauncher(
    private val scope: CoroutineScope,
    private val onSelected: (Subject) -> Unit,
    private val subject: Subject,
    private val work: LazyListState
) : () -> Unit {
    override operator fun invoke() {
        scope.launch(block = ScrollToStart(work))
        // Called as soon as launch returns, without waiting for the launched block.
        onSelected(subject)
    }
}
