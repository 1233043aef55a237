/*
 * Base for a Hilt-injected fragment whose concrete type must be EventCancellationFragment. It
 * creates one component manager per instance on demand, wraps the fragment's context and inflater
 * for Hilt, and sends default ViewModel creation through Hilt's factory. Either onAttach overload
 * builds the context wrapper before injecting, and the injected flag limits injection to the first
 * attach.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compat.flags.FragmentContextFixFlags;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import app.viewmodel.HiltViewModelFactories;
import com.jalletia.one.view.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectedFragmentOne extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that a manager built under the lock is seen fully built by threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once a manager exists; the inner one stops two threads
        // that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only if the host context is null and the fix flag is off; with the flag on,
        // the wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Builds the wrapper once per instance, reading the fix flag from the same host context at
        // that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ApplyFilterAction component = (ApplyFilterAction) generatedComponent();
            EventCancellationFragment fragment = (EventCancellationFragment) this;
            // Only null-checks the component.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when an earlier wrapper belongs to a different activity, because the wrapper and
        // component stay tied to the first host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ApplyFilterAction component = (ApplyFilterAction) generatedComponent();
            EventCancellationFragment fragment = (EventCancellationFragment) this;
            // Only null-checks the component.
            component.getClass();
        }
    }
}
