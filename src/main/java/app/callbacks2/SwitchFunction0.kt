/*
 * Holds a kind, a target and an extra argument, and runs one of three actions when invoked. These
 * are showing the error state of the upcoming events screen, passing subject details to a
 * callback, or writing an edited text field value into Compose state. Every branch returns Unit.
 */
package app.callbacks2

import android.view.View
import androidx.compose.runtime.MutableState
import res.StringResIds
import com.jalletia.one.common.error.ResourceException
import com.jalletia.one.view.activity.showSnackbar
import com.jalletia.one.view.fragment.community.market.chat.SubjectDetails
import androidx.compose.ui.text.input.TextFieldValue

class SwitchFunction0(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val f = target as UpcomingEventsFragment
                val resource = extra as ResourceException
                // binding!! throws if the view binding is already cleared. The four updates stop
                // the refresh spinner, hide the loading view and the events container, and reveal
                // the error layout.
                f.binding!!.swipeRefreshLayout.isRefreshing = false
                f.binding!!.pbLoading.visibility = View.GONE
                f.binding!!.errorLayout.visibility = View.VISIBLE
                f.binding!!.clEvents.visibility = View.GONE
                // The exception's message goes in as textString next to the generic error
                // resource. How the two combine is decided by showSnackbar.
                f.getMainActivity()?.showSnackbar(
                    texts = StringResIds.error_unknown,
                    textString = resource.message,
                    isError = true
                )
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (SubjectDetails) -> Unit
                val subjectDetails = extra as SubjectDetails
                // The callback's own result is dropped and Unit is returned instead.
                callback.invoke(subjectDetails)
                Unit
            }
            else -> {
                val newValue = target as TextFieldValue
                @Suppress("UNCHECKED_CAST")
                val mutTextVal = extra as MutableState<TextFieldValue>
                // An incoming value equal in all three fields is not written, so readers of the
                // state are not notified. Moving only the cursor from 3 to 5 with the same text
                // still writes, because the selection differs.
                val oldV = mutTextVal.value
                // Only push the new value when text, selection or composition changed
                if (newValue.text != oldV.text ||
                    newValue.selection != oldV.selection ||
                    newValue.composition != oldV.composition
                ) {
                    // A change to the text alone is stored as well.
                    mutTextVal.value = newValue
                }
                Unit
            }
        }
    }
}
