/*
 * A callable whose invoke switches on what. Values 0 and 1 return log text built from context. Any
 * other value treats context as a NewAdHocExtensionFragment and sets up its form: it attaches text
 * watchers and a checkbox handler, clears every input layout's error, switches the six edit fields
 * to TYPE_NULL, hooks a debug logger onto the validation subject and returns Unit.
 */
package app.ble.ui

import android.text.InputType
import app.view.bridge.addTextChangeListener
import app.view.bridge.setOnSingleTapListener
import app.chat.sync.FlowLogSupplier
import app.settings.StateLambda
import elrerel.NewAdHocExtensionFragment
import elrerel.CheckedChangeHandler
import elrerel.FormValidationWatcherF
import elrerel.FormValidationWatcherG
import elrerel.FormValidationWatcherI
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import eventscreen.EventActionTask
import survey.ui.ActionDispatcher
import java.util.Date
import strings.StringLogFormatter

class DeferredAction(
    val context: Any?,
    val what: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (what) {
            0 -> {
                // The cast is to a nullable type, so a null context does not throw here. The ?.
                // chain then hands concat a null status name.
                val result = context as OpeningResult?
                return StringLogFormatter.concat(
                    ">>>>>HID ++ Reader Connection ++",
                    result?.openingStatus?.name,
                )
            }
            // A null context is rendered as the text null by the string template.
            1 -> return "adjustInitialTime: origTime = ${context as Date?}"
            else -> {
                // Any other `what` expects a non-null NewAdHocExtensionFragment whose binding is
                // already set. The `!!` throws otherwise.
                val viewModel = context as NewAdHocExtensionFragment
                val binding = viewModel.binding!!
                binding.unitEdit.addTextChangeListener(ActionDispatcher(viewModel, 1))
                binding.startDateEdit.addTextChangeListener(FormValidationWatcherF(binding, viewModel))
                binding.startTimeEdit.addTextChangeListener(FormValidationWatcherG(binding, viewModel))
                // Unlike the other fields, the end-date watcher is a lambda that builds a new
                // StateLambda on every text change and invokes it with the change argument.
                binding.endDateEdit.addTextChangeListener { StateLambda(2, binding, viewModel)(it) }
                binding.endTimeEdit.addTextChangeListener(FormValidationWatcherI(binding, viewModel))
                binding.checkBoxTnc.setOnCheckedChangeListener(CheckedChangeHandler(viewModel))
                binding.unitLayout.setError(null)
                binding.startDateLayout.setError(null)
                binding.startTimeLayout.setError(null)
                binding.endTimeLayout.setError(null)
                binding.endDateLayout.setError(null)
                // TYPE_NULL means no text class, so the soft keyboard does not edit these
                // fields directly.
                binding.unitEdit.setInputType(InputType.TYPE_NULL)
                binding.ahuEdit.setInputType(InputType.TYPE_NULL)
                binding.startDateEdit.setInputType(InputType.TYPE_NULL)
                binding.startTimeEdit.setInputType(InputType.TYPE_NULL)
                binding.endDateEdit.setInputType(InputType.TYPE_NULL)
                binding.endTimeEdit.setInputType(InputType.TYPE_NULL)
                viewModel.validationSubject.debug(FlowLogSupplier(2))
                val startDate = binding.startDateEdit
                startDate.setInputType(InputType.TYPE_NULL)
                // The field takes no keyboard input, so a single tap is what reacts: each tap runs
                // a new EventActionTask built from the fragment and this field.
                startDate.setOnSingleTapListener { EventActionTask(2, viewModel, startDate)() }
                // Unit is returned so every branch yields a value for the Any? result.
                return Unit
            }
        }
    }
}
