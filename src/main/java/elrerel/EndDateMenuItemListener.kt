package elrerel

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfoRequest
import app.inject.ResourceAndSelectionObserver
import app.util.getParcelableExtraCompat

/**
 * Menu item listener for ad hoc extension fragment end date input
 * Handles item selection, updates the input field with the selected end date, clears the end time
 * and loads the time options for the selected dates
 */
class EndDateMenuItemListener(
    private val textInput: TextInputEditText,
    private val fragment: NewAdHocExtensionFragment
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val selectedDate = item.intent?.getParcelableExtraCompat("MENU_ITEM_END_DATE", ElreRelDateTimeInfo::class.java)

        // Same rule as the start time: re-picking the current date does nothing.
        if (textInput.tag != selectedDate) {
            textInput.tag = selectedDate
            textInput.setText(selectedDate?.date)

            val binding = fragment.binding!!
            // Only the end time depends on the end date. The start fields and AHU selection are
            // kept.
            binding.textInputEditEndTime.text = null
            binding.textInputEditEndTime.tag = null

            val timeslotLiveData = fragment.viewModel.fetchElreRelDateTimeInfo(
                request = ElreRelDateTimeInfoRequest(
                    type = "AD_HOC_ON",
                    homeId = fragment.authViewModelProvider.value.session.homeId,
                    acAhuIds = fragment.getSelectedAhuIds(),
                    startDate = binding.textInputEditStartDate.text?.toString(),
                    startTime = binding.textInputEditStartTime.text?.toString(),
                    endDate = binding.textInputEditEndDate.text?.toString(),
                )
            )

            // The fetch result is observed only while a view exists, bound to its lifecycle.
            fragment.viewLifecycleOwnerLiveData.value?.let {
                val observer = FunctionObserver(ResourceAndSelectionObserver(fragment, 2))
                timeslotLiveData.observe(it) { resource ->
                    // A result for an end date that has since been replaced is ignored.
                    if (textInput.tag == selectedDate) observer.onChanged(resource)
                }
            }
        }

        return true
    }
}
