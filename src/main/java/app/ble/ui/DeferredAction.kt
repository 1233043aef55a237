package app.ble.ui

import app.view.bridge.addTextChangeListener
import app.view.bridge.setOnSingleTapListener
import app.chat.sync.FlowLogSupplier
import app.settings.StateLambda
import elrerel.ElreRelItemViewModel
import elrerel.CheckedChangeHandler
import elrerel.FormValidationWatcherF
import elrerel.FormValidationWatcherG
import elrerel.FormValidationWatcherI
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import eventscreen.EventActionTask
import survey.ui.ActionDispatcher
import java.util.Date
import strings.StringLogFormatter

/**
 * Runs one deferred action chosen by `what`. `context` must have the type that branch expects, or
 * the cast throws.
 */
class DeferredAction(
    val context: Any?,
    val what: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (what) {
            0 -> {
                // Branch 0 expects an OpeningResult or null. A null result or status passes null
                // as the status name.
                val result = context as OpeningResult?
                return StringLogFormatter.concat(
                    ">>>>>HID ++ Reader Connection ++",
                    result?.openingStatus?.name,
                )
            }
            // Branch 1 expects a Date or null. A null date is printed as "null".
            1 -> return "adjustInitialTime: origTime = ${context as Date?}"
            else -> {
                // Any other `what` expects a non-null ElreRelItemViewModel whose binding is
                // already set. The `!!` throws otherwise.
                val viewModel = context as ElreRelItemViewModel
                val binding = viewModel.binding!!
                binding.textInputEditUnit.addTextChangeListener(ActionDispatcher(viewModel, 1))
                binding.textInputEditStartDate.addTextChangeListener(FormValidationWatcherF(binding, viewModel))
                binding.textInputEditStartTime.addTextChangeListener(FormValidationWatcherG(binding, viewModel))
                binding.textInputEditEndDate.addTextChangeListener(StateLambda(2, binding, viewModel))
                binding.textInputEditEndTime.addTextChangeListener(FormValidationWatcherI(binding, viewModel))
                binding.checkBox.setOnCheckedChangeListener(CheckedChangeHandler(viewModel))
                // All five field layouts start with no error shown.
                binding.unitLayout.setError(null)
                binding.startDateLayout.setError(null)
                binding.startTimeLayout.setError(null)
                binding.endTimeLayout.setError(null)
                binding.endDateLayout.setError(null)
                // Input type 0 means no text class, so the soft keyboard does not edit these
                // fields directly.
                binding.textInputEditUnit.setInputType(0)
                binding.textInputEditOther.setInputType(0)
                binding.textInputEditStartDate.setInputType(0)
                binding.textInputEditStartTime.setInputType(0)
                binding.textInputEditEndDate.setInputType(0)
                binding.textInputEditEndTime.setInputType(0)
                // Validation emissions are logged through the debug hook.
                viewModel.validationSubject.debug(FlowLogSupplier(2))
                val startDate = binding.textInputEditStartDate
                startDate.setInputType(0)
                startDate.setOnSingleTapListener(EventActionTask(2, viewModel, startDate))
                return Unit
            }
        }
    }
}
