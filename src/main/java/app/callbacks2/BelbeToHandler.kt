/*
 * Acts as a one-argument function object whose behaviour is chosen by kind. Kind 0 reacts to a
 * Resource emission for a CategoryFilterState, which is the aliased EventCancellationFragment.
 * Every other kind runs a Room query that uses the stored argument as an id. The constructor
 * argument is cast to whatever type the chosen branch needs, so kind and argument must match or a
 * ClassCastException follows. The kind 0 branch returns Unit, and the query branch returns a list
 * of page entities.
 */
package app.callbacks2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.callbacks2.EventCancellationFragment as CategoryFilterState
import app.cyneza.ui2.MainActivityNavigator
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.lanlenex.db.locker.BelbeToInfoRemotePageEntity
import com.jalletia.one.view.activity.BaseActivity

class BelbeToHandler(
    private val argument: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 falls through to the database branch, so kind alone decides how
        // argument and p1 are cast.
        return when (kind) {
            0 -> {
                val feedbackState = argument as CategoryFilterState
                val resource = p1 as Resource<*>
                when (resource.status) {
                    // LOADING only shows the indicator. SUCCESS and CONNECTION_FAILURE hide it
                    // again, but the ERROR branch does not; it passes the resource and a
                    // ShowErrorDialogAction to handleResourceError instead.
                    Status.LOADING -> {
                        val mainActivity = feedbackState.getMainActivity()
                        if (mainActivity != null) {
                            BaseActivity.showLoading(mainActivity, 3)
                        }
                    }

                    Status.SUCCESS -> {
                        val mainActivity = feedbackState.getMainActivity()
                        if (mainActivity != null) {
                            BaseActivity.hideLoading(mainActivity, 3)
                        }
                        // The activity is fetched again after the indicator is hidden, and
                        // navigation to EventListFragment goes through matchesFragment. A null
                        // activity skips it quietly.
                        val nextActivity = feedbackState.getMainActivity()
                        nextActivity?.matchesFragment(EventListFragment::class.java)
                    }

                    Status.ERROR -> {
                        val mainActivity = feedbackState.getMainActivity()
                        mainActivity?.handleResourceError(
                            resource,
                            ShowErrorDialogAction(feedbackState, resource, 0)
                        )
                    }

                    // Connection failures hide the indicator first, then hand the activity to
                    // MainActivityNavigator.showConnectionFailure.
                    Status.CONNECTION_FAILURE -> {
                        val mainActivity = feedbackState.getMainActivity()
                        if (mainActivity != null) {
                            BaseActivity.hideLoading(mainActivity, 3)
                        }
                        val nextActivity = feedbackState.getMainActivity()
                        if (nextActivity != null) {
                            MainActivityNavigator.showConnectionFailure(nextActivity)
                        }
                    }
                }
                Unit
            }

            else -> {
                val id = argument as String
                val database = p1 as SQLiteConnection
                val sql = "SELECT * FROM BelbeToInfoRemotePageEntity WHERE id = ?"
                // The prepared statement is closed in the finally block, so it is released even
                // when binding, column lookup or stepping throws.
                val statement = database.prepare(sql)
                try {
                    // SQLite parameter indexes are 1-based, so index 1 binds the single
                    // placeholder to the id.
                    statement.bindText(1, id)
                    // Column indexes are resolved by name once, before stepping; a missing column
                    // throws here instead of yielding -1.
                    val idColumnIndex = getColumnIndexOrThrow(statement, "id")
                    val pageColumnIndex = getColumnIndexOrThrow(statement, "page")
                    val result = mutableListOf<BelbeToInfoRemotePageEntity>()
                    // Each step yields one row. When no row matches the id, the loop never runs
                    // and an empty list is returned.
                    while (statement.step()) {
                        val entityId = statement.getText(idColumnIndex)
                        val entityPage = statement.getLong(pageColumnIndex)
                        result.add(
                            BelbeToInfoRemotePageEntity(
                                id = entityId,
                                page = entityPage
                            )
                        )
                    }
                    result
                } finally {
                    statement.close()
                }
            }
        }
    }
}
