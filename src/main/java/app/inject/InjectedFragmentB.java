/*
 * Abstract Hilt base that injects its concrete ChangePasswordFragment through FragmentInjector the
 * first time it is attached. It owns a lazily created FragmentComponentManager and a Hilt
 * ContextWrapper over the host context. getContext returns that wrapper, onGetLayoutInflater
 * returns an inflater clone bound to a wrapper, and the default ViewModel factory is a Hilt
 * factory.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compat.flags.FragmentContextFixFlags;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.viewmodel.HiltViewModelFactories;

import com.jalletia.one.view.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragmentB extends BaseFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager component;
    public boolean disableGetContext;
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Fast path: once the manager exists, no lock is taken.
        if (this.component == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.component == null) {
                        this.component = new FragmentComponentManager(this);
                    }
                } finally {
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The base context is hidden only when there is none and the fix flag is unset. Otherwise
        // the wrapper is forced to exist and is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        createComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    public final void createComponentManager() {
        if (this.componentManager == null) {
            // Wraps super.getContext rather than this.getContext, which would recurse back into
            // the override while the wrapper is still null.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((ChangePasswordFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call makes a new wrapper around the base inflater rather than reusing the cached
        // context wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // Throws IllegalStateException when the fragment is attached to a second, different
        // activity after its wrapper was made.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((ChangePasswordFragment) this);
        }
    }
}
