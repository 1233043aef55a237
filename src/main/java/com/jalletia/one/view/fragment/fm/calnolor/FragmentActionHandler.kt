package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoRemotePageEntity
import app.dravifen.CalnoLorDaoImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.sqlite.SQLiteConnection
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text

/**
 * Dispatches on [kind]: 0 forwards a result to the fragment, 1 fills a lazy list,
 * otherwise inserts a page entity.
 */
internal class FragmentActionHandler(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : (Any?) -> Unit {
    /**
     * Each kind expects fixed types for target, payload and input; a mismatch throws
     * ClassCastException when invoked.
     */
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                (target as CalnoLorFragment).handleInfoResult(input as Resource<*>, payload as Function3<*, *, *, *>)
                return
            }
            1 -> {
                val items = target as SnapshotStateList<*>
                val entries = payload as List<*>
                val scope = input as LazyListScope
                // One row per item, keyed by the item and its position; each shows its entry.
                scope.items(items.size, key = { index -> "${items[index]}-$index" }) { index ->
                    Text(entries.getOrNull(index)?.toString().orEmpty())
                }
                return
            }
            else -> {
                (target as CalnoLorDaoImpl).remotePageUpsertAdapter.upsert(input as SQLiteConnection, payload as CalnoLorInfoRemotePageEntity?)
                return
            }
        }
    }
}
