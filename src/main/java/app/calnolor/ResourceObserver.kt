/*
 * Dispatches on a fixed integer id to one of three behaviours behind one Function1 signature:
 * writing a Boolean into a MutableState, testing collection membership, or observing a resource of
 * end-time options for a recurring-extension fragment. In the fragment branch, loading shows the
 * activity's spinner. Success fills the end-time field and builds a popup menu of the choices.
 * Error goes to the activity's resource-error handling, and connection failure shows the
 * no-network screen. Target and argument types must match the id, or the casts throw.
 */
package app.calnolor

import android.content.Intent
import android.text.InputType
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import androidx.compose.runtime.MutableState
import elrerel.EndTimeMenuClickListener
import elrerel.ErrorDisplayAction
import elrerel.RecurringExtensionTimeFragment
import com.google.android.material.textfield.TextInputEditText
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.view.activity.ActivityCallback as DeferredAction
import com.jalletia.one.view.activity.MainActivity
import network.showNoNetworkErrorScreen
import app.view.bridge.setOnSingleTapListener

/**
 * Runs one of several callbacks, chosen by [id], against the captured [target].
 */
class ResourceObserver(
    private val target: Any,
    private val id: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (id) {
            // Id 0 stores the passed flag, then falls through to return Unit.
            0 -> {
                val loadingState = target as MutableState<Boolean>
                val passed = p1 as Boolean

                loadingState.value = passed
            }

            // Id 1 returns a Boolean rather than Unit, so callers of this id read the result as a
            // membership test.
            1 -> {
                return (target as Collection<Any?>).contains(p1)
            }

            else -> {
                // Any other id is treated as the fragment observer, and the argument is the
                // resource wrapping the list of selectable end times.
                val fragment = target as RecurringExtensionTimeFragment
                val parkingInfo = p1 as Resource<List<ElreRelDateTimeInfo>>

                val binding = fragment.binding
                when (parkingInfo.status) {
                    Status.LOADING -> fragment.mainActivity?.showLoading()
                    Status.SUCCESS -> {
                        fragment.mainActivity?.hideLoading()
                        val parkingInfoList: List<ElreRelDateTimeInfo> =
                            parkingInfo.data ?: emptyList()
                        // An empty or null list leaves data null, so the holder is updated with
                        // null and, outside edit mode, the field gets no time.
                        val data: ElreRelDateTimeInfo? = parkingInfoList.firstOrNull()

                        // Binding must be non-null here, and TYPE_NULL means the text is set only
                        // from code and the menu, not typed.
                        val end: TextInputEditText = binding!!.textInputEditEndTime
                        end.inputType = InputType.TYPE_NULL
                        fragment.dateFormatHolder.update(SelectedInfoUpdate(data, 4))
                        // In edit mode, the entry whose time equals the timeslot's current end
                        // time is selected, and if none matches, tag and text are cleared.
                        // Otherwise the first entry is the default.
                        if (fragment.editMode) {
                            end.tag = parkingInfoList.find { parkingInfo: ElreRelDateTimeInfo ->
                                parkingInfo.time == fragment.timeslot.endTime
                            }
                            end.setText((end.tag as ElreRelDateTimeInfo?)?.time)
                        } else {
                            end.tag = data
                            end.setText(data?.time)
                        }

                        val timeListPopupMenu =
                            PopupMenu(fragment.requireContext(), end, Gravity.BOTTOM or Gravity.END)
                        // Each option becomes a menu item that carries the full entry as an Intent
                        // extra under MENU_ITEM_END_TIME, where it can be read back from the item.
                        for (parkingInfo in parkingInfoList) {
                            val newTimePopupMenuItem =
                                timeListPopupMenu.menu.add(parkingInfo.time)
                            val intent = Intent()
                            intent.putExtra("MENU_ITEM_END_TIME", parkingInfo)
                            newTimePopupMenuItem.setIntent(intent)
                        }
                        timeListPopupMenu.setOnMenuItemClickListener(EndTimeMenuClickListener(end))
                        end.setOnSingleTapListener(DeferredAction(timeListPopupMenu, 3))
                    }

                    Status.ERROR -> {
                        val mainActivity: MainActivity? = fragment.mainActivity
                        // With no attached activity, the error is dropped.
                        if (mainActivity != null) {
                            mainActivity.handleResourceError(
                                parkingInfo,
                                ErrorDisplayAction(fragment, parkingInfo),
                            )
                        }
                    }

                    Status.CONNECTION_FAILURE -> {
                        // Hides loading first, then shows the no-network screen, both only when an
                        // activity is present.
                        fragment.mainActivity?.hideLoading()
                        val activityBase = fragment.mainActivity
                        if (activityBase != null) {
                            activityBase.showNoNetworkErrorScreen()
                        }
                    }
                }
            }
        }
        return Unit
    }
}
