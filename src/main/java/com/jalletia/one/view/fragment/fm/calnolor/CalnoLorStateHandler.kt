/*
 * Shared state callback whose branch is selected by index: 0 feeds a Resource of payment items
 * into a CalnoLorFragment's state, 1 writes edited text into a MutableState holding a
 * CalnoLorInfo2, and any other index reacts to an activation Resource on a CyneZaFragment. Each
 * branch casts params and input to its own types, so the index must match how the handler was
 * built.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.MutableState

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.view.activity.BaseActivity
import app.concierge.ResourceFailureRunner
import app.dialog.AlertDialogFragment
import app.cyneza.ui2.DialogClickListener
import app.cyneza.ui2.CyneZaFragment
import res.StringResIds

internal class CalnoLorStateHandler(
    private val params: Any,
    private val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        when (index) {
            0 -> {
                val fragmentImpl = this.params as CalnoLorFragment
                val packedValue = input as Resource<*>
                // LOADING shows the indicator and SUCCESS publishes the list. Every other status,
                // such as ERROR or CONNECTION_FAILURE, hides the indicator and passes the resource
                // message to setErrorMessage.
                when (packedValue.status) {
                    Status.LOADING -> {
                        fragmentImpl.getMainActivity()?.let { BaseActivity.showLoading(it, 3) }
                    }
                    Status.SUCCESS -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = packedValue.data as List<Nothing>?
                        val list = data ?: emptyList()
                        // A null payload becomes an empty list, so the state always receives a
                        // list. hasLoadedDetails is cleared on success as well as on failure.
                        fragmentImpl.paymentItemsState.value = list
                        fragmentImpl.getMainActivity()?.let { BaseActivity.hideLoading(it, 1) }
                        fragmentImpl.hasLoadedDetails = false
                    }
                    else -> {
                        fragmentImpl.getMainActivity()?.let { BaseActivity.hideLoading(it, 3) }
                        fragmentImpl.setErrorMessage(packedValue.message)
                        fragmentImpl.hasLoadedDetails = false
                    }
                }
            }
            1 -> {
                // Copies the edited info with the new text value
                @Suppress("UNCHECKED_CAST")
                val infoState = this.params as MutableState<Any?>
                val text = input as String
                // The state must already hold a CalnoLorInfo2 and the input must be a String,
                // or the casts throw.
                infoState.value = (infoState.value as CalnoLorInfo2).copy(nextEndDate = text)
            }
            else -> {
                val context = this.params as CyneZaFragment
                val resource = input as Resource<*>
                // Loading is hidden only on SUCCESS and CONNECTION_FAILURE. On ERROR the
                // activity's handleResourceError gets a ResourceFailureRunner built from this
                // fragment, the resource and 1.
                when (resource.status) {
                    Status.LOADING -> {
                        context.getMainActivity()?.let { BaseActivity.showLoading(it, 3) }
                    }
                    Status.SUCCESS -> {
                        // The dialog's title, message and button label come from string resources,
                        // and its clicks go to a DialogClickListener bound to the same fragment.
                        context.getMainActivity()?.let { BaseActivity.hideLoading(it, 3) }
                        // On success the activation dialog is shown in the child fragment manager
                        // under the "Homefragment.assignCyneZa" tag.
                        AlertDialogFragment
                            .AlertDialogFactory
                            .createWithListener(
                                context.getString(StringResIds.fr_activated),
                                context.getString(StringResIds.you_have_successfully_activated_your_fr_pass),
                                context.getString(StringResIds.ok),
                                null,
                                0,
                                clickListener = DialogClickListener(context)
                            ).show(context.childFragmentManager, "Homefragment.assignCyneZa")
                    }
                    Status.ERROR -> {
                        context.getMainActivity()?.handleResourceError(
                            resource,
                            ResourceFailureRunner(context, resource, 1)
                        )
                    }
                    // A connection failure only hides the loading indicator, and this branch shows
                    // no dialog or message.
                    Status.CONNECTION_FAILURE -> {
                        context.getMainActivity()?.let { BaseActivity.hideLoading(it, 3) }
                    }
                }
            }
        }
    }


}
