/*
 * Reacts to resource status changes for three screens, plus a reflective exception factory, chosen
 * by kind. The three screen branches share one pattern: LOADING shows the loader, ERROR hands the
 * resource to the main activity's error handler with a callback built for that screen, and
 * CONNECTION_FAILURE hides the loader and calls MainActivityNavigator.navigate. On SUCCESS, the
 * events screen opens the details of the returned event, while the guest-details and
 * booking-editor screens go back one step. Kind 1 builds a throwable through reflection and
 * returns null if that fails.
 */
package activities

import app.booking.ui.BookingEditorFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment
import app.cyneza.ui2.GuestDetailsFragment
import app.cyneza.ui2.MainActivityNavigator
import java.lang.reflect.Constructor

/**
 * The expected target depends on kind: ActivitiesEventsFragment for 0, a Constructor for 1,
 * GuestDetailsFragment for 2, and BookingEditorFragment for anything else.
 */
class ResourceStatusHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as ActivitiesEventsFragment
                val resource = o as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.getMainActivity()?.showLoading(3)
                        Unit
                    }
                    Status.SUCCESS -> {
                        fragment.getMainActivity()?.hideLoading(3)
                        // Null data is skipped quietly, so the loader is hidden but no navigation
                        // happens.
                        val eventInfo = resource.data as EventInfo?
                        eventInfo?.let {
                            val mainActivity = fragment.getMainActivity()
                            mainActivity?.navigateTo(CommunityEventDetailsFragment.newInstance(it, false))
                        }
                        Unit
                    }
                    Status.ERROR -> {
                        // This branch does not hide the loader itself. The callback receives both
                        // the fragment and the resource.
                        fragment.getMainActivity()?.handleResourceError(resource, EventsErrorCallback(fragment, resource))
                        Unit
                    }
                    Status.CONNECTION_FAILURE -> {
                        fragment.getMainActivity()?.hideLoading(3)
                        fragment.getMainActivity()?.let { MainActivityNavigator.navigate(it) }
                        Unit
                    }
                }
            }
            // Invokes the constructor with the throwable as its only argument. A mismatched
            // parameter list, an exception thrown by the constructor, or a result that is not a
            // Throwable all end in null through runCatching.
            1 -> runCatching { (target as Constructor<*>).newInstance(o as Throwable) as Throwable }.getOrNull()
            2 -> {
                val fragment = target as GuestDetailsFragment
                val resource = o as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.getMainActivity()?.showLoading(3)
                        Unit
                    }
                    Status.SUCCESS -> {
                        // A success hides the loader and then goes back one screen. No data from
                        // the resource is read.
                        fragment.getMainActivity()?.hideLoading(3)
                        fragment.getMainActivity()?.navigateBackTo(null)
                        Unit
                    }
                    Status.ERROR -> {
                        val mainActivity = fragment.getMainActivity()
                        // The number passed to ResourceErrorCallback matches this branch's kind: 2
                        // here, and 3 in the booking-editor branch.
                        mainActivity?.handleResourceError(resource, ResourceErrorCallback(2, fragment, resource))
                        Unit
                    }
                    Status.CONNECTION_FAILURE -> {
                        fragment.getMainActivity()?.hideLoading(3)
                        fragment.getMainActivity()?.let { MainActivityNavigator.navigate(it) }
                        Unit
                    }
                }
            }
            else -> {
                val fragment = target as BookingEditorFragment
                val resource = o as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.getMainActivity()?.showLoading(3)
                        Unit
                    }
                    Status.SUCCESS -> {
                        fragment.getMainActivity()?.hideLoading(3)
                        // This matches the guest-details success path: the loader is hidden and
                        // the screen goes back without reading any resource data.
                        fragment.getMainActivity()?.navigateBackTo(null)
                        Unit
                    }
                    Status.ERROR -> {
                        fragment.getMainActivity()?.handleResourceError(resource, ResourceErrorCallback(3, fragment, resource))
                        Unit
                    }
                    Status.CONNECTION_FAILURE -> {
                        fragment.getMainActivity()?.hideLoading(3)
                        fragment.getMainActivity()?.let { MainActivityNavigator.navigate(it) }
                        Unit
                    }
                }
            }
        }
    }
}
