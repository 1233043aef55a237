/*
 * Bundles two unrelated callbacks into one function object, chosen by the first constructor
 * argument. Mode 0 is a layout callback that stores a centering offset; any other value handles a
 * Resource status for NewAdHocExtensionFragment. The second and third arguments are cast to
 * whatever the chosen mode needs, so a mismatch throws ClassCastException when the handler is
 * invoked, not when it is built. On SUCCESS it notifies the fragment's validation channel, starts
 * a load in the fragment's view model, observes the result and links the terms text.
 */
package app.popup.ui

import elrerel.ExtensionResourceHandler
import elrerel.NewAdHocExtensionFragment
import elrerel.TermsClickListener
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.DispatchingAction
import app.obtavo.coroutines.AcUnitInfoLoadJob
import app.login.DeferredAction
import com.jalletia.one.obtavo.model.AcUnitInfo
import app.view.bridge.ClickableLinkSpan
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.R
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.CreateButtonObservableMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import app.cyneza.ui2.MainActivityNavigator

class ResourceStatusHandler(
    private val _this_extensionAdapter: Int,
    private val _this: Any?,
    private val refreshCounter: Any?,
) : (Any?) -> Unit {
    override fun invoke(resourceEvent: Any?) {
        when (_this_extensionAdapter) {
            0 -> {
                val function = _this as Density
                @Suppress("UNCHECKED_CAST")
                val offsetState = refreshCounter as MutableState<Dp>
                val windowInfo = resourceEvent as LayoutCoordinates
                // For a 1080 px wide container at density 3 this is 360dp, so the offset becomes
                // (360 - 280) / 2 = 40dp; containers narrower than 280dp give a negative value.
                val containerWidth = with(function) { windowInfo.size.width.toDp() }
                // Centers the fixed-width popup inside the measured container.
                offsetState.value = (containerWidth - PopupDialog.popupSize.width) / 2
            }
            else -> {
                val conversation = _this as NewAdHocExtensionFragment
                val userListener = refreshCounter as DispatchingAction
                val myView = resourceEvent as Resource<*>

                when (myView.status) {
                    Status.LOADING -> {
                        // Every status path passes 3 to the loading calls, and the safe call skips
                        // them all when mainActivity is null.
                        conversation.mainActivity?.showLoading(3)
                    }
                    Status.SUCCESS -> {
                        conversation.mainActivity?.hideLoading(3)
                        // These three sends run in order before the load starts, and each one
                        // carries the fragment.
                        val channel = conversation.validationSubject
                        channel.send { "checkValidation: $conversation" }
                        channel.send { "aliasTextWatcher: $conversation" }
                        channel.send(CreateButtonObservableMessage(conversation, 7))
                        // The fragment's own view model: the same store and factory as its viewModels().
                        val viewModel = ViewModelProvider(conversation, conversation.defaultViewModelProviderFactory)[ObtaVoViewModel::class.java]
                        // A new LiveData for every SUCCESS event, handed to the load job; it sets the
                        // LiveData's value, so it runs on the main thread.
                        val liveData = MutableLiveData<Resource<List<AcUnitInfo>>>()
                        viewModel.viewModelScope.launch {
                            AcUnitInfoLoadJob(liveData, viewModel)()
                        }
                        val handler = ExtensionResourceHandler(conversation, userListener)
                        val observer = Observer<Resource<List<AcUnitInfo>>> { handler(it) }
                        // If the fragment has no view lifecycle owner yet, nothing observes the
                        // LiveData, but the load that was already launched still runs and its
                        // value goes unobserved.
                        val owner = conversation.viewLifecycleOwnerLiveData.value
                        if (owner != null) {
                            liveData.observe(owner, observer)
                        }
                        // binding!! throws if the fragment's binding is null at this point.
                        val textViewTnc = conversation.binding!!.textViewTnc
                        val text = conversation.getString(R.string.terms_and_conditions)
                        ClickableLinkSpan.makeLinks(
                            textViewTnc,
                            text,
                            TermsClickListener(conversation, myView)
                        )
                    }
                    Status.ERROR -> {
                        // The activity receives the error event together with a DeferredAction of
                        // mode 2 that wraps the fragment and this same event.
                        conversation.mainActivity?.handleResourceError(myView, DeferredAction(2, conversation, myView))
                    }
                    Status.CONNECTION_FAILURE -> {
                        // A connection failure also clears the loading state before the navigator
                        // handles it, whereas ERROR does not hide loading here.
                        conversation.mainActivity?.hideLoading(3)
                        conversation.mainActivity?.let { MainActivityNavigator.handleConnectionFailure(it) }
                    }
                }
            }
        }
    }
}
