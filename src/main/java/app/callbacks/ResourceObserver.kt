/*
 * Serves two separate roles chosen by kind. Kind 0 turns category Resource updates into loading,
 * busy and error state on a CircularsFragment; any other kind reads one chat token's messages from
 * a SQLite connection. Callers must pair kind with matching target and argument types, because
 * every value is cast without a check. Kind 0 is the observer that ObtaVoLoader attaches to its
 * LiveData.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.entity.ChatMessageEntity
import com.jalletia.one.obtavo.model.DocumentCategory
import com.jalletia.one.view.fragment.fm.circulars.data.UpdateCategoriesJob
import kotlinx.coroutines.launch
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * kind == 0: reacts to the category resource of the [CircularsFragment] held in [target].
 *
 * otherwise: reads the chat messages of the chat token held in [target] from the given connection.
 */
class ResourceObserver(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 0 expects a CircularsFragment target and a Resource argument and returns Unit; other
     * kinds expect a String token and a SQLiteConnection connection and return the message list.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as CircularsFragment
                val resource = p1 as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.getMainActivity()?.showLoading()
                        // Busy is set true on LOADING and cleared on SUCCESS and
                        // CONNECTION_FAILURE directly, or on ERROR through LazyMessageSupplier
                        // kind 0.
                        fragment.circularsViewModel.setBusy(true)
                    }
                    Status.SUCCESS -> {
                        fragment.getMainActivity()?.hideLoading()
                        val viewModel = fragment.circularsViewModel
                        @Suppress("UNCHECKED_CAST")
                        val cachedList = resource.data as List<DocumentCategory>?
                        viewModel.viewModelScope.launch {
                            // A null data list is treated as empty, so the job still runs.
                            UpdateCategoriesJob(cachedList ?: emptyList()).invoke()
                        }
                        // launch returns at once, so busy may be cleared before
                        // UpdateCategoriesJob has finished.
                        fragment.circularsViewModel.setBusy(false)
                    }
                    Status.ERROR -> {
                        fragment.getMainActivity()?.handleResourceError(resource) {
                            LazyMessageSupplier(fragment, 0).invoke()
                        }
                    }
                    Status.CONNECTION_FAILURE -> {
                        fragment.getMainActivity()?.hideLoading()
                        fragment.circularsViewModel.setBusy(false)
                    }
                }
                return Unit
            }
            else -> {
                val chatToken = target as String
                val db = p1 as SQLiteConnection
                // Rows come back newest first: stored timestamps 5 and 9 produce messages in the
                // order 9, 5.
                val query = db.prepare("SELECT * FROM chatmessage WHERE chatToken = ? ORDER BY timestamp DESC")
                return mutableListOf<ChatMessageEntity>().apply {
                    try {
                        // Statement placeholders are numbered from 1, so index 1 is the single ?
                        // in the query.
                        query.bindText(1, chatToken)
                        //  prepare the result
                        val columnIndexOrThrow = getColumnIndexOrThrow(query, "timestamp")
                        val columnIndexOrThrow2 = getColumnIndexOrThrow(query, "payload")
                        val columnIndexOrThrow3 = getColumnIndexOrThrow(query, "downloaded")
                        val columnIndexOrThrow4 = getColumnIndexOrThrow(query, "chatToken")
                        while (query.step()) {
                            val _tmp_timestamp = query.getLong(columnIndexOrThrow)
                            // payload and downloaded may be NULL and then map to null; downloaded
                            // is stored as a long and narrowed to Int.
                            val _tmp_payload = if (query.isNull(columnIndexOrThrow2)) null else query.getText(columnIndexOrThrow2)
                            val _tmp_downloaded = if (query.isNull(columnIndexOrThrow3)) null else query.getLong(columnIndexOrThrow3).toInt()
                            val _tmp_chatToken = query.getText(columnIndexOrThrow4)
                            add(
                                ChatMessageEntity(
                                    _tmp_timestamp,
                                    _tmp_payload,
                                    _tmp_chatToken,
                                    _tmp_downloaded
                                )
                            )
                        }
                    } finally {
                        // Closing in finally releases the statement even when binding or reading a
                        // row throws.
                        query.close()
                    }
                }
            }
        }
    }
}
