/*
 * A single callback class serving several fragments, where kind picks both the owner's real type
 * and what value holds. Kinds 0 and 2 react to a Resource's status for profile editing and booking
 * cancellation. Kind 1 stores a login token, and any other kind revalidates a recurring-extension
 * form. A mismatched kind and owner, or a value of the wrong type, throws ClassCastException.
 */
package app.inject

import elrerel.NewRecurringExtensionFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.booking.ui.BookingCancellationFragment
import app.booking.ui.FetchErrorAction
import app.diagnostics.ClearAllOrRegistrationLog
import app.cyneza.ui2.MainActivityNavigator
import app.login.ReloginFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.facility.viewmodel.BookingDetailsLoader
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.community.market.chat.ChatEventHandler2
import kotlinx.coroutines.launch

internal class ResourceObserverHandler(
    private val owner: BaseFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a ProfileEditFragment owner and a Resource value.
                val fragment = owner as ProfileEditFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.mainActivity?.showLoading()
                    }

                    Status.SUCCESS -> {
                        fragment.mainActivity?.hideLoading()
                        fragment.mainActivity?.matchesFragment(null)
                    }

                    Status.ERROR -> {
                        // On errors the owner and resource go to ChatEventHandler2 kind 1 as the
                        // fallback when handleResourceError does not handle the error itself.
                        fragment.mainActivity?.handleResourceError(
                            resource,
                            otherError = ChatEventHandler2(
                                1,
                                fragment,
                                resource
                            )
                        )
                    }

                    // On connection failure the loader is hidden and navigation is handed to
                    // MainActivityNavigator.
                    Status.CONNECTION_FAILURE -> {
                        fragment.mainActivity?.hideLoading()
                        fragment.mainActivity?.let { MainActivityNavigator.navigate(it) }
                    }
                }
            }

            1 -> {
                val fragment = owner as ReloginFragment
                // Kind 1 turns a null token into an empty string, then sends
                // ClearAllOrRegistrationLog for the ReloginFragment.
                val token = value as String?
                fragment.loginToken = token.orEmpty()
                fragment.disposables.send(ClearAllOrRegistrationLog(fragment, 1))
            }

            2 -> {
                val fragment = owner as BookingCancellationFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.mainActivity?.showLoading()
                    }

                    Status.SUCCESS -> {
                        val viewModel = fragment.viewModel
                        // Without a booking the details request uses id 0L.
                        val bookingId = fragment.booking?.bookingId ?: 0L
                        val result = MutableLiveData<Resource<BookingDetailsResponse>>()
                        // A successful cancellation chains a second request that reloads the
                        // booking details on the main dispatcher, and BookingResourceCallback kind
                        // 1 handles its result.
                        viewModel.viewModelScope.launch(
                            viewModel.dispatchers.main(),
                            block = BookingDetailsLoader(result, viewModel, bookingId)
                        )
                        result.apply {
                            observe(
                                fragment.viewLifecycleOwnerLiveData.value ?: return,
                                Observer<Resource<BookingDetailsResponse>> {
                                    BookingResourceCallback(
                                        fragment,
                                        1
                                    )(it)
                                }
                            )
                        }
                    }

                    Status.ERROR -> {
                        fragment.mainActivity?.handleResourceError(
                            resource,
                            otherError = FetchErrorAction(
                                fragment,
                                resource
                            )
                        )
                    }

                    Status.CONNECTION_FAILURE -> {
                        fragment.mainActivity?.hideLoading()
                        fragment.mainActivity?.let { MainActivityNavigator.navigate(it) }
                    }
                }
            }

            else -> {
                // Any other kind requires a non-null String value, and the cast throws otherwise.
                // The value is not used beyond that check, and the form is revalidated with
                // checkFields = false.
                val fragment = owner as NewRecurringExtensionFragment
                value as String
                fragment.validateForm(checkFields = false)
            }
        }
    }
}
