package com.jalletia.one.view.fragment.fm.calnolor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

/**
 * Base fragment that wraps its context and builds its component lazily. Injection happens at most
 * once per instance.
 */
public abstract class HiltFragmentBase extends BaseFragment implements im.b_2 {
    public fm.h_2 contextWrapper;
    public boolean contextReady, injected;
    public final Object componentLock = new Object();
    public volatile fm.e_2 componentManager;

    public HiltFragmentBase() {
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        fm.e_2 componentManager = this.componentManager;
        // The volatile field plus the re-read under componentLock mean only one componentManager
        // is ever created, even across threads.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                fm.e_2 componentManager2 = this.componentManager;
                componentManager = componentManager2;
                if (componentManager2 == null) {
                    componentManager = new fm.e_2(this);
                    this.componentManager = componentManager;
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base fragment has no context and contextReady is false.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return em.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Built once. Later calls keep the first wrapper and the contextReady value taken at that
        // time.
        if (this.contextWrapper == null) {
            this.contextWrapper = new fm.h_2(super.getContext(), this);
            this.contextReady = cm.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag makes the component lookup run once, even when both onAttach overloads
        // are called.
        if (!this.injected) {
            this.injected = true;
            ((CalnoLorListener) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every inflater is cloned around a new fm.h_2 built from the parent inflater and this
        // fragment.
        return onGetLayoutInflater.cloneInContext(new fm.h_2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        fm.h_2 hiltContextWrapper = this.contextWrapper;
        // Passes on first attach, when there is no wrapper yet, or when the same activity attaches
        // again.
        androidx.core.view.j1_2.b(hiltContextWrapper == null || fm.e_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The check must run before this call so it compares against the wrapper from an earlier
        // attach.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CalnoLorListener) generatedComponent()).getClass();
        }
    }
}
