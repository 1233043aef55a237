/*
 * Reacts to values emitted to three fragments, chosen by kind. Kind 0 handles a unit list Resource
 * for EventEditorFragment, kind 1 a paging Flow for the third tab of EmergencyBroadcastFragment,
 * and any kind above 1 a login Resource for LoginFragment. Each Resource branch shows the loading
 * indicator on LOADING and hides it on every other status before it updates views or preferences.
 * Both owner and p1 are cast unchecked, so a mismatched kind fails at the cast.
 */
package app.callbacks2

import android.view.View
import app.attendance.search.EmergencyBroadcastFragment
import res.StringResIds
import login.LoginFragment
import app.session.UserPrefs
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.UnitInfo
import com.jalletia.one.view.activity.BaseActivity
import app.inject.IntegerIgnoringAction
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.utils.EventEditorMode
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.jalletia.one.obtavo.model.domain.EbStaffStatus

class ResourceStateHandler(private val owner: BaseFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val eventEditorFragment = owner as EventEditorFragment
                val people = p1 as Resource<List<UnitInfo>>
                when (people.status) {
                    Status.LOADING -> {
                        val mainActivity = eventEditorFragment.getMainActivity()
                        if (mainActivity != null) {
                            BaseActivity.showLoading(mainActivity, 3)
                        }
                    }
                    Status.SUCCESS -> {
                        // Null data is treated as an empty list, which leads to the no-units path.
                        val unitList = people.data ?: emptyList()
                        // The count is stored on the fragment first and then read back for the
                        // check below.
                        eventEditorFragment.unitCount = unitList.size
                        val unitCount = eventEditorFragment.unitCount
                        val mainActivity = eventEditorFragment.getMainActivity()
                        if (mainActivity != null) {
                            BaseActivity.hideLoading(mainActivity, 3)
                        }
                        // binding is force-unwrapped, so this path needs the fragment's view
                        // binding to be set; otherwise it throws.
                        val binding = eventEditorFragment.binding!!
                        // With at least one unit, the dropdown replaces the no-unit label. For
                        // example, two units show the dropdown with both listed.
                        if (unitCount > 0) {
                            val unitPickerLabel = binding.noUnitLabel
                            unitPickerLabel.visibility = View.GONE
                            val inputDropdown = binding.unitDropDown
                            inputDropdown.visibility = View.VISIBLE
                            inputDropdown.setListItems(unitList)
                            // Every selection triggers a ResetFormAction on the fragment.
                            inputDropdown.setOnItemSelectedListener(ResetFormAction(eventEditorFragment))
                            // The first unit is preselected and its full unit number shown only in
                            // create mode; in other modes the dropdown keeps its current value.
                            if (eventEditorFragment.mode == EventEditorMode.CREATE_NEW_EVENT) {
                                inputDropdown.setValue(unitList.firstOrNull())
                                val firstItem = unitList.firstOrNull()
                                val displayText = firstItem?.fullUnitNumber
                                inputDropdown.setText(displayText)
                            }
                            // Validation runs only after the dropdown is filled, passing false and
                            // 127.
                            EventEditorFragment.updateValidation(eventEditorFragment, false, 127)
                        } else {
                            val inputDropdown = binding.unitDropDown
                            inputDropdown.visibility = View.GONE
                            val unitPickerLabel = binding.noUnitLabel
                            unitPickerLabel.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        // ERROR, CONNECTION_FAILURE and any other status hide the indicator and
                        // show the no-unit label, just as an empty list would.
                        val mainActivity = eventEditorFragment.getMainActivity()
                        if (mainActivity != null) {
                            BaseActivity.hideLoading(mainActivity, 3)
                        }
                        val binding = eventEditorFragment.binding!!
                        binding.unitDropDown.visibility = View.GONE
                        binding.noUnitLabel.visibility = View.VISIBLE
                    }
                }
            }
            1 -> {
                val emergencyBroadcastFragment = owner as EmergencyBroadcastFragment
                // The flow is stored in tabThreePagingFlow. The cast to the paging element type is
                // unchecked, so a flow of another element type fails only when it is collected.
                val value = p1 as Flow<*>
                @Suppress("UNCHECKED_CAST")
                emergencyBroadcastFragment.tabThreePagingFlow.value = value as Flow<PagingData<EbStaffStatus>>
            }
            else -> {
                val loginFragment = owner as LoginFragment
                val account = p1 as Resource<*>
                when (account.status) {
                    Status.LOADING -> {
                        val mainActivity = loginFragment.getMainActivity()
                        if (mainActivity != null) {
                            BaseActivity.showLoading(mainActivity, 3)
                        }
                    }
                    Status.SUCCESS -> {
                        // On success, guest mode is cleared and the logged-in flag is set in
                        // shared preferences, with the indicator hidden between the two writes.
                        UserPrefs.setGuestMode(loginFragment.sharedPreferences, false)
                        val mainActivity = loginFragment.getMainActivity()
                        if (mainActivity != null) {
                            BaseActivity.hideLoading(mainActivity, 3)
                        }
                        UserPrefs.setLoggedIn(loginFragment.sharedPreferences, true)
                        val accountList = loginFragment.accountList
                        // observeAccountState gets true only when accountList already holds
                        // accounts; an empty list passes false.
                        if (accountList.isEmpty()) {
                            loginFragment.observeAccountState(false)
                        } else {
                            loginFragment.observeAccountState(true)
                        }
                    }
                    Status.ERROR -> {
                        val mainActivity = loginFragment.getMainActivity()
                        if (mainActivity != null) {
                            BaseActivity.hideLoading(mainActivity, 3)
                        }
                        val errorActivity = loginFragment.getMainActivity()
                        if (errorActivity != null) {
                            // Errors show the generic unknown-error string together with the
                            // resource's message.
                            errorActivity.showSnackbar(StringResIds.error_unknown, account.message)
                        }
                    }
                    Status.CONNECTION_FAILURE -> {
                        val mainActivity = loginFragment.getMainActivity()
                        if (mainActivity != null) {
                            BaseActivity.hideLoading(mainActivity, 3)
                        }
                        val baseActivity: BaseActivity? = loginFragment.getMainActivity()
                        if (baseActivity != null) {
                            // The no-connection message gets a new IntegerIgnoringAction.
                            baseActivity.showNoConnectionSnackbar(IntegerIgnoringAction())
                        }
                    }
                }
            }
        }
    }
}
