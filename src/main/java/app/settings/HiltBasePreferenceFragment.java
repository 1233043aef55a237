/*
 * Hilt base for a PreferenceFragmentCompat subclass. It builds one FragmentComponentManager
 * lazily, wraps the framework context once for getContext and inflation, and routes default
 * ViewModel creation through HiltViewModelFactories. Both onAttach overloads guard their work with
 * the injected flag. They cast the component to PreferenceFragmentInjector and the fragment to
 * SupportFragment, so either type mismatch throws at attach.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import app.viewmodel.HiltViewModelFactories;
import app.compat.flags.FragmentContextFixFlags;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBasePreferenceFragment extends PreferenceFragmentCompat implements GeneratedComponentManager {
    /**
     * Taken from FragmentContextFixFlags when the wrapper is first built. It decides whether
     * getContext may return the wrapper while the framework context is null.
     */
    public boolean contextInitialized;
    /**
     * Set by whichever onAttach overload runs first; the other overload then skips its block.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentImpl;
    public final Object componentLock;
    public ContextWrapper componentManager;

    public HiltBasePreferenceFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override // hilt.internal.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field. At most one FragmentComponentManager is
        // built, and other threads see it fully constructed.
        if (componentImpl == null) {
            synchronized (componentLock) {
                if (componentImpl == null) {
                    componentImpl = new FragmentComponentManager(this);
                }
            }
        }
        return componentImpl.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A fragment that has never been attached has a null framework context and a false flag,
        // so callers get null here.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The stock androidx factory is handed to HiltViewModelFactories with this fragment. The
        // result becomes the factory ViewModelProvider uses by default.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // The null check above makes this a one-time step; the wrapper and flag are never
            // replaced afterwards.
            contextInitialized = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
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
        // The cloned inflater carries a wrapper context, so views inflated for this fragment
        // resolve against it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = componentManager;
        // Rejects an attach to a different activity than the one the existing wrapper belongs to.
        // A first attach, with no wrapper yet, always passes.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            // Setting the flag first means the cast block runs at most once per instance, even
            // though super.onAttach(Context) may already have called this overload.
            injected = true;
            PreferenceFragmentInjector injector = (PreferenceFragmentInjector) generatedComponent();
            SupportFragment fragment = (SupportFragment) this;
            injector.getClass();
        }
    }
}
