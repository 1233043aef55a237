/*
 * Hilt injection base for ChatFragment. It lazily creates a FragmentComponentManager, wraps the
 * host context so lookups go through the fragment's component, and injects the fragment on first
 * attach. Both onAttach overloads call super, build the context wrapper, then inject if that has
 * not yet happened. The injected flag limits injection to one run per instance.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

public abstract class ChatFragmentBase extends com.jalletia.one.view.fragment.BaseFragment implements GeneratedComponentManager {
    /**
     * Wraps the host context; built once by initComponentManager and returned by getContext from
     * then on.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from FragmentGetContextFix; while it is true, getContext returns the wrapper even
     * after the fragment's own context becomes null.
     */
    public boolean needsContextWrapper;
    /**
     * Volatile so the double-checked lock in generatedComponent gives other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so whichever onAttach overload runs first injects and every later
     * attach skips it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !needsContextWrapper) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // Runs only once, so a later call keeps the first wrapper even if the host changes;
        // onAttach(Activity) checks that case.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            // The component is cast to ChatEventHandler and this to ChatFragment, so any other
            // subclass throws ClassCastException here.
            ChatEventHandler fragment = ((ChatEventHandler) generatedComponent());
            ChatFragment unsafeFragment = ((ChatFragment) this);
            fragment.handleEvent(unsafeFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Every call wraps a fresh inflater in ContextWrapper tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // The condition holds only on first attach, or when FragmentComponentManager.findActivity(wrapper) is this same
        // activity.
        Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ChatEventHandler fragment = ((ChatEventHandler) generatedComponent());
            ChatFragment unsafeFragment = ((ChatFragment) this);
            fragment.handleEvent(unsafeFragment);
        }
    }
}
