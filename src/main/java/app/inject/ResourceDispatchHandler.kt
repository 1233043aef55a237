/*
 * One function type serves three callers chosen by mode. Mode 0 tags the edit name field with
 * whether the text is non-blank, refreshes the save state and returns that flag. Mode 1 writes an
 * Int into a Compose MutableIntState. Other modes react to a booking cancellation resource. Modes
 * other than 0 return Unit.
 */
package app.inject

import androidx.compose.runtime.MutableIntState
import app.booking.ui.BookingCancellationFragment
import app.booking.ui.BookingListFragment3
import app.booking.ui.ResourceErrorAction
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.BaseActivity
import app.cyneza.ui2.MainActivityNavigator

class ResourceDispatchHandler(
	private val target: Any,
	private val mode: Int
) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		return when (mode) {
			0 -> {
				val editFragment = target as ProfileEditFragment
				val it = p1 as String
				// For example, "  " is blank and gives false, while " Al " gives true.
				val hasInput = !it.isBlank()
				// The flag is stored as the field's tag before updateSaveState is called.
				editFragment.binding!!.textInputEditFullName.setTag(hasInput)
				editFragment.updateSaveState()
				hasInput
			}
			1 -> {
				val state = target as MutableIntState
				// The argument must be a non-null Int, or the cast throws.
				state.intValue = p1 as Int
				Unit
			}
			else -> {
				val cancellationFragment = target as BookingCancellationFragment
				val resource = p1 as Resource<out Any?>
				when (resource.status) {
					Status.LOADING -> (cancellationFragment.mainActivity)?.showLoading()
					// Errors go to the activity handler with a ResourceErrorAction, and loading is
					// not hidden here.
					Status.ERROR -> (cancellationFragment.mainActivity)?.handleResourceError(resource, ResourceErrorAction(cancellationFragment, resource))
					Status.CONNECTION_FAILURE -> {
						(cancellationFragment.mainActivity)?.hideLoading()
						(cancellationFragment.mainActivity)?.let {
							val barHeight = BaseActivity.actionBarHeight
							MainActivityNavigator.navigate(it)
						}
					}
					// On success loading is hidden and matchesFragment is called with the booking
					// list class; its return value is discarded.
					Status.SUCCESS -> {
						(cancellationFragment.mainActivity)?.hideLoading()
						(cancellationFragment.mainActivity)?.matchesFragment(BookingListFragment3::class.java)
					}
				}
				Unit
			}
		}
	}
}
