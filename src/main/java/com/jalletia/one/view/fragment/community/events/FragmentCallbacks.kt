/*
 * Holds one callback class that serves three fragments and casts the fragment and argument for
 * whichever one kind selects. Kind 0 stores an EventActionState, kind 1 passes a picked Uri with a
 * pair of 1.0 ratios to the crop launcher, and any other kind submits a landlord OTP and observes
 * the result. A kind that does not match the fragment's real type fails with ClassCastException.
 */
package com.jalletia.one.view.fragment.community.events

import android.net.Uri
import com.jalletia.one.profile.model.LandlordOtpRequest
import com.jalletia.one.view.fragment.BaseFragment
import login.LandlordOtpFragment
import app.community.screens.ImageCropFragment
import app.community.screens.ResultCallbacks
import util.ActivityUtils

// kind selects which fragment this callback serves
class FragmentCallbacks(
    private val fragment: BaseFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val eventFragment = fragment as CommunityEventDetailsFragment
                eventFragment.actionState.value = p1 as EventActionState
            }

            1 -> {
                val cropFragment = fragment as ImageCropFragment
                val uri = p1 as Uri?
                val aspectRatio = 1.0f
                // A null uri launches nothing.
                if (uri != null) {
                    cropFragment.cropLauncher.b(Pair(uri, Pair(aspectRatio, aspectRatio)))
                }
            }

            else -> {
                val otpFragment = fragment as LandlordOtpFragment
                val otp = p1 as String
                // The non-null assertion throws when the view binding is already null.
                val binding = otpFragment.viewBinding!!
                binding.otpInput.setText(null)
                otpFragment.loginActivity()?.let { ActivityUtils.hideKeyboard(it) }
                // Any running otpJob is cancelled and cleared before the verification request is
                // built.
                otpFragment.otpJob?.cancel()
                otpFragment.otpJob = null
                val viewModel = otpFragment.userProfileViewModel
                val request = LandlordOtpRequest(
                    otpFragment.emailAddress,
                    otp,
                    otpFragment.otpResponse?.uniqueId,
                )
                val otpResult = viewModel.verifyLandlordOtp(request)
                // The result is observed only while a view lifecycle owner exists; without one the
                // returned LiveData has no observer here.
                otpFragment.viewLifecycleOwnerLiveData.value?.let {
                    otpResult.observe(it, LandlordOtpFragment.ResultObserver(ResultCallbacks(otpFragment, 1)))
                }
            }
        }
    }
}
