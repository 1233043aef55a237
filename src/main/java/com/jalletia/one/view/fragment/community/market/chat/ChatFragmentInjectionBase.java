package com.jalletia.one.view.fragment.community.market.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Injection base that only works as MarketChatFragment. onAttach casts this to MarketChatFragment,
 * so any other subclass throws ClassCastException on its first attach.
 */
public abstract class ChatFragmentInjectionBase extends com.jalletia.one.view.fragment.BaseFragment implements im.b_2 {
    public fm.h_2 componentManager;
    public boolean needsContextWrapper;
    public volatile fm.e_2 component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * component is volatile and built under componentLock, so threads racing here all get the same
     * instance.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new fm.e_2(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // null comes back only when there is no base context and no wrapper is needed. Otherwise
        // componentManager is returned in place of the raw context.
        if (super.getContext() == null && !needsContextWrapper) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final androidx.lifecycle.g1_2.b_2 getDefaultViewModelProviderFactory() {
        return em.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // Built once. A reattach keeps the first context and the first needsContextWrapper
            // value.
            componentManager = new fm.h_2(super.getContext(), this);
            needsContextWrapper = cm.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Both onAttach overloads can run for one attach, and injected limits onStateChanged to
        // one call per instance.
        if (!injected) {
            injected = true;
            ChatStateListener fragment = ((ChatStateListener) generatedComponent());
            MarketChatFragment unsafeFragment = ((MarketChatFragment) this);
            fragment.onStateChanged(unsafeFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps a fresh inflater in fm.h_2 tied to this fragment.
        return inflater.cloneInContext(new fm.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        fm.h_2 wrapper = componentManager;
        // The condition holds only on first attach, or when fm.e_2.b(wrapper) is this same
        // activity.
        androidx.core.view.j1_2.b((wrapper == null || fm.e_2.b(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ChatStateListener fragment = ((ChatStateListener) generatedComponent());
            MarketChatFragment unsafeFragment = ((MarketChatFragment) this);
            fragment.onStateChanged(unsafeFragment);
        }
    }
}
