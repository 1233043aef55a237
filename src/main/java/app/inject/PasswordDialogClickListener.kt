/*
 * Handles the buttons of a password-entry dialog shown by ProfileFragment. Every button press is
 * logged, and only the positive button acts. It reads the typed password, runs PasswordResetFlow
 * on the view model's IO dispatcher, and feeds each Resource update to ResourceUpdateHandler kind
 * 1 while the fragment's view exists.
 */
package app.inject

import androidx.lifecycle.Observer
import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.coroutines.PasswordResetFlow
import com.jalletia.common.model.Resource
import com.jalletia.one.view.activity.ResourceUpdateHandler
import kotlinx.coroutines.launch
import ui.binding.InputFormBinding

class PasswordDialogClickListener(
    private val owner: ProfileFragment,
    private val passwordBinding: InputFormBinding
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        owner.lazyHolder.send(DeleteAccountWhichLogSupplier(which))
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // Null text becomes an empty string, and that empty password is still sent to the
                // flow.
                val password = passwordBinding.editTextView.text?.toString().orEmpty()

                val viewModel = owner.authViewModel
                val result = MutableLiveData<Resource<Unit>>()
                viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io()) {
                    // The flow runs in viewModelScope, so it outlives the dialog and is not tied
                    // to the fragment's view.
                    PasswordResetFlow(result, viewModel, password).run()
                }
                result.apply {
                    // If the fragment has no view, this returns without observing, so the flow's
                    // result is not shown.
                    observe(
                        owner.viewLifecycleOwnerLiveData.value ?: return,
                        Observer(
                            ResourceUpdateHandler(
                                target = owner,
                                kind = 1,
                            )
                        )
                    )
                }
            }
        }
    }
}
