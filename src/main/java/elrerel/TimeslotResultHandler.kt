/*
 * Handles each state of a timeslot creation request for RecurringExtensionTimeFragment. While
 * loading, it logs and shows progress. On success, it logs the returned overlapping timeslots,
 * hides progress, and then either shows the overlap warning or hands the new timeslot back as a
 * fragment result. Errors go to MainActivity with a reload action. A connection failure logs,
 * hides progress and navigates through MainActivityNavigator. All logging goes through the
 * fragment's dateFormatHolder channel.
 */
package elrerel

import android.view.View
import androidx.fragment.app.setFragmentResult
import bundles.BundleFactory
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.ElreRelTimeslot
import app.questionnaire.ErrorLogMessage
import app.cyneza.ui2.MainActivityNavigator
import app.cache.disk.ListConcat
import app.questionnaire2.TimeslotOverlapLogLambda

class TimeslotResultHandler(private val fragment: RecurringExtensionTimeFragment, private val timeslot: ElreRelTimeslot) : Function1<Resource<*>, Unit> {
    override fun invoke(value: Resource<*>) {
        val eventBus = fragment.dateFormatHolder
        when (value.status) {
            Status.LOADING -> {
                eventBus.post(TimeslotOverlapLogLambda(1))
                fragment.getMainActivity()?.showLoading()
            }
            Status.SUCCESS -> {
                // The returned data is read as the timeslots that overlap the new one.
                val timeslots = value.data as List<ElreRelTimeslot>?
                eventBus.post { ListConcat.concatWithList("createTimeslot: overlap = ", timeslots) }
                fragment.getMainActivity()?.hideLoading()
                // An empty or null result hides the overlap text and returns this timeslot with the
                // fragment's previous one as the result.
                if (!timeslots.isNullOrEmpty()) {
                    // A clash keeps the user on this screen with the warning visible, and no
                    // result is sent.
                    fragment.binding!!.textViewTimeOverlap.visibility = View.VISIBLE
                } else {
                    fragment.binding!!.textViewTimeOverlap.visibility = View.GONE
                    // The request key and both bundle keys must match what the listening fragment
                    // registered. The previous value comes from the fragment's own timeslot field.
                    fragment.setFragmentResult("FmNewRecurringExtensionTimeFragment#RESULT", BundleFactory.of("FmNewRecurringExtensionTimeFragment#KEY_TIMESLOT" to timeslot, "FmNewRecurringExtensionTimeFragment#KEY_PREVIOUS_TIMESLOT" to fragment.timeslot))
                    fragment.getMainActivity()?.matchesFragment(null)
                }
            }
            Status.ERROR -> {
                // The reload action receives both the fragment and the failed resource.
                fragment.getMainActivity()?.handleResourceError(value, ErrorWithReloadAction(fragment, value))
            }
            Status.CONNECTION_FAILURE -> {
                eventBus.postError(ErrorLogMessage(1))
                fragment.getMainActivity()?.hideLoading()
                // getMainActivity is called again here, and let runs the navigation only when an
                // activity is attached.
                fragment.getMainActivity()?.let { MainActivityNavigator.navigate(it) }
            }
        }
    }
}
