/*
 * On each countdown tick, logs the tick and then updates the OTP resend hint and button.
 */
package login

import android.view.View
import androidx.lifecycle.Lifecycle
import res.StringResIds

class ResendCountdown(val owner: SignUpOtpFragment) {
    suspend operator fun invoke(t: Int) {
        owner.handler.post(OtpEachTimeLog(t))
        // The screen changes only while the fragment is at least RESUMED, so ticks that arrive in
        // the background leave the views and binding untouched.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (t > 1) {
                val seconds: String = if (t > 1) {
                    "$t seconds"
                } else {
                    "$t second"
                }
                // For t = 30 the hint is otp_wait_resend filled with "30 seconds".
                val text = owner.getString(StringResIds.otp_wait_resend, seconds)
                owner.binding!!.resendHint.setText(text)
                // The button appears once t drops to 1 or below.
                owner.binding!!.resendButton.setVisibility(View.GONE)
            } else {
                owner.binding!!.resendHint.setText(null)
                owner.binding!!.resendButton.setVisibility(View.VISIBLE)
            }
        }
    }
}
