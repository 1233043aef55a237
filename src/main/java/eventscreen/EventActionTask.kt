/*
 * Wraps one deferred action as a no-argument function whose branch is chosen by kind when it is
 * invoked, with target and payload cast to the types that branch expects. Kind 0 runs the end-date
 * check description on a questionnaire template. Kind 1 builds a log line from a token refresh
 * interceptor's name and a request path. Any other kind runs the ad-hoc fragment's date picker
 * flow for a text field. A target or payload that does not match its kind throws
 * ClassCastException on invoke.
 */
package eventscreen

import elrerel.DateFormatListener
import elrerel.DateSelectCallback
import elrerel.NewAdHocExtensionFragment
import android.view.inputmethod.InputMethodManager
import app.network3.TokenRefreshInterceptor
import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.polling.model.QuestionnaireTemplate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.functions.Function0
import app.view.bridge.showDatePicker

class EventActionTask(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Function0<Any?> {
    // kind selects which deferred action runs on target and payload
    override fun invoke(): Any? = when (kind) {
        // with on the QuestionnaireTemplate companion brings its members, such as
        // describeEndDateCheck, into scope for the template target.
        0 -> with(QuestionnaireTemplate) { (target as QuestionnaireTemplate).describeEndDateCheck(payload as Date) }
        1 -> {
            val interceptor = target as TokenRefreshInterceptor
            val requestPath = payload as String
            "requestInterceptor: [" + interceptor.name + "] requestPath = " + requestPath
        }
        else -> {
            val fragment = target as NewAdHocExtensionFragment
            val text = payload as TextInputEditText
            val validationSubject = fragment.validationSubject
            validationSubject.emit { "Checking ad-hoc validation" }
            // binding!! throws if the fragment's view binding is null. Focus moves to the item
            // container before any checks are made.
            val b = fragment.binding!!
            b.itemContainer.requestFocus()
            var binding = fragment.binding!!
            // The date picker opens only when the unit text is non-empty and the selected AHUs are
            // non-null and non-empty.
            binding.unitEdit.text?.toString()?.takeIf { it.isNotEmpty() }?.let {
                val selectedAhus = fragment.getSelectedAhus()
                if (selectedAhus != null && !selectedAhus.isEmpty()) {
                    // The callback writes the picked date text straight into the field this task
                    // was created with.
                    val dateSelectCallback: DateSelectCallback = { picked -> text.setText(picked) }
                    binding = fragment.binding!!
                    binding.itemContainer.requestFocus()
                    (fragment.requireContext().getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(text.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    val dateText = text.text?.toString()
                    val date: Date? = if (dateText != null) {
                        try {
                            // The pattern needs an English month abbreviation, as in 05 Mar
                            // followed by the year. Text that does not parse, such as an empty
                            // field, gives null, so the picker opens with no preset date.
                            SimpleDateFormat("dd MMM yyyy", Locale.US).parse(dateText)
                        } catch (op0: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    validationSubject.emit { "Show date selector now: $date" }
                    // mainActivity!! throws if the fragment holds no activity. The current time is
                    // passed as the second argument.
                    showDatePicker(date, Date(), null, fragment.mainActivity!!, DateFormatListener(dateSelectCallback))
                }
            }
            // This branch returns Unit on every call, whether or not the picker opened.
            Unit
        }
    }
}
