/*
 * Reacts to each state of an end-date list request for the ad hoc extension form. It shows or
 * hides the activity's loading indicator and reports errors and connection failures. On success it
 * turns the end-date field into a tap-to-open popup of the returned dates. Each menu entry carries
 * its date object in an intent extra, which EndDateMenuItemListener reads back when an entry is
 * picked.
 */
package elrerel

import android.content.Intent
import android.text.InputType
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import extensions.showConnectionFailure
import app.util.StringMessage
import app.view.bridge.setOnSingleTapListener
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo

class DateListResourceHandler(
    private val fragment: NewAdHocExtensionFragment
) : (Resource<List<ElreRelDateTimeInfo>>) -> Unit {

    override fun invoke(resource: Resource<List<ElreRelDateTimeInfo>>) {
        when (resource.status) {
            Status.LOADING -> fragment.getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()

                (resource.data ?: emptyList()).let { menuItems ->
                    val binding = fragment.binding!!
                    binding.textInputEditEndDate.apply {
                        // TYPE_NULL keeps the soft keyboard closed, so the field is filled only
                        // from the popup.
                        inputType = InputType.TYPE_NULL
                        PopupMenu(fragment.requireContext(), this, Gravity.BOTTOM).apply {
                            menuItems.forEach { menuItem ->
                                menu.add(menuItem.date).apply {
                                    setIntent(Intent().apply {
                                        putExtra("MENU_ITEM_END_DATE", menuItem)
                                    })
                                }
                            }

                            setOnMenuItemClickListener(EndDateMenuItemListener(binding.textInputEditEndDate, fragment))
                        }.also {
                            setOnSingleTapListener { view ->
                                view?.post {
                                    // Posting defers showing the popup until the view has finished
                                    // handling the tap.
                                    it.show()
                                }
                            }
                        }
                    }
                }
            }
            Status.ERROR -> {
                fragment.getMainActivity()?.handleResourceError(resource, StringMessage(1, fragment, resource))
            }
            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.hideLoading()

                fragment.getMainActivity()?.showConnectionFailure()
            }
        }
    }
}
