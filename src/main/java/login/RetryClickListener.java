/*
 * Each click calls requestOtp on the held SignUpOtpFragment, with no debounce or state check here.
 */
package login;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

    public final SignUpOtpFragment fragment;

    public RetryClickListener(final SignUpOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestOtp();
    }
}
