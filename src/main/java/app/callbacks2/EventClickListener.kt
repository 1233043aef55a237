/*
 * Opens the list of an event's instances when clicked. It builds a new list fragment, passes the
 * event under "ARG_EVENT" and hands it to BaseActivity.navigateTo. Nothing happens while the
 * fragment has no MainActivity.
 */
package app.callbacks2

import android.view.View
import androidx.fragment.app.Fragment
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.view.activity.BaseActivity
import bundles.BundleFactory

class EventClickListener(
    private val fragment: EventDetailsFragment,
    private val event: EventDetailsResponse,
) : View.OnClickListener {
    override fun onClick(view: View?) {

        val mainActivity = fragment.getMainActivity()
        if (mainActivity != null) {
            val eventListFragment: Fragment = EventInstanceListFragment()
            eventListFragment.arguments = BundleFactory.create(
                "ARG_EVENT" to event
            )
            BaseActivity.navigateTo(
                mainActivity,
                eventListFragment,
                false,
                14
            )
        }
    }
}
