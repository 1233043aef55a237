/*
 * Groups several no-argument callbacks into one class, where the kind chooses between opening the
 * event creation flow and building one of several string messages from the cast payload. Any kind
 * outside 0 to 5 uses the last branch, which expects a TokenRefreshInterceptor.
 */
package app.callbacks2

import android.net.Network
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.view.utils.EventEditorMode
import com.jalletia.one.view.utils.SecurityGuardManager
import auth.coroutines.ToStringHelpers
import bundles.BundleFactory
import strings.StringLogFormatter
import app.dialogs.EventTypeSelectionFragment
import app.login.LoginFragment
import app.network3.TokenRefreshInterceptor
import strings.KeyBuilder

// Several small lambdas share this class; kind selects which body runs.
class SwitchedSupplier(val payload: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val host = payload as EventListFragment
            // Same choice as CreateEventClickListener: only an exact true for
            // recurringEventEnabled shows the type dialog, and null settings open the one-time
            // editor.
            host.inMemoryCacheViewModel.getInviteSetting().let { inviteSettingInfo ->
                if (inviteSettingInfo?.recurringEventEnabled == true) {
                    EventTypeSelectionFragment().show(
                        host.parentFragmentManager,
                        EventTypeSelectionFragment::class.java.canonicalName
                    )
                } else {
                    host.getMainActivity()?.navigateTo(
                        EventEditorFragment().apply {
                            // The editor starts in CREATE_NEW_EVENT mode with ONE_TIME recurrence
                            // and no event details.
                            arguments = BundleFactory.createBundle(
                                "ARG_EDITOR_MODE" to EventEditorMode.CREATE_NEW_EVENT,
                                "ARG_RECURRENCE_TYPE" to RecurrenceType.ONE_TIME,
                                "ARG_EVENT_DETAILS" to null,
                            )
                        }
                    )
                }
            }
            Unit
        }
        // Kinds 1 through 5 just return strings built from the payload, such as "onIdle: status =
        // " followed by the Status for kind 5.
        1 -> ToStringHelpers.concatResource(
            "ScreenContent: offlineSubjectsResource = ",
            payload as Resource<*>,
        )
        2 -> "fingerprintEnrollmentLauncher: type = " + (payload as SecurityGuardManager.SecurityType)
        3 -> StringLogFormatter.format(
            "clearAppData: new registrationToken = ",
            (payload as LoginFragment).userId,
        )
        4 -> "onLost: network = " + (payload as Network)
        5 -> "onIdle: status = " + (payload as Status)
        else -> KeyBuilder.build(
            "setupAuthHeader: [",
            (payload as TokenRefreshInterceptor).name,
            "] checking access token...",
        )
    }
}
