/*
 * Supplies Hilt injection for PromoRedemptionFragment, the only concrete type this base accepts
 * because each onAttach casts this to it. generatedComponent creates the FragmentComponentManager
 * on first call under double-checked locking, ensureComponentManager wraps the host context a
 * single time, and the first onAttach to run injects through the component viewed as
 * PromotionFragmentCallback. getContext returns the wrapped context and onGetLayoutInflater clones
 * the inflater with one, and the view model factory is routed through HiltViewModelFactories, so
 * lookups go to this fragment's component.
 */
package app.obtavo.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;

import com.jalletia.one.view.fragment.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class PromoHiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextChecked;
    /**
     * Read without the lock on the fast path, so it is volatile to make that read see the
     * published instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.contextChecked) {
            // Null while detached unless contextChecked is true, in which case the previously
            // stored wrapper is returned even though no base context exists.
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    // Wraps the host context once, on first use.
    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the same base context that was just wrapped; later calls skip this block
            // because the wrapper is already set.
            this.contextChecked = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            // Marked first so the second onAttach overload, or a repeat attach, skips the
            // injection.
            this.injected = true;
            ((PromotionFragmentCallback) generatedComponent()).injectPromotionFragmentHost((PromoRedemptionFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the Hilt wrapper lets views inflated here resolve dependencies from this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // Passes on first attach, when no wrapper exists yet, and on a later attach only if the
        // activity is the same one.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((PromotionFragmentCallback) generatedComponent()).injectPromotionFragmentHost((PromoRedemptionFragment) this);
        }
    }
}
