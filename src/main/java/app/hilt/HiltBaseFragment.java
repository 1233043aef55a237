package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.view.j1_2;
import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;

import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;

import hiltcomponents.GeneratedComponentHolder;

/**
 * Fragment base that holds its own component and wraps its context so that injection and inflation
 * resolve through that component.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentHolder {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public HiltContextWrapper contextWrapper;
    public boolean injectionDone = false;
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock make sure racing threads create
        // only one ComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without an attached context this returns null instead of wrapping one, unless
        // contextReady was set while attached.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // When this flag is true, getContext keeps returning the wrapper after
            // super.getContext() has become null.
            contextReady = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads can run, so injectionDone keeps injection to a single time.
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).inject((OfficeSelectionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapper so that views inflated from it see the component's
        // context.
        return baseInflater.cloneInContext(new HiltContextWrapper(baseInflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity than the one the wrapper was built from fails
        // this check.
        j1_2.b(
                contextWrapper == null
                        || ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).inject((OfficeSelectionFragment) this);
        }
    }
}
