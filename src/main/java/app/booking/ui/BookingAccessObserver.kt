/*
 * Turns each config Resource for the booking list into screen state: it logs the status, toggles
 * the loading indicator and, for every status except LOADING, rebuilds the screen. ERROR and
 * CONNECTION_FAILURE first report to the main activity when one is attached. A server error, a
 * missing error code or a lost connection shows the no-connection view. Any other result reads
 * booking access from the fragment's configViewModel repository, which then sets the top bar
 * actions and chooses between the bookings list and a message. ConnectionStateAction attaches it
 * to the refreshed config LiveData.
 */
package app.booking.ui

import app.booking.ui.MultiActionClickListener
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.BuildConfig
import app.R
import app.community.ui2.ResourceStatusLogLambda
import app.cyneza.ui2.MainActivityNavigator.showConnectionFailure
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.facility.constants.ApprovalStatus
import kotlinx.coroutines.launch

class BookingAccessObserver(
    private val fragment: BookingListFragment3
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {

        val configViewModel = fragment.configViewModel

        fragment.uiEventBus.send(
            ResourceStatusLogLambda(resource, 1)
        )

        // The pair is (shouldUpdate, isError); LOADING is the only status that leaves the rest of
        // the screen as it was.
        val (shouldUpdate, isError) = when (resource.status) {

            Status.LOADING -> {
                fragment.setLoadingVisible(true)
                false to false
            }

            Status.SUCCESS -> {
                fragment.setLoadingVisible(false)
                true to false
            }

            Status.ERROR -> {
                fragment.setLoadingVisible(false)
                // The activity's error handling gets a ShowErrorAction2 for this resource, and the
                // screen update below still runs after it.
                fragment.getMainActivity()?.handleResourceError(
                    resource,
                    ShowErrorAction2(fragment, resource)
                )
                // Server errors (or a missing error code) are handled like a lost connection
                val isHttpError = (resource.errorCode ?: 500) >= 500
                // Worked cases: errorCode 404 gives (true, false), so access is still drawn from
                // the stored config, while 503 or null gives (true, true).
                true to isHttpError
            }

            Status.CONNECTION_FAILURE -> {
                fragment.setLoadingVisible(false)
                fragment.getMainActivity()?.let { showConnectionFailure(it) }
                true to true
            }
        }

        if (shouldUpdate) {

            fragment.uiEventBus.send(
                OfflineUiLog(isError)
            )

            // The error path only shows the no-connection view and skips the access checks, so
            // list visibility stays as it was.
            if (isError) {
                fragment.showNoConnection()
            } else {

                // Each value calls repository.load() again rather than sharing one loaded object.
                val isClubMember =
                    configViewModel.repository
                        .load().addOnStates.bookingEnabled

                // In ADD_ON_BOOKING_ONLY builds only bookingAvailable counts; otherwise canBook()
                // and bookingEnabled must both be true, so canBook true with bookingEnabled false
                // denies access.
                val hasPermission =
                    if (BuildConfig.ADD_ON_BOOKING_ONLY) {
                        configViewModel.repository
                            .load().addOnStates.bookingAvailable
                    } else {
                        val permission =
                            configViewModel.repository
                                .load().permissionStates
                                .canBook()

                        fragment.uiEventBus.send(PermissionUiLog(permission))
                        fragment.uiEventBus.send(EnabledUiLog(isClubMember))

                        permission && isClubMember
                    }

                fragment.uiEventBus.send(
                    PermissionUiLogAlt(hasPermission)
                )

                // Top bar actions follow the same flag as the content below, so both agree.
                fragment.setTopBarActions(hasPermission)

                if (hasPermission) {

                    fragment.binding!!.apply {

                        textView.visibility = View.GONE

                        sectionFilters.visibility = View.VISIBLE
                        recyclerViewBookings.visibility = View.VISIBLE

                        buttonBook.visibility = View.VISIBLE

                        // The listener is set again on every successful update, and it replaces
                        // any earlier one because a View holds a single click listener.
                        buttonBook.setOnClickListener(
                            MultiActionClickListener(fragment, 3)
                        )

                        if (fragment.approvalStatus == ApprovalStatus.PENDING) {
                            // The tab switch runs in the fragment's lifecycleScope, so it is
                            // cancelled along with the fragment.
                            fragment.lifecycleScope.launch {
                                fragment.tabSwitch()
                            }
                        }
                    }

                } else {

                    fragment.binding!!.apply {

                        textView.visibility = View.VISIBLE

                        // Add-on-only builds always show booking_not_enabled; other builds show
                        // booking_not_enabled to non-members and booking_no_rights to members
                        // without canBook().
                        textView.text =
                            if (BuildConfig.ADD_ON_BOOKING_ONLY) {
                                fragment.getString(R.string.booking_not_enabled)
                            } else if (!isClubMember) {
                                fragment.getString(R.string.booking_not_enabled)
                            } else {
                                fragment.getString(R.string.booking_no_rights)
                            }

                        // With no access, the filters, the list and the book button are all
                        // hidden, so only the message stays visible.
                        sectionFilters.visibility = View.GONE
                        recyclerViewBookings.visibility = View.GONE
                        buttonBook.visibility = View.GONE
                    }
                }
            }
        }
    }
}
