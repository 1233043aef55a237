/*
 * Reacts to a value on behalf of a fragment, with behaviour chosen by kind. Kind 0 ignores the
 * value and opens the event details fragment's map URL. Any other kind treats the owner as the car
 * park availability fragment and the value as a Resource, and drives the loading indicator, error
 * handling, placeholder, lot list, empty view and the activity's refresh drawable from its status.
 */
package com.jalletia.one.view.fragment.community.events

import app.ui.list.CarParkAdapter
import android.view.View
import carpark.CarparkAvailabilityFragment
import carpark.ShowErrorAction
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.CarParkingInfo
import com.jalletia.one.view.fragment.BaseFragment
import drawable.DrawableLoader
import app.cyneza.ui2.MainActivityNavigator
import app.di.DrawableRes as DrawableResIds
import app.di.ViewIds
import res.StringResIds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Kind 0 opens the event's map; any other kind renders the car park availability state.
 */
class EventUiStateHandler(
    private val owner: BaseFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 must be paired with a CommunityEventDetailsFragment owner, otherwise this
                // cast throws ClassCastException.
                val fragment = owner as CommunityEventDetailsFragment
                fragment.openLink(fragment.eventInfo.mapUrl)
                return
            }
            else -> {}
        }
        // Reached for every kind except 0; a different owner or a value that is not a Resource
        // makes these casts throw.
        val carFragment = owner as CarparkAvailabilityFragment
        val it = value as Resource<*>
        when (it.status) {
            Status.LOADING -> {
                val mainActivity3 = carFragment.getMainActivity()
                if (mainActivity3 != null) {
                    mainActivity3.showLoading()
                }
                // The placeholder stays visible until SUCCESS or CONNECTION_FAILURE hides it;
                // ERROR leaves it as is.
                carFragment.binding!!.recyclerViewPlaceholder.visibility = View.VISIBLE
            }
            Status.ERROR -> {
                val mainActivity2 = carFragment.getMainActivity()
                if (mainActivity2 != null) {
                    mainActivity2.handleResourceError(it, ShowErrorAction(carFragment, it))
                }
            }
            Status.SUCCESS -> {
                val mainActivity4 = carFragment.getMainActivity()
                if (mainActivity4 != null) {
                    mainActivity4.hideLoading()
                }
                @Suppress("UNCHECKED_CAST")
                val carParkingInfoList = it.data as List<CarParkingInfo>?
                if (carParkingInfoList != null && !carParkingInfoList.isEmpty()) {
                    // Only the first entry's last sync time is shown, and it must be non-null or
                    // the !! throws.
                    val readDate = carParkingInfoList[0].epsLotLastSync!!
                    System.out.print(">>> $readDate")
                    val textView = carFragment.binding!!.textUpdatedTime
                    val updated_on = StringResIds.updated_on
                    val longValue = carParkingInfoList[0].epsLotLastSync!!
                    val locale = Locale.US
                    // The long is read as epoch milliseconds and formatted in the default time
                    // zone with US month names; a formatting failure leaves the time empty in the
                    // text.
                    val formattedDate = try {
                        SimpleDateFormat("dd MMM yyyy, hh:mm a", locale).format(Date(longValue))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    textView.setText(carFragment.getString(updated_on, formattedDate))
                    carFragment.binding!!.recyclerAvailableLots.visibility = View.VISIBLE
                    carFragment.binding!!.recyclerAvailableLots.adapter = CarParkAdapter(carParkingInfoList)
                    // The empty-state view is found by id in the binding root and hidden whenever
                    // lots are present.
                    carFragment.binding!!.root.findViewById<View>(ViewIds.emptyfragmentContent).visibility = View.GONE
                    val mainActivity6 = carFragment.getMainActivity()
                    if (mainActivity6 != null) {
                        mainActivity6.setDrawable(
                            DrawableLoader.getDrawable(carFragment.requireContext(), DrawableResIds.ic_refresh)
                        )
                    }
                } else {
                    // A null or empty list clears the activity drawable and shows the empty-state
                    // view, leaving the lot list's visibility untouched.
                    val mainActivity5 = carFragment.getMainActivity()
                    if (mainActivity5 != null) {
                        mainActivity5.setDrawable(null)
                    }
                    carFragment.binding!!.root.findViewById<View>(ViewIds.emptyfragmentContent).visibility = View.VISIBLE
                }
                carFragment.binding!!.recyclerViewPlaceholder.visibility = View.GONE
            }
            // Hides the placeholder but makes no hideLoading call here, passing the failure UI to
            // MainActivityNavigator.
            Status.CONNECTION_FAILURE -> {
                carFragment.binding!!.recyclerViewPlaceholder.visibility = View.GONE
                val mainActivity7 = carFragment.getMainActivity()
                if (mainActivity7 != null) {
                    MainActivityNavigator.showConnectionFailure(mainActivity7)
                }
            }
        }
    }
}
