package app.feedback.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.view.j1_2;
import androidx.lifecycle.g1_2;

import com.jalletia.one.view.fragment.BaseFragment;

/**
 * Base Hilt fragment class
 */
public abstract class HiltBaseFragment extends BaseFragment implements im.b_2 {
    public fm.h_2 contextWrapper;

    public boolean contextReady;

    /**
     * Volatile so that the unlocked first check sees only a fully constructed component.
     */
    public volatile fm.e_2 hiltComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only until the component exists, and the
        // second check stops two threads from both creating one.
        if (hiltComponent == null) {
            synchronized (componentLock) {
                if (hiltComponent == null) {
                    hiltComponent = new fm.e_2(this);
                }
            }
        }

        return hiltComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while no context is attached and none was ever marked ready; otherwise
        // it is the wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponent();
        return contextWrapper;
    }

    @Override
    public final g1_2.b_2 getDefaultViewModelProviderFactory() {
        g1_2.b_2 baseFactory = super.getDefaultViewModelProviderFactory();
        return em.a_2.a(this, baseFactory);
    }

    public final void ensureComponent() {
        // The wrapper is created once, on the first call, and reused afterwards.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new fm.h_2(context, this);
            contextReady = cm.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        // The injected flag keeps injection to a single run when both onAttach overloads are
        // called.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HandymanFragment fragment = (HandymanFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a new wrapper so that inflated views receive this
        // fragment's context.
        return layoutInflater.cloneInContext(new fm.h_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached to an activity other than the one its existing
        // wrapper was built on.
        j1_2.b(
                contextWrapper == null || fm.e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HandymanFragment fragment = (HandymanFragment) this;
            injector.getClass();
        }
    }
}
