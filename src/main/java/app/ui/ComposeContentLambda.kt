/*
 * Picks one of three actions by mode, with value and extra holding its arguments and cast back on
 * each call without checks. Mode 0 renders a StoreItem, mode 1 stores p2 into an array, and any
 * other mode renders OpcItemDetail.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalletia.one.community.model.domain.OpcRetailStore
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import opc.OpcItemDetail

internal class ComposeContentLambda private constructor(
    private val mode: Int,
    private val value: Any,
    private val extra: Any
) : @Composable (Any?, Any?) -> Unit {
    /**
     * flags is dropped, so only mode, value and extra are kept.
     */
    constructor(value: Any, flags: Int, mode: Int, extra: Any) : this(mode, value, extra)

    constructor(elements: Array<CoroutineContext>, index: Ref.IntRef) : this(1, elements, index)

    @Composable
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val store = value as OpcRetailStore
                val onStoreSelected = extra as (OpcRetailStore) -> Unit
                StoreItem(store, onStoreSelected)
            }
            1 -> {
                // Collects each context element into the next slot of the array
                val elements = value as Array<CoroutineContext>
                val idx = extra as Ref.IntRef
                // Writes at the current index and then advances it. With element 2, p2 lands in
                // slot 2 and element becomes 3; an index past the end of the array throws.
                elements[idx.element++] = p2 as CoroutineContext.Element
            }

            else -> {
                val title = value as String
                val modifier = extra as Modifier
                OpcItemDetail(title, modifier)
            }
        }
    }
}
