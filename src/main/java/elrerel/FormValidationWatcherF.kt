package elrerel

import android.content.Intent
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import app.util.StringMessage
import app.view.bridge.setOnSingleTapListener
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfoRequest
import com.jalletia.one.view.fragment.community.market.chat.ChatActionCallback
import extensions.showConnectionFailure
import ui.binding.SearchBinding

class FormValidationWatcherF(private val binding: SearchBinding, private val fragment: NewAdHocExtensionFragment) : (String) -> Unit {
    /**
     * Valid only when keyword, location and at least one AHU are all present. The end date is not
     * picked yet, so only the start date's error is shown. A valid form loads the start times of the
     * passed date into the start time's menu.
     */
    override fun invoke(it: String) {
        val isFormValid = !(binding.keyword.text?.toString().isNullOrEmpty() or
                fragment.getSelectedAhus().isNullOrEmpty() or
                binding.locationInput.text?.toString().isNullOrEmpty())
        fragment.validateWithDefaults(startEnabled = isFormValid, endEnabled = false)
        if (!isFormValid) return
        val startTimes = fragment.viewModel.fetchElreRelDateTimeInfo(
            ElreRelDateTimeInfoRequest(
                type = "AD_HOC_ON",
                homeId = fragment.authViewModelProvider.value.session.homeId,
                acAhuIds = fragment.getSelectedAhuIds(),
                startDate = it,
                startTime = null,
            )
        )
        fragment.viewLifecycleOwnerLiveData.value?.let { owner -> startTimes.observe(owner, FunctionObserver(::showStartTimes)) }
    }

    /** The start times fill a new menu, which a tap on the start time opens (ChatActionCallback kind 1). */
    private fun showStartTimes(resource: Resource<List<ElreRelDateTimeInfo>>) {
        when (resource.status) {
            Status.LOADING -> fragment.getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                val startTime = binding.textInputEditStartTime
                val menu = PopupMenu(fragment.requireContext(), startTime, Gravity.BOTTOM)
                // StartTimeMenuItemListener reads each item back under the same key.
                for (info in resource.data ?: emptyList()) {
                    menu.menu.add(info.time).intent = Intent().putExtra("MENU_ITEM_START_TIME", info)
                }
                menu.setOnMenuItemClickListener(StartTimeMenuItemListener(startTime, fragment))
                startTime.setOnSingleTapListener(ChatActionCallback(1, fragment, menu))
            }
            Status.ERROR -> fragment.getMainActivity()?.handleResourceError(resource, StringMessage(1, fragment, resource))
            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.showConnectionFailure()
            }
        }
    }
}
