/*
 * Turns one callback input into a result according to an action code fixed at construction, and
 * each branch casts the target, so its runtime type must match the action. For the screen actions
 * the input is a Resource whose status drives the host's main activity. LOADING shows the loader.
 * SUCCESS hides it and runs the screen's follow-up. ERROR goes to handleResourceError with a
 * screen-specific action, and CONNECTION_FAILURE hides the loader and shows the connection error.
 * The locker action instead takes a SQLiteConnection, runs the stored raw query and returns the
 * mapped rows.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.core.os.bundleOf
import androidx.sqlite.SQLiteConnection
import app.accountsetup.ErrorResourceHandler
import app.accountsetup.ObtaVoFragment
import res.StringResIds
import app.cyneza.ui2.MainActivityNavigator
import app.obtavo.ui.PerkDetailsFragment
import app.belbeto.db.BelbeToInfoDaoImpl
import app.resourceids.FeatureResourceIds
import activities.PerksFragment
import activities.ShowResourceErrorOnMainAction
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.lanlenex.db.locker.BelbeToInfoDbEntity
import com.jalletia.one.view.activity.MainActivityAction
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.InternalBrowserFragment
import androidx.room.RoomRawQuery
import watcher.hideKeyboard
import androidx.room.util.getColumnIndexOrThrow

/**
 * Reacts to resource states on several screens; for the locker action it reads the rows of a
 * prepared query into locker request entities.
 */
