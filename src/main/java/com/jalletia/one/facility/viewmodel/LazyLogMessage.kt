package com.jalletia.one.facility.viewmodel

import androidx.datastore.preferences.protobuf.p0_2
import com.jalletia.one.view.fragment.BaseFragment
import details.DetailsFragment
import fragments.MainHostFragment
import kotlin.jvm.internal.Ref
import listing.ListingFragment
import logging.formatResponse
import prefs.isGuestMode
import retrofit2.Response
import text.joinMessage

/**
 * Builds a log message only when it is requested; [kind] selects which message is built from [value].
 */
class LazyLogMessage(private val value: Any?, private val kind: Int) : () -> Any? {

    /**
     * value must be the type each kind casts it to, or invoke throws ClassCastException; kind 2
     * yields Unit and only calls update(null) when invoked.
     */
    override fun invoke(): Any? = when (kind) {
        // Any kind other than 0 to 5 falls through to the loadState text.
        0 -> formatResponse("downloadPaymentReceipt: ", value as Response<*>)
        1 -> "onResume: fragmentActivity = " + (value as BaseFragment).getFragmentActivity()
        2 -> {
            val activity = (value as MainHostFragment).getMainActivity()
            activity?.update(null)
            Unit
        }
        3 -> joinMessage("fragmentResultListener: shouldListingRefresh = ", (value as ListingFragment).shouldListingRefresh)
        4 -> p0_2.a((value as Ref.ObjectRef<*>).element, "readCachedInitializationData: cachedInitData = ")
        5 -> joinMessage("setupDetails:   isGuestMode = ", isGuestMode((value as DetailsFragment).sharedPreferences))
        else -> "loadStateFlow: loadState = $value"
    }
}
