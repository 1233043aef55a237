package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.view.j1_2;
import androidx.lifecycle.g1_2;
import androidx.preference.f_2;

import app.viewmodel.HiltViewModelFactories;
import app.compat.flags.FragmentContextFixFlags;
import hilt.fragment.ComponentManager;
import hilt.fragment.HiltContextWrapper;
import hilt.internal.GeneratedComponentHolder;

/**
 * Builds the component lazily on first attach. The subclass must be a SupportFragment, or the cast
 * in onAttach throws ClassCastException.
 */
public abstract class HiltBasePreferenceFragment extends f_2 implements GeneratedComponentHolder {
    public boolean contextInitialized;
    public boolean injected;
    public volatile ComponentManager componentImpl;
    public final Object componentLock;
    public HiltContextWrapper componentManager;

    public HiltBasePreferenceFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override // hilt.internal.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock give exactly one
        // ComponentManager, visible fully constructed to all threads.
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
        // Null before attach unless the flag set contextInitialized. Otherwise the wrapper is
        // returned, not the base context.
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
            // When true, the wrapper is still returned by getContext after the base context
            // becomes null.
            contextInitialized = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Guards the type checks below so they run once across both onAttach overloads.
        if (!injected) {
            injected = true;
            // Only the component and fragment types are checked; nothing is injected here.
            PreferenceFragmentInjector injector = (PreferenceFragmentInjector) generatedComponent();
            SupportFragment fragment = (SupportFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto the wrapper so inflated views see the component context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = componentManager;
        // A null wrapper lets the first attach through. Reattaching to a different activity fails
        // this check.
        j1_2.b(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            PreferenceFragmentInjector injector = (PreferenceFragmentInjector) generatedComponent();
            // Throws ClassCastException unless the subclass is a SupportFragment.
            SupportFragment fragment = (SupportFragment) this;
            injector.getClass();
        }
    }
}
