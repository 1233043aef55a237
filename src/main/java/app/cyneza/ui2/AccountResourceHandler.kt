/*
 * Reacts to each state of an account-list resource. Loading shows the activity spinner and sets
 * the fragment's loading flag; any other status hides it, shows a toast on failure, then chooses
 * the next step from the returned accounts. Accounts already in the fragment's account switcher
 * are dropped first. With auto-select on, a selection dialog is built and stored on the fragment.
 * Otherwise the remaining accounts open an office picker, and an empty or missing list opens the
 * QR scanner for tenant registration.
 */
package app.cyneza.ui2

import android.widget.Toast
import androidx.core.os.bundleOf
import app.di.ColorRes
import res.StringResIds
import app.hilt.OfficeSelectionFragment
import app.inject.DialogLogSupplier
import app.shared2.AccountSelectionDialogs
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.viewxt.BarcodeScannerActivity
import com.jalletia.one.viewxt.launchBarcodeScanner

/**
 * Implements a plain function type so an instance can be passed wherever a Resource callback is
 * expected; officeId may be null and is handed to the dialog unchanged.
 */
class AccountResourceHandler(private val fragment: MobileAccessFragment, private val autoSelectEnabled: Boolean, private val officeId: Long?) :
    Function1<Resource<List<AccountInfo>>, Unit> {
    override fun invoke(resource: Resource<List<AccountInfo>>) {
        when (resource.status) {
            Status.LOADING -> {

                // Show the loading indicator.
                fragment.getMainActivity()
                    ?.showLoading()
                fragment.setLoadingFlag(true)
            }

            else -> {

                // Close the loading indicator.
                fragment.eventChannel.send(
                    DialogLogSupplier(3)
                )
                fragment.getMainActivity()?.hideLoading()
                fragment.setLoadingFlag(false)
                // A failed result still falls through to the steps below, so whatever data it
                // carries, or none, decides what opens next; the server message takes precedence
                // over the fallback text.
                if (resource.status != Status.SUCCESS) {
                    Toast.makeText(
                        fragment.context,
                        resource.message
                            ?: fragment.getString(StringResIds.unable_to_get_initialization_data),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                val usableOffices = fragment.accountSwitcher
                    .accounts
                    .map { it.id }
                // Keeps only accounts whose id is not yet in the switcher: with switcher ids 1 and
                // 2 and data ids 2 and 3, only account 3 remains. Null data leaves this null.
                val accounts = resource.data?.filter { it.id !in usableOffices }
                if (autoSelectEnabled) {
                    // The dialog gets both the switcher's accounts and the filtered list, plus a
                    // flag that is true when the user is not logged in; returning here skips the
                    // picker and the scanner.
                    fragment.accountSelectionDialog =
                        AccountSelectionDialogs.createAccountSelectionDialog(
                            fragment,
                            fragment.getMainActivity(),
                            officeId,
                            !fragment.getAuthViewModel().repository.isLoggedIn(),
                            fragment.accountSwitcher
                                .accounts,
                            accounts,
                            fragment,
                            fragment,
                            fragment.barcodeLauncher
                        )
                    return
                }

                // If there are available accounts, let the user choose one. Otherwise launch the QR code scanner.
                if (!accounts.isNullOrEmpty()) {
                    fragment.getMainActivity()
                        ?.navigateTo(
                            OfficeSelectionFragment().apply {
                                arguments = bundleOf(
                                    "ARG_OFFICES" to accounts
                                )
                                listener = fragment
                            }
                        )
                    return
                }
                // Reached when the filtered list is null or empty, for example when every returned
                // account is already in the switcher.
                fragment.barcodeLauncher.launchBarcodeScanner(
                    BarcodeScannerActivity.Options(
                        headerText = fragment.requireContext()
                            .getString(StringResIds.qr_code_tenant_registration),
                        headerTextColor = fragment.requireContext()
                            .getColor(ColorRes.h1_external_window_color_on_title),
                        closeButtonColor = fragment.requireContext()
                            .getColor(ColorRes.h1_external_window_title),
                        torchButtonColor = fragment.requireContext()
                            .getColor(ColorRes.h1_external_window_color_on_title),
                        showTorch = true,
                        uploadButtonColor = fragment.requireContext()
                            .getColor(ColorRes.h1_primary),
                        uploadButtonTextColor = fragment.requireContext()
                            .getColor(ColorRes.h1_color_on_primary)
                    )
                )
            }
        }
    }
}
