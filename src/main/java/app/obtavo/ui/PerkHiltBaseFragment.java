/*
 * Adds Hilt field injection to a BaseFragment whose concrete subclass must be PerkDetailsFragment,
 * since both onAttach overloads cast this to it. The fragment component manager is built lazily in
 * generatedComponent, the host context is wrapped once in ensureComponentManager, and whichever
 * onAttach runs first injects through the PromotionCallback view of the component. getContext and
 * onGetLayoutInflater hand out Hilt-wrapped contexts, and getDefaultViewModelProviderFactory lets
 * Hilt supply view models, so dependencies resolve against this fragment's component.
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

public abstract class PerkHiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextChecked;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager once
     * another thread has published it.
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
        // Before attach the base context is null, so this returns null unless an earlier
        // ensureComponentManager set contextChecked; in that case the wrapper kept from the last
        // attach is returned.
        if (super.getContext() == null && !this.contextChecked) {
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
            // Computed only when the wrapper is first made, because this block runs only while
            // componentContext is null.
            this.contextChecked = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            // The flag is set before injecting, so injection runs once per instance even when both
            // onAttach overloads fire.
            this.injected = true;
            ((PromotionCallback) generatedComponent()).injectPromotionFragment((PerkDetailsFragment) this);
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
        ContextWrapper hiltContextWrapper = this.componentContext;
        // A reattach to a different activity fails here because the kept wrapper still resolves to
        // the first activity.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((PromotionCallback) generatedComponent()).injectPromotionFragment((PerkDetailsFragment) this);
        }
    }
}
