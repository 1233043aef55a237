/*
 * Hilt base for the event details fragment. It lazily builds a FragmentComponentManager, wraps the
 * fragment's context and layout inflater with Hilt's context wrapper, sends default view models
 * through Hilt's factory, and injects the fragment on attach. Both onAttach overloads call
 * ensureContextWrapper before asking the generated component for the injector. The injected flag
 * stops a second attach from injecting again. The Activity overload also checks that the fragment
 * is not re-attached to a different activity.
 */
package com.jalletia.one.view.fragment.community.events;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class HiltEventDetailsFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Taken from Hilt's FragmentGetContextFix flag. When true, getContext keeps returning the
     * wrapper even after the platform context has gone null.
     */
    public boolean disableContextWrapper;
    /**
     * volatile, so the double-checked read in generatedComponent sees a fully built manager from
     * any thread.
     */
    public volatile FragmentComponentManager component;
    /**
     * Lock held only while the component manager is first created.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null platform context means the fragment is detached. Unless the fix is disabled,
        // callers then get null instead of the cached wrapper.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // The wrapper and the flag are computed once. Later calls, even after a re-attach, keep
        // the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Inject only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((EventDetailsFragmentInjector) generatedComponent()).injectFragment((CommunityEventDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper lets views inflated by this fragment reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The check passes when there is no wrapper yet, as on first attach. It fails with the
        // message below when an earlier wrapper belongs to another activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both overloads can run for one attach, so this flag limits injection to a single call.
        if (!this.injected) {
            this.injected = true;
            ((EventDetailsFragmentInjector) generatedComponent()).injectFragment((CommunityEventDetailsFragment) this);
        }
    }
}
