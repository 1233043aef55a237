/*
 * Builds a log message only when called, picking by kind how the wrapped value is read. Kinds 0 to
 * 5 each cast value to one expected type and return text. Any other kind builds no message: it
 * opens an AHU selection screen from the fragment in value and returns Unit.
 */
package com.jalletia.one.view.activity

import android.net.Uri
import bundles.BundleFactory
import elrerel.AhuSelectionFragment
import elrerel.NewAdHocExtensionFragment
import strings.StringLogFormatter
import com.jalletia.one.community.model.domain.ChatSubject
import com.jalletia.one.community.model.entity.ChatSubjectEntity
import com.jalletia.one.event.model.CancellationRequest
import com.jalletia.one.obtavo.constants.EbBroadcastStatus

class ActivityMessageSupplier(
    val value: Any?,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // The cast in each branch must match the kind; a value of another type, or a null value,
        // makes the cast throw instead of returning text.
        when (kind) {
            0 -> {
                val status = value as EbBroadcastStatus
                return "processBroadcastInfoData: status = $status"
            }
            1 -> {
                val content = value as ChatSubject.Content
                return "ScreenContent: saving $content"
            }
            2 -> {
                val subject = value as ChatSubjectEntity
                return "getChatSubjectsFlow:     subject = $subject"
            }
            3 -> {
                val loginData = value as String
                return StringLogFormatter.format("handleLoginSuccess: loginData = ", loginData)
            }
            4 -> {
                val uri = value as Uri
                return "setImage: image: " + uri
            }
            5 -> {
                val request = value as CancellationRequest
                return "cancelEvent: request = $request"
            }
            else -> {
                val fragment = value as NewAdHocExtensionFragment
                val activity = fragment.getMainActivity()
                // Without a main activity this branch opens nothing and still returns Unit.
                if (activity != null) {
                    // Null lists from the fragment become empty lists, so the bundle always
                    // carries both entries next to the fixed request key.
                    val ahuList = fragment.getAvailableAhus() ?: emptyList()
                    val selectedAhuList = fragment.getSelectedAhus() ?: emptyList()
                    val selectionFragment = AhuSelectionFragment()
                    val args = BundleFactory.create(
                        "ARG_REQUEST_KEY" to "FmNewAdHocExtensionFragment#REQUEST_KEY",
                        "ARG_AHU_LIST" to ahuList,
                        "ARG_AHU_SELECTION" to selectedAhuList
                    )
                    selectionFragment.setArguments(args)
                    activity.navigateTo(selectionFragment)
                }
                return Unit
            }
        }
    }
}
