/*
 * Click listener whose action depends on kind. Kind 0 treats the fragment as
 * TermsAndConditionsFragment and navigates back through its MainActivity. Any other kind treats it
 * as SignUpFragment, hides the keyboard and opens the OTP screen with the trimmed email.
 */
package app.ui

import android.view.View
import androidx.core.os.bundleOf
import app.view.bridge.hideKeyboard
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.BaseFragment
import login.SignUpFragment
import login.SignUpOtpFragment

class ClickHandler(
    private val fragmentRef: BaseFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (fragmentRef as TermsAndConditionsFragment).activity?.let {
                    (it as? MainActivity)?.let { mainActivity ->
                        mainActivity.navigateBack(null)
                    }
                }
            }

            else -> {
                val fragment = fragmentRef as SignUpFragment
                fragment.mainActivity?.hideKeyboard()
                fragment.mainActivity?.navigateTo(
                    SignUpOtpFragment().apply {
                        // The sign-up fragment's binding must still be set when the click arrives,
                        // because it is read with !!.
                        arguments = bundleOf(
                            "ARG_EMAIL_ADDRESS" to fragment.binding!!.emailInput.text.toString().trim()
                        )
                    }
                )
            }
        }
    }
}
