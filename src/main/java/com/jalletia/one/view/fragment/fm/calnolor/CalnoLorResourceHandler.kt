/*
 * Callback shared by two screens and chosen by index: any non-zero index renders a Resource for a
 * ProfileFragment by toggling the loading indicator and the account-deletion controls, while index
 * 0 navigates a NavHostController to a TncScreenRoute built from a SystemFile. params and item are
 * cast to the types of the chosen branch, so a mismatch throws ClassCastException.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import android.view.View

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.config.model.InitializationResponse
import com.jalletia.one.system.model.SystemFile
import com.jalletia.one.view.activity.BaseActivity
import extensions.showConnectionFailure
import app.inject.ProfileFragment
import app.inject.UnknownErrorDialogAction
import res.StringResIds
import androidx.navigation.NavHostController

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class CalnoLorResourceHandler(
    private val params: Any,
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(item:Any?) {
        if (index != 0) {
            val resource = item as Resource<*>
            val fragmentImpl = this.params as ProfileFragment
            // Calls on the main activity are skipped when getMainActivity() returns null, and only
            // SUCCESS touches the view binding.
            when (resource.status) {
                Status.LOADING -> {
                    fragmentImpl.getMainActivity()?.let { BaseActivity.showLoading(it, 3) }
                }
                Status.SUCCESS -> {
                    fragmentImpl.getMainActivity()?.let { BaseActivity.hideLoading(it, 3) }
                    val initData = resource.data as InitializationResponse?
                    val deletionTime = initData?.accountDeletionDate

                    // A non-null deletion time hides the delete button and shows the cancel button
                    // and the info text, while null restores the opposite layout.
                    if (deletionTime != null) {
                        // Date reads the value as milliseconds since the epoch, and the formatter
                        // uses the device's default time zone, so the printed day can differ
                        // between zones. The pattern gives a two-digit day, a three-letter English
                        // month and a four-digit year.
                        val date = Date(deletionTime)
                        val formatter = SimpleDateFormat("dd MMM yyyy", Locale.US)
                        val formattedDate = formatter.format(date)

                        // viewBinding must be non-null here, or !! throws.
                        val b = fragmentImpl.viewBinding!!
                        b.buttonDelete.visibility = View.GONE
                        b.buttonCancelDeletion.visibility = View.VISIBLE
                        b.textViewDeletionInfo.visibility = View.VISIBLE

                        val deletionDateMessage = fragmentImpl.getString(StringResIds.account_deletion_info, formattedDate)
                        b.textViewDeletionInfo.text = deletionDateMessage
                    } else {
                        val b = fragmentImpl.viewBinding!!
                        b.buttonDelete.visibility = View.VISIBLE
                        b.buttonCancelDeletion.visibility = View.GONE
                        b.textViewDeletionInfo.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    fragmentImpl.getMainActivity()?.handleResourceError(
                        resource,
                        UnknownErrorDialogAction(fragmentImpl, resource)
                    )
                }
                Status.CONNECTION_FAILURE -> {
                    fragmentImpl.getMainActivity()?.let { BaseActivity.hideLoading(it, 3) }
                    fragmentImpl.getMainActivity()
                        ?.showConnectionFailure()
                }
            }
        } else {
            // The route takes the file's name, full path and extension in that order.
            val controller = this.params as NavHostController
            val file = item as SystemFile
            controller.navigate(TncScreenRoute(
                    file.fileName,
                    file.fullPath,
                    file.fileExtension
                ))
        }
    }
}
