/*
 * Handles the result of uploading a file for a vehicle change. Loading shows the spinner. Success
 * passes the uploaded file's id and the info to the fragment's submitVehicleChange. Other statuses
 * hide the spinner, show the message and clear the renewal-submitting flag.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.system.model.SystemFile
import androidx.navigation.NavHostController

internal class FileUploadResultHandler(
    private val info: CalnoLorInfo2,
    private val fragment: CalnoLorFragment,
    private val navController: NavHostController
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> {
                fragment.getMainActivity()?.run { showLoading() }
            }
            Status.SUCCESS -> {
                // Falls back to 0 when the uploaded file has no id
                val systemFileId = (resource.data as SystemFile?)?.fileId ?: 0L
                // This branch does not hide the spinner; it goes straight on to the vehicle-change
                // submission.
                fragment.submitVehicleChange(navController, info, systemFileId)
            }
            else -> {
                fragment.getMainActivity()?.run { hideLoading() }
                fragment.setErrorMessage(resource.message)
                fragment.isSubmittingRenewal = false
            }
        }
    }
}
