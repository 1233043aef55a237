/*
 * Sets the held boolean state to false, then clears the response interceptor on the fragment's
 * MainActivity when one is present.
 */
package app.callbacks3;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityCloser implements Function0 {
    public final MarketplaceFragment fragment;
    public final MutableState state;

    public MainActivityCloser(MarketplaceFragment marketplaceFragment, MutableState mutableState) {
        this.fragment = marketplaceFragment;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // The state is cleared first, so it changes even when getMainActivity returns null and the
        // interceptor step is skipped.
        this.state.setValue(Boolean.FALSE);
        MainActivity mainActivity = this.fragment.getMainActivity();
        if (mainActivity != null) {
            int i = BaseActivity.actionBarHeight;
            mainActivity.setResponseInterceptor(null);
        }
        return Unit.INSTANCE;
    }
}
