/*
 * Reacts to values for one of three fragments, picked by the branch number. Branch 0 handles a
 * ChangePasswordFragment save result with the same dialog texts as FragmentStateObserver, but with
 * a SignOutDialogClickListener. Branch 1 revokes a token string through a ReloginFragment's
 * authViewModel. Every other branch turns a Resource holding ElreRelDateTimeInfo items into a
 * popup menu of end times, anchored under a NewAdHocExtensionFragment's end time field. Owner and
 * value are cast without checks, so a mismatched pair throws ClassCastException.
 */
package app.inject

import android.content.Intent
import android.text.InputType
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo
import com.jalletia.one.view.fragment.BaseFragment
import app.dialog.AlertDialogFragment
import res.StringResIds
import app.login.ReloginFragment
import app.view.bridge.setOnSingleTapListener
import app.cyneza.ui2.MainActivityNavigator
import elrerel.EndTimeMenuItemListener
import elrerel.NewAdHocExtensionFragment
import elrerel.SearchFocusAction

class ResourceAndSelectionObserver(
    @JvmField val owner: BaseFragment,
    @JvmField val branch: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (branch) {
            // ChangePasswordFragment: result of saving the new password
            0 -> {
                val fragment = owner as ChangePasswordFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.getMainActivity()?.showLoading()
                    }
                    Status.SUCCESS -> {
                        fragment.getMainActivity()?.hideLoading()
                        // The texts and tag match FragmentStateObserver's branch 0, and only this
                        // dialog listener differs.
                        AlertDialogFragment.AlertDialogFactory.createWithListener(
                            fragment.getString(StringResIds.password_changed_title),
                            fragment.getString(StringResIds.password_changed_message),
                            fragment.getString(StringResIds.password_changed_button),
                            null,
                            0, 0,
                            SignOutDialogClickListener(fragment)
                        ).show(fragment.childFragmentManager, "ChangePasswordFragment.saveChanges")
                    }
                    Status.CONNECTION_FAILURE -> {
                        fragment.getMainActivity()?.hideLoading()
                        fragment.getMainActivity()?.showNoConnectionSnackbar(IntegerIgnoringAction())
                    }
                    Status.ERROR -> {
                        val ba = fragment.getMainActivity()
                        if (ba != null) {
                            // No hideLoading call happens here, and the error is dropped when
                            // there is no activity.
                            ba.handleResourceError(resource, ErrorOrLogSupplier(0, fragment, resource))
                        }
                    }
                }
            }
            // ReloginFragment: revoke the cached token
            1 -> {
                val fragment = owner as ReloginFragment
                // A null token skips the revoke call entirely.
                val token = value as String?
                if (token != null) {
                    fragment.authViewModel.revokeToken(
                        token,
                        "com.example.app"
                    )
                }
            }
            // NewAdHocExtensionFragment: available end times
            else -> {
                val fragment = owner as NewAdHocExtensionFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.getMainActivity()?.showLoading()
                    }
                    Status.SUCCESS -> {
                        fragment.getMainActivity()?.hideLoading()
                        // The element type is not checked by this cast. A null list becomes empty,
                        // which leaves the menu with no items but still wires up both listeners.
                        val data = resource.data as List<ElreRelDateTimeInfo>?
                        val result = data ?: emptyList()
                        val endInputCopy = fragment.binding!!.endTimeEdit
                        // InputType.TYPE_NULL stops the field from taking
                        // typed text, so end times are chosen only through the menu.
                        endInputCopy.inputType = InputType.TYPE_NULL
                        // A new menu is built on every SUCCESS, anchored to the end time field and
                        // aligned to its bottom edge.
                        val endDateTimeMenu = PopupMenu(
                            fragment.requireContext(),
                            endInputCopy,
                            Gravity.BOTTOM
                        )
                        for (info in result) {
                            // Each item's title is the info's time text, and items are added in
                            // list order.
                            val menuItem = endDateTimeMenu.menu.add(info.time)
                            // A menu item holds only a title, so each one carries its
                            // ElreRelDateTimeInfo in an Intent extra. putExtra needs that info
                            // to be Serializable or Parcelable.
                            val intent = Intent()
                            intent.putExtra("MENU_ITEM_END_TIME", info)
                            menuItem.intent = intent
                        }
                        // The item listener is given the field, not the fragment, and the data for
                        // a chosen item rides on that item's Intent.
                        endDateTimeMenu.setOnMenuItemClickListener(EndTimeMenuItemListener(endInputCopy))
                        // A single tap on the field hands the fragment and this menu to
                        // SearchFocusAction.
                        endInputCopy.setOnSingleTapListener(
                            SearchFocusAction(fragment, endDateTimeMenu))
                    }
                    Status.ERROR -> {
                        val mainActivity = fragment.getMainActivity()
                        if (mainActivity != null) {
                            // This error path passes 1 to ResourceErrorAction, whereas
                            // FragmentStateObserver's change password branch passes 0.
                            mainActivity.handleResourceError(resource, ResourceErrorAction(fragment, resource, 1))
                        }
                    }
                    // Loading is hidden first, then the no-connection snackbar is shown. Each step is
                    // skipped when getMainActivity returns null.
                    Status.CONNECTION_FAILURE -> {
                        val mainActivity2 = fragment.getMainActivity()
                        if (mainActivity2 != null) {
                            mainActivity2.hideLoading()
                        }
                        val mainActivity3 = fragment.getMainActivity()
                        if (mainActivity3 != null) {
                            MainActivityNavigator.navigate(mainActivity3)
                        }
                    }
                }
            }
        }
    }
}
