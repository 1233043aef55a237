/*
 * Sends one untyped result to one of two fragment handlers, picked by mode. In mode 0 a picked
 * image Uri goes to the marketplace events channel. In any other mode an OTP request Resource
 * updates the sign-up screen: the loading state, the stored response, the error and info text, and
 * a replaceable coroutine job.
 */
package app.callbacks3

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.di.ColorRes
import res.StringResIds
import login.SignUpOtpFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.profile.model.LandlordOtpResponse
import app.callbacks3.MainActivityCloser
import com.jalletia.one.view.fragment.BaseFragment
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.plus

/**
 * Mode 0 needs a MarketplaceFragment and a nullable Uri. Any other mode needs a SignUpOtpFragment and
 * a Resource<LandlordOtpResponse?>, and a mismatch throws ClassCastException.
 */
class ResultDispatcher(private val fragment: BaseFragment, private val mode: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A null Uri sends nothing. trySend does not suspend, and its result is ignored,
                // so a send that fails is dropped.
                val marketplaceFragment = fragment as MarketplaceFragment
                (p1 as Uri?)?.let { marketplaceFragment.events.trySend(it to Pair(1f, 1f)) }
            }
            else -> {
                val owner = fragment as SignUpOtpFragment
                // Only the Resource class is checked at runtime; the type argument is not.
                val resource = p1 as Resource<LandlordOtpResponse?>
                when (resource.status) {
                    Status.LOADING -> owner.setLoading(true)
                    Status.SUCCESS -> {
                        owner.setLoading(false)
                        owner.landlordOtpResponse = resource.data
                        // binding must be non-null here, or !! throws NullPointerException.
                        owner.binding!!.errorText.visibility = View.GONE
                        // The previous job is cancelled before a new one is stored, so at most one
                        // job is held in owner.job at a time.
                        owner.job?.cancel()
                        owner.job = null
                        owner.binding!!.infoText.setTextColor(ContextCompat.getColor(owner.requireContext(), ColorRes.text_secondary))
                        val job = SupervisorJob()
                        owner.job = job
                        // The flow is launched in lifecycleScope plus the new job, so cancelling
                        // owner.job or ending the lifecycle stops it.
                        flow<Unit> { }
                            .onStart { }
                            .onCompletion { }
                            .onEach { }
                            .launchIn(owner.lifecycleScope + job)
                    }
                    Status.ERROR -> {
                        owner.setLoading(false)
                        // The Resource's message is passed along with the generic unknown-error
                        // string.
                        owner.getMainActivity()?.showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
                    }
                    Status.CONNECTION_FAILURE -> {
                        owner.setLoading(false)
                        // The no-connection snackbar is given an empty action.
                        owner.getMainActivity()?.showNoConnectionSnackbar {}
                    }
                }
            }
        }
    }
}
