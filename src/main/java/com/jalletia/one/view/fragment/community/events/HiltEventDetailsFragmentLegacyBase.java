/*
 * Hilt base shaped like the event details base but used for the cancellation fragment. It lazily
 * creates a FragmentComponentManager under a lock, wraps context and inflater for Hilt, and routes
 * default view models through Hilt's factory. On first attach it casts the generated component to
 * QuestionnaireCallback and passes itself, cast to EventCancellationFragment, to handle. The cast
 * means only an EventCancellationFragment subclass can attach without a ClassCastException.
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

public abstract class HiltEventDetailsFragmentLegacyBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Mirrors Hilt's get-context fix flag. It decides whether getContext may still hand out the
     * wrapper once the platform context is null.
     */
    public boolean disableContextWrapper;
    /**
     * Read outside the lock first; volatile makes that fast path see a complete object.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // building a manager.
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
        // Detached with the fix active: null is returned and no wrapper is created.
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
        // Built only once; the flag is read from the same platform context at the same moment.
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
            ((QuestionnaireCallback) generatedComponent()).handle((EventCancellationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that resolves to this fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A retained fragment re-attached to a new activity fails here instead of keeping a
        // wrapper tied to the old one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Guards against injecting twice when both onAttach overloads run for the same attach.
        if (!this.injected) {
            this.injected = true;
            ((QuestionnaireCallback) generatedComponent()).handle((EventCancellationFragment) this);
        }
    }
}
