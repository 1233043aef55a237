/*
 * Handles a click that starts creating an event. When the cached invite settings enable recurring
 * events, it shows a dialog for picking the event type. Otherwise it opens the editor directly for
 * a one-time event.
 */
package app.callbacks2

import android.view.View
import bundles.BundleFactory
import app.dialogs.EventTypeSelectionFragment
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.view.utils.EventEditorMode
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.view.fragment.BaseFragment

class CreateEventClickListener(val fragment: BaseFragment, val inMemoryCacheViewModel: InMemoryCacheViewModel) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val host = fragment
        val inviteSettingInfo = inMemoryCacheViewModel.getInviteSetting()
        // A null settings object or a null flag counts as disabled, because only an exact true
        // passes the comparison.
        if (inviteSettingInfo?.recurringEventEnabled == true) {
            EventTypeSelectionFragment().show(
                host.parentFragmentManager, EventTypeSelectionFragment::class.java.canonicalName
            )
        } else {
            host.getMainActivity()?.navigateTo(
                EventEditorFragment().apply {
                    arguments = BundleFactory.createBundle(
                        "ARG_EDITOR_MODE" to EventEditorMode.CREATE_NEW_EVENT,
                        "ARG_RECURRENCE_TYPE" to RecurrenceType.ONE_TIME,
                        "ARG_EVENT_DETAILS" to null,
                    )
                }
            )
        }
    }
}
