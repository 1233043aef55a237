/*
 * Handles a pick from the start-time popup of the ad hoc extension form. A new time goes into the
 * field's tag and text, and the dependent end fields are cleared. End dates for the chosen start
 * are then loaded on the IO dispatcher into a fresh LiveData that DateListResourceHandler
 * consumes.
 */
package elrerel

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.obtavo.coroutines.ElreRelDateTimeInfoLoader
import app.util.getParcelableExtraCompat
import com.google.android.material.textfield.TextInputEditText
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfoRequest
import kotlinx.coroutines.launch

/**
 * Menu item listener for ad hoc extension fragment start time input
 * Handles item selection, updates input field, and loads end date options for the selected AHUs
 */
class StartTimeMenuItemListener(
    private val textInput: TextInputEditText,
    private val fragment: NewAdHocExtensionFragment
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val selectedTime = item.intent?.getParcelableExtraCompat("MENU_ITEM_START_TIME", ElreRelDateTimeInfo::class.java)

        // Picking the same time again leaves the fields and any loaded end dates untouched; the
        // check uses equals of the info object.
        if (textInput.tag != selectedTime) {
            textInput.tag = selectedTime
            textInput.setText(selectedTime?.time)

            val binding = fragment.binding!!
            // End date and time depend on the start, so both text and tag are reset to keep an
            // earlier choice from staying selected.
            binding.textInputEditEndDate.text = null
            binding.textInputEditEndDate.tag = null
            binding.textInputEditEndTime.text = null
            binding.textInputEditEndTime.tag = null

            val viewModel = fragment.viewModel
            val request = ElreRelDateTimeInfoRequest(
                type = "AD_HOC_ON",
                homeId = fragment.authViewModelProvider.value.session.homeId,
                acAhuIds = fragment.getSelectedAhuIds(),
                startDate = binding.textInputEditStartDate.text?.toString(),
                startTime = binding.textInputEditStartTime.text?.toString(),
            )

            // A new LiveData per pick gives each load its own stream; results from older streams
            // are filtered by the tag check below.
            val endDatesLiveData = MutableLiveData<Resource<List<ElreRelDateTimeInfo>>>()
            viewModel.viewModelScope.launch(
                viewModel.dispatcherProvider.io(),
                block = ElreRelDateTimeInfoLoader(endDatesLiveData, viewModel, request)
            )

            // When the fragment has no view lifecycle, no observer is attached and the loaded end
            // dates are not shown.
            fragment.viewLifecycleOwnerLiveData.value?.let {
                val observer = FunctionObserver(DateListResourceHandler(fragment))
                endDatesLiveData.observe(it) { resource ->
                    // A result for a start time that has since been replaced is ignored.
                    if (textInput.tag == selectedTime) observer.onChanged(resource)
                }
            }
        }

        return true
    }
}
