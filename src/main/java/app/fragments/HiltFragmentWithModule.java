/*
 * Supplies Hilt's per-fragment plumbing to a fragment base: a component holder created on first
 * use under a lock, and a context wrapper that getContext returns instead of the host context. It
 * also provides an inflater and view-model factory built on that wrapper. Each onAttach overload
 * prepares the wrapper first, then runs a one-time injection step guarded by the injected flag.
 * That step casts the component to AccountSwitchFragment and this to NotificationsFragment, so a
 * mismatch in either type fails on the first attach.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentWithModule extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean contextFlag;
    /**
     * Volatile, so a thread that skips the lock in generatedComponent still sees a completely
     * constructed holder.
     */
    public volatile FragmentComponentManager generatedComponentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component holder
        if (this.generatedComponentCache == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentCache.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the fix flag false, a missing base context yields null, as the base Fragment would.
        // Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured once with the wrapper; later attaches reuse the first value.
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            AccountSwitchFragment component = (AccountSwitchFragment) generatedComponent();
            NotificationsFragment notificationsFragment = (NotificationsFragment) this;
            // getClass throws NullPointerException on a null component, so a missing component
            // surfaces on the first attach.
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Only a reattach to a different activity after the wrapper exists trips this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Marking injected before fetching the component keeps any later attach, including one
        // after a failed fetch, from repeating the step.
        if (!this.injected) {
            this.injected = true;
            AccountSwitchFragment component = (AccountSwitchFragment) generatedComponent();
            NotificationsFragment notificationsFragment = (NotificationsFragment) this;
            component.getClass();
        }
    }
}
