/*
 * A callback keyed by kind that serves two fragments. Kind 0 takes a ProfileEditFragment's
 * permission results and either launches the camera picker or falls back to the gallery. Any other
 * kind takes the save result of a NewRecurringExtensionFragment and shows loading, a cut-off
 * message, an error, or the connection-failure screen. A mismatched kind and owner throws
 * ClassCastException.
 */
package app.inject

import elrerel.CloseDialogListener
import elrerel.NewRecurringExtensionFragment
import app.R
import app.dialog.AlertDialogFragment
import app.cyneza.ui2.ErrorDialogAction
import app.cyneza.ui2.MainActivityNavigator
import app.shared2.CameraUris
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.viewxt.launchVoid

internal class ResultHandler(
    private val owner: BaseFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as ProfileEditFragment
                val permissions = value as Map<*, *>
                // Every map value must be a Boolean. all returns true for an empty map, so an
                // empty result counts as granted and goes on to the camera.
                val allGranted = permissions.values.all { it as Boolean }
                
                if (!allGranted) {
                    // If any permission is denied, the gallery picker opens with no input and a
                    // snackbar reports the denial.
                    fragment.galleryLauncher.launch(null)
                    fragment.mainActivity?.showSnackbar(R.string.permission_denied, isError = true)
                    return
                }
                
                val choiceTitle = fragment.getString(R.string.choose_profile_picture)
                // Throws if CameraUris.cameraTempUri has not been set before the permission result
                // arrives.
                fragment.cameraLauncher.launch(Pair(choiceTitle, CameraUris.cameraTempUri!!))
            }

            else -> {
                val fragment = owner as NewRecurringExtensionFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.LOADING -> fragment.mainActivity?.showLoading()
                    Status.SUCCESS -> {
                        fragment.mainActivity?.hideLoading()
                        val data = resource.data as ElreRel?
                        val cutOffTimingDisplayMessage = data?.cutOffTimingDisplayMessage.orEmpty()
                        if (cutOffTimingDisplayMessage.isNotEmpty()) {
                            AlertDialogFragment.AlertDialogFactory.createWithListener(
                                title = fragment.getString(R.string.message),
                                message = cutOffTimingDisplayMessage,
                                positiveButtonText = fragment.getString(R.string.ok),
                                clickListener = CloseDialogListener(fragment),
                            ).show(fragment.childFragmentManager, "FmNewRecurringExtensionFragment.saveChanges")
                        } else {
                            fragment.mainActivity?.matchesFragment(null)
                        }
                    }

                    // Errors that handleResourceError does not handle itself go to
                    // ErrorDialogAction kind 1 with the fragment and resource.
                    Status.ERROR -> fragment.mainActivity?.handleResourceError(
                        resource,
                        ErrorDialogAction(fragment, resource, 1)
                    )

                    Status.CONNECTION_FAILURE -> {
                        fragment.mainActivity?.hideLoading()
                        fragment.mainActivity?.let { MainActivityNavigator.navigate(it) }
                    }
                }
            }
        }
    }
}
