/*
 * Reacts to the status of a vehicle change or renewal submission. LOADING shows the activity's
 * loading indicator. SUCCESS and every other status hide it and clear both submitting flags.
 * SUCCESS also sends two actions to pendingActions, switches to tab 1, goes back, merges the
 * returned info into screenData, opens the details route and shows a confirmation message. Any
 * other status shows resource.message as the error.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.navigation.NavHostController
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.view.activity.MainActivity
import app.cart.service.ConstantLogMessage
import res.StringResIds

class ResourceStatusHandler : Function1<Resource<*>, Unit> {
    val fragment: CalnoLorFragment
    val navigator: NavHostController

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val activity: MainActivity? = fragment.baseActivity()
                activity?.hideLoading()
                fragment.isSubmittingVehicleChange = false
                fragment.isSubmittingRenewal = false
                fragment.pendingActions.send(ConstantLogMessage(1))
                fragment.setTabIndex(1)
                fragment.handleBack(navigator)
                val newInfo: CalnoLorInfo2? = resource.data as CalnoLorInfo2?
                fragment.screenData = fragment.screenData.copy(newInfo)
                fragment.pendingActions.send(ChangeVehicleLogSupplier())
                navigator.navigate(DetailsScreenRoute(false))
                fragment.setErrorMessage(fragment.getString(StringResIds.season_parking_vehicle_change_confirmation))
            }
            // LOADING leaves the submitting flags as they are, so they stay set until another
            // status arrives.
            Status.LOADING -> fragment.baseActivity()
                ?.showLoading()
            else -> {
                // Every status other than SUCCESS and LOADING lands here. resource.message is
                // passed on unchanged, even when it is null.
                val baseActivity: MainActivity? = fragment.baseActivity()
                baseActivity?.hideLoading()
                fragment.setErrorMessage(resource.message)
                fragment.isSubmittingVehicleChange = false
                fragment.isSubmittingRenewal = false
            }
        }
    }

    constructor(fragment: CalnoLorFragment, navigator: NavHostController) {
        this.fragment = fragment
        this.navigator = navigator
    }
}
