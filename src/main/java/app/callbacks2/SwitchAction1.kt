/*
 * Dispatches one-argument callbacks by kind for three fragments. Kind 0 handles a unit or
 * installation id change in EventEditorFragment, and kind 1 a paging Flow for the second tab of
 * EmergencyBroadcastFragment. Any other kind handles office centre results for
 * MarketplaceFragment, keeping its officeCentres list in step with the loading state.
 */
package app.callbacks2

import androidx.paging.PagingData
import app.attendance.search.EmergencyBroadcastFragment
import app.callbacks3.MarketplaceFragment
import app.di.ActivityLog
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.fragment.BaseFragment
import kotlinx.coroutines.flow.Flow

class SwitchAction1(private val owner: BaseFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val eventEditorFragment = owner as EventEditorFragment
                val newState = p1 as String
                // The new value is logged, and validation is rerun with true and 127.
                eventEditorFragment.logger.log(UnitOrInstallationIdLog(newState, 0))
                EventEditorFragment.updateValidation(eventEditorFragment, true, 127)
            }
            1 -> {
                val emergencyBroadcastFragment = owner as EmergencyBroadcastFragment
                val value = p1 as Flow<PagingData<EbStaffStatus>>
                emergencyBroadcastFragment.tabTwoPagingFlow.value = value
            }
            else -> {
                val marketplaceFragment = owner as MarketplaceFragment
                val officeCentres = marketplaceFragment.officeCentres
                val resource = p1 as Resource<List<OfficeCentreInfo>>
                when (resource.status) {
                    Status.LOADING -> {
                        // LOADING empties officeCentres first, so a SUCCESS that follows fills the
                        // list afresh rather than adding to old entries.
                        officeCentres.clear()
                        val mainActivity = marketplaceFragment.getMainActivity()
                        if (mainActivity != null) {
                            BaseActivity.showLoading(mainActivity, 3)
                        }
                    }
                    Status.SUCCESS -> {
                        val data = resource.data
                        // Null data adds nothing. Otherwise, only centres whose add-on state has
                        // marketplaceEnabled are kept; for example, 5 centres with 2 enabled add
                        // 2.
                        data?.let { items ->
                            val filteredList = items.filter { item ->
                                item.addOnStates.marketplaceEnabled
                            }
                            officeCentres.addAll(filteredList)
                        }

                        // Logging and hiding the indicator happen even when data was null.
                        marketplaceFragment.logger.log(ActivityLog(marketplaceFragment, 1))
                        val mainActivity = marketplaceFragment.getMainActivity()
                        if (mainActivity != null) {
                            BaseActivity.hideLoading(mainActivity, 3)
                        }
                    }
                    else -> {
                        // ERROR and every other status only hide the indicator and leave
                        // officeCentres unchanged.
                        val mainActivity = marketplaceFragment.getMainActivity()
                        if (mainActivity != null) {
                            BaseActivity.hideLoading(mainActivity, 3)
                        }
                    }
                }
            }
        }
    }
}
