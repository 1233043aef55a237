/*
 * Handles the buttons of a ProfileFragment confirmation dialog. It logs which button was pressed
 * and acts only on the positive one. That button starts AuthCallLambda on the view model's IO
 * dispatcher, and the result is observed through a fresh LiveData for as long as the fragment's
 * view lives, with each update going to ResultCallback kind 1.
 */
package app.inject

import androidx.lifecycle.Observer
import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.coroutines.AuthCallLambda
import com.jalletia.common.model.Resource
import com.jalletia.one.view.activity.ResultCallback
import kotlinx.coroutines.launch

internal class AuthConfirmClickListener(
    private val owner: ProfileFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        owner.lazyHolder.send(CountLogSupplier(which, 0))
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                val viewModel = owner.authViewModel
                val result = MutableLiveData<Resource<Unit>>()
                // Running in viewModelScope keeps the call going after the dialog closes and even
                // if the fragment's view is destroyed.
                viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io()) {
                    AuthCallLambda(result, viewModel)
                }
                result.apply {
                    // Without a view lifecycle owner nothing observes the result, although the
                    // call still runs. A LiveData hands its latest value to a newly active
                    // observer, so a value set before observe still arrives, but earlier
                    // intermediate values can be missed.
                    observe(
                        owner.viewLifecycleOwnerLiveData.value ?: return,
                        Observer<Resource<Unit>> {
                            ResultCallback(
                                target = owner,
                                kind = 1,
                            )(it)
                        }
                    )
                }
            }
        }
    }

}
