/*
 * Drives the email code step of sign-up: it requests a code for the address passed in the
 * arguments, verifies the entered pin and, on success, opens LoginFragment. onCreate reads the
 * address, onViewCreated sends the first request, and each response stores landlordOtpResponse and
 * restarts a countdown that keeps resend disabled. A verified code forwards the stored uniqueId,
 * so verification relies on an earlier request response. The countdown coroutine is held in job
 * and cancelled on restart and in onDestroyView.
 */
package login

import rx.EventChannel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalletia.common.model.Status
import com.jalletia.one.profile.model.LandlordOtpResponse
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.view.activity.LoginActivity
import ui.binding.SignUpOtpBinding
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import res.StringResIds
import io.github.oshai.kotlinlogging.KotlinLogging

class SignUpOtpFragment : BaseHiltEmailFragment() {

    private val logger = KotlinLogging.logger {}

    /** The fragment's logger under the name OtpErrorEmitter logs through. */
    val handler = EventChannel(logger)

    override fun getMainActivity(): LoginActivity? =
        activity as? LoginActivity

    override fun onConfigureTitleBar() {
        mainActivity?.observeUiState()
    }

    private var _binding: SignUpOtpBinding? = null
    /**
     * Throws if read while _binding is null, so it must only be used after onCreateView.
     */
    val binding get() = _binding!!

    private val viewModel: UserProfileViewModel by viewModels()

    lateinit var emailAddress: String
    /**
     * Null until a request response arrives; if verification succeeds before then, ARG_UNIQUE_ID
     * is null.
     */
    var landlordOtpResponse: LandlordOtpResponse? = null

    // Counts down from 60 to 0, emitting one value per second.
    private fun countdownFlow(): Flow<Int> = flow {
        // The delay comes before each emit, so 60 arrives after one second and 0 after sixty-one,
        // giving 61 values.
        for (time in 60 downTo 0) {
            logger.debug { "Resend countdown: $time" }
            delay(1000)
            emit(time)
        }
    }

    var job: CompletableJob? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves an empty address, which is still used for requests.
        emailAddress = arguments?.getString("ARG_EMAIL_ADDRESS") ?: ""
        logger.debug { "onCreate: ${javaClass.simpleName}" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SignUpOtpBinding.inflate(inflater, container, false)

        // Setup listeners
        binding.buttonBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.resendButton.setOnClickListener { requestOtp() }

        binding.pinEntry.setOnPinEnteredListener { otp ->
            verifyOtpRealTime(otp.toString())
        }

        return binding.root
    }

    override fun onDestroyView() {
        job?.cancel()
        job = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.infoText.text = getString(StringResIds.otp_info, emailAddress)
        requestOtp()
    }

    private fun startResendCountdown() {
        // Cancelling first keeps two countdowns from toggling the same button.
        job?.cancel()
        val countdownJob = Job()
        job = countdownJob
        // Passing countdownJob as the context makes it the coroutine's parent, so job.cancel()
        // stops collection; the view lifecycle scope also ends it.
        viewLifecycleOwner.lifecycleScope.launch(countdownJob) {
            countdownFlow()
                .onStart { logger.debug { "Resend countdown started" } }
                .collect { seconds ->
                    binding.resendButton.isEnabled = seconds == 0
                }
        }
    }

    /**
     * 1. REQUEST OTP
     */
    fun requestOtp() {
        binding.pinEntry.clear()
        binding.errorText.text = null

        // Each call adds a new observer to the returned result, and every emission restarts the
        // countdown.
        val result = viewModel.requestOtp(emailAddress)
        // Observe only while a view lifecycle owner is available.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            result.observe(owner) { response ->
                landlordOtpResponse = response
                startResendCountdown()
            }
        }
    }

    /**
     * 2. VERIFY OTP
     */
    private fun verifyOtpRealTime(otp: String) {
        // setLoading(false) later re-enables resend even mid-countdown, until the next countdown
        // value sets it again.
        setLoading(true)
        val result = viewModel.verifyOtpDetail(emailAddress, otp)
        viewLifecycleOwnerLiveData.value?.let { owner ->
            result.observe(owner) {
                setLoading(false)
                // A code that checks out opens the account form with the address, its code id and
                // the offices it may join; a wrong one shows why.
                when (it.status) {
                    Status.SUCCESS -> mainActivity?.navigateTo(LoginFragment().apply {
                        arguments = bundleOf(
                            "ARG_UNIQUE_ID" to landlordOtpResponse?.uniqueId,
                            "ARG_ACCOUNT_LIST" to ArrayList(it.data.orEmpty()),
                            "ARG_PRELOAD_EMAIL" to emailAddress
                        )
                    })
                    // Statuses other than success and error leave the screen unchanged.
                    Status.ERROR -> binding.errorText.text = it.message
                    else -> {}
                }
            }
        }
    }

    /**
     * Disables input while a check is in flight and shows the progress bar.
     */
    fun setLoading(loading: Boolean) {
        binding.apply {
            pinEntry.isEnabled = !loading
            resendButton.isEnabled = !loading
            progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }
}
