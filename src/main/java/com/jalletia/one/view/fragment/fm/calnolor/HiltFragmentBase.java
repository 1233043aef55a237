/*
 * A fragment base that wires CalnoLor fragments into Hilt. It creates a FragmentComponentManager
 * on first use, wraps the attach context in a Hilt ContextWrapper, supplies Hilt's default
 * ViewModel factory, and clones layout inflaters around a Hilt context. Both onAttach overloads
 * build the wrapper and do the one-time component lookup. The Activity overload also checks that a
 * later attach uses the same activity.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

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

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * contextReady stores the result of the getContext fix check; injected makes sure the
     * component lookup runs only once across both onAttach overloads.
     */
    public boolean contextReady, injected;
    public final Object componentLock = new Object();
    /**
     * It is volatile so the unlocked first read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public HiltFragmentBase() {
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        FragmentComponentManager componentManager = this.componentManager;
        if (componentManager == null) {
            synchronized (this.componentLock) {
                // The field is checked again under the lock, so two threads that both pass the
                // first null check create only one manager.
                FragmentComponentManager componentManager2 = this.componentManager;
                componentManager = componentManager2;
                if (componentManager2 == null) {
                    componentManager = new FragmentComponentManager(this);
                    this.componentManager = componentManager;
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no super context and contextReady false, this returns null like a
        // detached fragment; otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This is computed once, together with the wrapper; getContext reads it to decide
            // whether to keep returning the wrapper after super.getContext() becomes null.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Only the first attach reaches the component; the cast throws ClassCastException if the
        // generated component does not implement CalnoLorListener.
        if (!this.injected) {
            this.injected = true;
            ((CalnoLorListener) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every inflater is cloned around a new ContextWrapper built from the parent inflater and this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // A later attach to a different activity fails this check with IllegalStateException; the
        // first attach passes because no wrapper exists yet.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CalnoLorListener) generatedComponent()).getClass();
        }
    }
}
