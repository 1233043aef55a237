/*
 * Runs one of two callbacks, picked by the type code given at construction. Type 0 treats the
 * target as an interval time picker layout and the argument as a minute string. Any other type
 * treats the target as NewAdHocExtensionFragment and the argument as a saving Resource. The cast
 * at the start of each branch is unchecked, so a target or argument of the wrong type fails with
 * ClassCastException when invoked.
 */
package app.view.bridge

import res.StringResIds
import app.dialog.AlertDialogFragment
import elrerel.CloseActivityDialogListener
import elrerel.NewAdHocExtensionFragment
import app.cyneza.ui2.MainActivityNavigator
import app.util.LongMessage
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.view.activity.IntervalPickerEvent
import com.jalletia.one.viewxt.TimePicker

internal class ActionHandler(private val target: Any?, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (type) {
            0 -> {
                val layout = target as TimePicker.IntervalTimePickerLayout
                val content = p0 as String
                // Left-pads to two characters, so "5" becomes "05"; strings already two or more
                // characters long are unchanged.
                layout.minute = content.padStart(2, '0')
                // The minute is assigned before the event is posted, so a receiver reading
                // layout.minute sees the padded value.
                TimePicker.callbacks.post(IntervalPickerEvent(layout, 4))
            }
            else -> {
                val fragment = target as NewAdHocExtensionFragment
                val savingRes = p0 as Resource<ElreRel?>
                // Every branch reaches the activity through fragment.mainActivity with a safe
                // call, so when the fragment has no activity the status has no effect.
                when (savingRes.status) {
                    Status.LOADING -> {
                        fragment.mainActivity?.showLoading()
                    }
                    Status.SUCCESS -> {
                        fragment.mainActivity?.hideLoading()
                        // A non-null cut-off message shows an alert whose button listener is
                        // CloseActivityDialogListener. When data or its message is null, the
                        // branch falls through to matchesFragment(null) instead.
                        savingRes.data?.cutOffTimingDisplayMessage?.let {
                            AlertDialogFragment.AlertDialogFactory.createWithListener(
                                title = fragment.getString(StringResIds.message),
                                message = it,
                                positiveButtonText = fragment.getString(StringResIds.ok),
                                clickListener = CloseActivityDialogListener(fragment)
                            ).show(fragment.childFragmentManager, "FmNewAdHocExtensionFragment.saveChanges")
                        } ?: run {
                            fragment.mainActivity?.matchesFragment(null)
                        }
                    }
                    Status.ERROR -> {
                        fragment.mainActivity?.handleResourceError(savingRes, LongMessage(1, fragment, savingRes))
                    }
                    Status.CONNECTION_FAILURE -> {
                        fragment.mainActivity?.hideLoading()
                        fragment.mainActivity?.let { MainActivityNavigator.showConnectionFailure(it) }
                    }
                }
            }
        }
    }
}
