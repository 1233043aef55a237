package app.concierge

import res.StringResIds
import app.cyneza.ui2.MainActivityNavigator
import app.resourceids.FeatureResourceIds
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.view.activity.HostActivity
import com.jalletia.one.view.activity.SplashActivity
import com.jalletia.one.view.fragment.InternalBrowserFragment

// Kind 0 opens the ride hailing URL from a system data result in the internal browser;
// other kinds log the flexible update on the splash screen.
class RideHailingResultHandler(
    val owner: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Each branch casts owner and p1 to fixed types; a mismatched kind throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val thisRef = owner as ConciergeServicesFragment
                val resource = p1 as Resource
                when (resource.status) {
                    Status.LOADING -> {
                        // SUCCESS and CONNECTION_FAILURE hide this with the same arguments; the
                        // ERROR branch does not hide it here.
                        thisRef.getMainActivity()?.let { HostActivity.showLoading(it, 3) }
                    }
                    Status.SUCCESS -> {
                        thisRef.getMainActivity()?.let { HostActivity.hideLoading(it, 3) }
                        // Only the first SystemData entry is read, and its value is used as the
                        // URL.
                        val value = (resource.data as List<SystemData>?)?.firstOrNull()?.value
                        // Only null or empty is rejected here; any other text is opened as given.
                        if (!value.isNullOrEmpty()) {
                            thisRef.getMainActivity()?.let {
                                HostActivity.navigate(
                                    it,
                                    InternalBrowserFragment.Factory.newInstance(
                                        InternalBrowserFragment.Companion, value,
                                        thisRef.getString(FeatureResourceIds.fm_ride_hailing), 0, 124
                                    ),
                                    true, 6
                                )
                            }
                        } else {
                            thisRef.getMainActivity()?.let {
                                HostActivity.showSnackbar(it, StringResIds.invalid_ride_hailing_url, null, 0, 0, 0, false, null, 126)
                            }
                        }
                    }
                    Status.ERROR -> {
                        // The retry action keeps this resource so it can be used after the error
                        // is handled.
                        thisRef.getMainActivity()?.handleResourceError(resource, RideHailingRetryAction(thisRef, resource, 0))
                    }
                    Status.CONNECTION_FAILURE -> {
                        // Loading is hidden before the failure screen is shown.
                        thisRef.getMainActivity()?.let { HostActivity.hideLoading(it, 3) }
                        thisRef.getMainActivity()?.let { MainActivityNavigator.showConnectionFailure(it) }
                    }
                }
            }
            else -> {
                val thisRef = owner as SplashActivity
                thisRef.log("handleFlexibleUpdate")
            }
        }
    }
}
