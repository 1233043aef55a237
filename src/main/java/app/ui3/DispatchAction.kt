/*
 * Runs one of several fixed actions on target, chosen by type when invoked. Types 0 and 5 go back,
 * in a WebView or in MainActivity. Types 1 to 4 only build and return a message string from
 * target. Every other type wires up the input form of a NewRecurringExtensionFragment. The
 * navigation and form branches return Unit, so callers get either Unit or a String.
 */
package app.ui3

import android.text.InputType
import android.webkit.WebView
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.utils.SecurityGuardManager
import app.chat.sync.FlowLogSupplier
import app.inject.ResourceObserverHandler
import extensions.afterTextChanged
import extensions.setOnClickAction
import ezvcard.VCard
import io.github.oshai.kotlinlogging.KotlinLogging
import elrerel.DatePickerOpener
import elrerel.EndDateSetupMessage
import elrerel.FormChangeListener
import elrerel.NewRecurringExtensionFragment
import elrerel.ParsedDatePickerOpener
import elrerel.SearchFormWatcherA
import elrerel.SearchFormWatcherB
import elrerel.ToggleCheckedListener
import androidx.compose.runtime.snapshots.SnapshotStateList

class DispatchAction(
    val target: Any?,
    val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // type is never range-checked: any value outside 0 to 5, negative ones included, takes the
        // form branch, and target must then be a NewRecurringExtensionFragment or the cast throws
        // ClassCastException.
        return when (type) {
            0 -> {
                // Nullable cast: a null target skips goBack but still returns Unit.
                val webView = target as WebView?
                webView?.goBack()
                Unit
            }
            1 -> {
                val value = target as VCard
                "buildLocalUserProfileVCardData: telephoneNumbers = ${value.telephoneNumbers}"
            }
            2 -> {
                val value = target as SecurityGuardManager.SecurityType
                "handleLoginSuccess: type = $value"
            }
            // No cast here, so any target is accepted; a null one appears in the message as the
            // text null.
            3 -> {
                val value = target
                "mev:     dval => $value"
            }
            4 -> {
                val value = target as SnapshotStateList<Any?>
                "MenuItemContent: selectedAddOns = $value"
            }
            5 -> {
                // Non-null cast: a null target, or one of another type, throws before navigateBack
                // runs.
                val value = target as MainActivity
                value.navigateBack(null)
                Unit
            }
            else -> {
                val value = target as NewRecurringExtensionFragment
                // binding is read with !! here and again before each later step, so a fragment
                // whose binding is null throws NullPointerException before any watcher is
                // attached.
                val binding = value.binding!!

                binding.textInputEditUnit.afterTextChanged(
                    ResourceObserverHandler(
                        value,
                        3
                    )
                )
                binding.textInputEditStartDate.afterTextChanged(
                    SearchFormWatcherA(
                        binding,
                        value
                    )
                )
                binding.textInputEditEndDate.afterTextChanged(
                    SearchFormWatcherB(
                        binding,
                        value
                    )
                )
                binding.textInputEditExtensionTime.afterTextChanged(
                    FormChangeListener(
                        binding,
                        value
                    )
                )

                binding.checkBoxTnc.setOnCheckedChangeListener(ToggleCheckedListener(value))

                val formBinding = value.binding!!
                // All four layouts start out with no error shown.
                formBinding.textInputLayoutExtensionTime.error = null
                formBinding.textInputLayoutEndDate.error = null
                formBinding.textInputLayoutUnit.error = null
                formBinding.textInputLayoutStartDate.error = null
                // No soft keyboard for these fields
                formBinding.textInputEditUnit.inputType = InputType.TYPE_NULL
                formBinding.textInputEditAhu.inputType = InputType.TYPE_NULL
                formBinding.textInputEditStartDate.inputType = InputType.TYPE_NULL
                formBinding.textInputEditEndDate.inputType = InputType.TYPE_NULL
                formBinding.textInputEditExtensionTime.inputType = InputType.TYPE_NULL

                // A new logger is made on each call; the debug arguments are message functions
                // that kotlin-logging evaluates only when debug logging is on.
                val logger = KotlinLogging.logger {}
                logger.debug(FlowLogSupplier(2))

                val startBinding = value.binding!!
                val startDateInput = startBinding.textInputEditStartDate
                startDateInput.inputType = InputType.TYPE_NULL
                // With TYPE_NULL set, no keyboard opens, so this field takes input only through
                // its click action, built from the fragment and the field.
                startDateInput.setOnClickAction(DatePickerOpener(value, startDateInput))

                logger.debug(EndDateSetupMessage())

                val endBinding = value.binding!!
                val endDateInput = endBinding.textInputEditEndDate
                endDateInput.inputType = InputType.TYPE_NULL
                // The end date field is set up the same way as the start date field, but with
                // ParsedDatePickerOpener.
                endDateInput.setOnClickAction(ParsedDatePickerOpener(value, endDateInput))
                Unit
            }
        }
    }
}
