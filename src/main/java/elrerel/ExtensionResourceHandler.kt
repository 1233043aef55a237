/*
 * Reacts to each state of a resource that holds the AC units available for a new ad hoc extension.
 * On success it hides the loading indicator, picks the first unit when none is selected, enables
 * or clears the AHU field, and turns the unit field into a tap-to-open popup menu of units. Errors
 * go to the activity's error handling together with the completion callback, loading shows the
 * indicator, and a connection failure navigates away. The completion callback is invoked directly
 * only on success.
 */
package elrerel

import android.content.Intent
import android.text.InputType
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import app.ble.ui.CompletionCallback
import app.view.bridge.setOnSingleTapListener
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.AcUnitInfo
import com.jalletia.one.view.activity.BaseActivity
import app.util.getParcelableExtraCompat
import app.cyneza.ui2.MainActivityNavigator

class ExtensionResourceHandler(
    private val fragment: NewAdHocExtensionFragment,
    private val onComplete: CompletionCallback
) : Function1<Resource<List<AcUnitInfo>>, Unit> {

    override fun invoke(resource: Resource<List<AcUnitInfo>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                fragment.getMainActivity()?.let { activity ->
                    BaseActivity.hideLoading(activity, 3)
                }
                // Null data is treated as an empty list, so no unit is auto-selected and the menu
                // stays empty.
                val data = resource.data ?: emptyList()
                if (fragment.getSelectedUnit() == null && data.isNotEmpty()) {
                    fragment.setSelectedUnit(data.first())
                }
                // This is checked again after the auto-select. A success with an empty list and no
                // prior selection therefore disables the AHU field and clears the saved AHUs.
                if (fragment.getSelectedUnit() == null) {
                    fragment.binding!!.ahuLayout.isEnabled = false
                    fragment.binding!!.ahuEdit.setText(null)
                    fragment.saveSelectedAhus(null)
                } else {
                    fragment.binding!!.ahuLayout.isEnabled = true
                    fragment.updateAhuField(false)
                }
                val unitInput = fragment.binding!!.unitEdit
                // TYPE_NULL stops typing into the field, so the unit can only be changed through
                // the popup.
                unitInput.inputType = InputType.TYPE_NULL
                fragment.binding!!.unitLayout.error = null
                val popupMenu = PopupMenu(fragment.requireContext(), unitInput, Gravity.BOTTOM)
                // Each menu item carries its unit in the intent extras
                for (info in data) {
                    val item = popupMenu.menu.add(info.fullUnitNumber)
                    val intent = Intent()
                    intent.putExtra("MENU_ITEM_UNIT", info)
                    item.intent = intent
                }
                // The selection is read back from the clicked item's intent, and returning true
                // marks the click as handled.
                popupMenu.setOnMenuItemClickListener { item ->
                    fragment.setSelectedUnit(item.intent?.getParcelableExtraCompat("MENU_ITEM_UNIT", AcUnitInfo::class.java))
                    true
                }
                // Each success replaces the tap listener with one bound to the newly built menu.
                unitInput.setOnSingleTapListener { popupMenu.show() }
                onComplete.invoke()
                return
            }
            Status.ERROR -> {
                fragment.getMainActivity()?.let { activity ->
                    activity.handleResourceError(
                        resource,
                        ErrorThenRunAction(fragment, resource, onComplete)
                    )
                }
                return
            }
            Status.LOADING -> {
                fragment.getMainActivity()?.let { activity ->
                    BaseActivity.showLoading(activity, 3)
                }
                return
            }
            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.let { activity ->
                    BaseActivity.hideLoading(activity, 3)
                }
                // A connection failure hides the loading indicator, then navigates away instead of showing a
                // popup.
                fragment.getMainActivity()?.let { activity ->
                    MainActivityNavigator.navigate(activity)
                }
                return
            }
        }
    }
}