class EventResourceHandler private constructor(
  private val action: Int,
  private val target: Any,
) : (Any?) -> Any? {

  /**
   * Screen variant: the fragment becomes the target, and its concrete type must match the cast in
   * the branch chosen by the action.
   */
  constructor(fragment: BaseFragment, action: Int) : this(action, fragment)

  /**
   * Query variant: it always selects the locker action and keeps the raw query as the target.
   */
  constructor(query: RoomRawQuery, dao: BelbeToInfoDaoImpl) : this(ACTION_LOAD_LOCKER_REQUESTS, query)

  /**
   * Returns the entity list for the locker action and Unit for every other action.
   */
  override fun invoke(input: Any?): Any? {
    when (action) {
      ACTION_HANDLE_RESPONSE -> {
        val host = target as EventCancellationFragment
        val resource = input as Resource<Any>
        when (resource.status) {
          Status.LOADING -> host.getMainActivity()?.showLoading()
          Status.SUCCESS -> {
            host.getMainActivity()?.hideLoading()
            host.getMainActivity()?.let { hideKeyboard(it) }
            host.getMainActivity()?.showSnackbar(StringResIds.event_has_been_cancelled)
          }
          Status.ERROR -> host.getMainActivity()?.handleResourceError(
            resource,
            MainActivityAction(1, host, resource),
          )
          Status.CONNECTION_FAILURE -> {
            host.getMainActivity()?.hideLoading()
            host.getMainActivity()?.let { MainActivityNavigator.showConnectionError(it) }
          }
        }
      }
      ACTION_INVITE_ACTION -> {
        val host = target as PerksFragment
        val resource = input as Resource<PromotionInfo?>
        when (resource.status) {
          Status.LOADING -> host.getMainActivity()?.showLoading()
          Status.SUCCESS -> {
            host.getMainActivity()?.hideLoading()
            // A successful resource with null data only hides the loader and navigates nowhere.
            resource.data?.let {
              host.getMainActivity()?.navigateTo(
                PerkDetailsFragment().apply {
                  arguments = bundleOf("ARG_DETAILS" to it)
                },
              )
            }
          }
          Status.ERROR -> host.getMainActivity()?.handleResourceError(
            resource,
            ShowResourceErrorOnMainAction(host, resource),
          )
          Status.CONNECTION_FAILURE -> {
            host.getMainActivity()?.hideLoading()
            host.getMainActivity()?.let { MainActivityNavigator.showConnectionError(it) }
          }
        }
      }
      ACTION_LOAD_LOCKER_REQUESTS -> {
        val query = target as RoomRawQuery
        val _connection = input as SQLiteConnection
        // The input must be an open connection. The statement is prepared from the query's SQL
        // text and closed in the finally block below.
        val _stmt = _connection.prepare(query.sql)
        // The statement is handed to the query's binding function before any row is stepped.
        query.getBindingFunction().invoke(_stmt)
        try {
          // Column positions are resolved by name once, before any row is read.
          // getColumnIndexOrThrow throws if any of these eight columns is missing from the result,
          // so the query must select all of them.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
          val _columnIndexOfOfficeCentreId: Int = getColumnIndexOrThrow(_stmt, "officeCentreId")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfTypeLabel: Int = getColumnIndexOrThrow(_stmt, "typeLabel")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfExcludeStatus: Int = getColumnIndexOrThrow(_stmt, "excludeStatus")
          val _columnIndexOfJsonData: Int = getColumnIndexOrThrow(_stmt, "jsonData")
          val _result = ArrayList<BelbeToInfoDbEntity>()
          // Each step advances one row. A query with no matching rows returns an empty list.
          while (_stmt.step()) {
            val _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
            val _tmpOfficeCentreId = _stmt.getLong(_columnIndexOfOfficeCentreId)
            // Type, status and excludeStatus are stored as text and turned back into their values
            // through the DAO's converters.
            val _tmpType = BelbeToInfoDaoImpl.stringToType(_stmt.getText(_columnIndexOfType))
            // Only typeLabel and jsonData are checked with isNull first, so a SQL NULL in them
            // becomes a Kotlin null.
            val _tmpTypeLabel: String? = if (_stmt.isNull(_columnIndexOfTypeLabel)) {
              null
            } else {
              _stmt.getText(_columnIndexOfTypeLabel)
            }
            val _tmpStatus = BelbeToInfoDaoImpl.stringToStatus(_stmt.getText(_columnIndexOfStatus))
            val _tmpExcludeStatus =
                BelbeToInfoDaoImpl.stringToStatus(_stmt.getText(_columnIndexOfExcludeStatus))
            val _tmpJsonData: String? = if (_stmt.isNull(_columnIndexOfJsonData)) {
              null
            } else {
              _stmt.getText(_columnIndexOfJsonData)
            }
            // The constructor arguments follow the same order as the column lookups above.
            _result.add(
                BelbeToInfoDbEntity(_tmpId,_tmpUserId,_tmpOfficeCentreId,_tmpType,_tmpTypeLabel,_tmpStatus,_tmpExcludeStatus,_tmpJsonData))
          }
          // Returning from inside try still runs finally, so the statement is closed after the
          // list is built and also when a lookup or read throws.
          return _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // Any action code other than 0, 1 or 2 reaches this fault report branch.
        val host = target as ObtaVoFragment
        val resource = input as Resource<MutableList<SystemData>>
        when (resource.status) {
          Status.LOADING -> host.getMainActivity()?.showLoading()
          Status.SUCCESS -> {
            host.getMainActivity()?.hideLoading()
            // Only the first SystemData entry's value is used as the URL. For example, null data,
            // an empty list or a value of "" all lead to the invalid-URL snackbar.
            val url = resource.data?.firstOrNull()?.value
            if (!url.isNullOrEmpty()) {
              // The analytics screen name is set before the internal browser is opened, and only
              // when a usable URL exists.
              host.setAnalyticsScreenName("fault_report_page_view")
              host.getMainActivity()?.navigateTo(
                InternalBrowserFragment.newInstance(url, host.getString(FeatureResourceIds.fm_fault_report)),
                addToBackStack = true,
              )
            } else {
              host.getMainActivity()?.showSnackbar(StringResIds.invalid_fault_report_url)
            }
          }
          Status.ERROR -> host.getMainActivity()?.handleResourceError(
            resource,
            ErrorResourceHandler(
              host,
              resource,
            ),
          )
          Status.CONNECTION_FAILURE -> {
            host.getMainActivity()?.hideLoading()
            host.getMainActivity()?.let { MainActivityNavigator.showConnectionError(it) }
          }
        }
      }
    }
    // Every branch except the locker branch ends here and yields Unit.
    return Unit
  }

  companion object {
    const val ACTION_HANDLE_RESPONSE: Int = 0
    const val ACTION_INVITE_ACTION: Int = 1
    const val ACTION_LOAD_LOCKER_REQUESTS: Int = 2
  }
}
