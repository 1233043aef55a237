package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.view.j1_2;
import androidx.lifecycle.g1_2;

import com.jalletia.one.view.fragment.BaseFragment;

import app.viewmodel.HiltViewModelFactories;
import app.compat.flags.FragmentContextFixFlags;
import hilt.fragment.ComponentManager;
import hilt.fragment.HiltContextWrapper;
import hilt.internal.GeneratedComponentHolder;

/**
 * Builds the component lazily and injects once on first attach. The subclass must be an
 * AboutFragment, or the cast in onAttach throws ClassCastException.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentHolder {
    public boolean contextInitialized;
    public boolean injected;
    public volatile ComponentManager componentImpl;
    public final Object componentLock;
    public HiltContextWrapper componentManager;

    public HiltBaseFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override // hilt.internal.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field. Only one ComponentManager is built, and
        // other threads see it fully constructed.
        if (componentImpl == null) {
            synchronized (componentLock) {
                if (componentImpl == null) {
                    componentImpl = new ComponentManager(this);
                }
            }
        }
        return componentImpl.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach unless the flag set contextInitialized. Otherwise it returns
        // the wrapper, never the base context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final g1_2.b_2 getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new HiltContextWrapper(context, this);
            // When true, getContext keeps returning the wrapper even after the base context goes
            // null.
            contextInitialized = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Both onAttach overloads can run for one attach. The flag limits injection to the first.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectActivity((AboutFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the wrapped context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = componentManager;
        // Passes on first attach because the wrapper is still null. It fails if a later attach
        // brings a different activity.
        j1_2.b(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectActivity((AboutFragment) this);
        }
    }
}
