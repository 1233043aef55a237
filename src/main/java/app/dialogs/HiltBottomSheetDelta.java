/*
 * Base bottom sheet dialog that connects the fragment to Hilt: it lazily builds one
 * FragmentComponentManager, builds a context wrapper from the host context once, and returns that
 * wrapper from getContext. Layout inflaters and the default view model factory are also routed
 * through Hilt helpers. A one-time attach step, shared by both onAttach overloads through
 * injected, casts the generated component to AccountViewModel and this to
 * EventTypeSelectionFragment, so any other subclass type throws ClassCastException.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetDelta extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking on componentLock: the volatile read skips the lock once the manager
     * exists, and the second check inside the lock keeps two racing threads from making two
     * managers.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    /**
     * A null host context yields null unless disableGetContextFix was stored as true, in which
     * case the earlier wrapper is returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null) {
            if (!this.disableGetContextFix) {
                return null;
            }
        }
        this.initComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }
    /**
     * Reads through super.getContext to avoid recursing into the getContext override; once
     * contextWrapper is set, later calls do nothing.
     */
    public final void initComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Only checks the types of the generated component and of this fragment.
            AccountViewModel component = (AccountViewModel) this.generatedComponent();
            EventTypeSelectionFragment fragment = (EventTypeSelectionFragment) this;
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // A new wrapper around the inflater is made on every call.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean defaultValue;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Example: first attach with contextWrapper null passes; if the wrapper belongs to
        // activity A, onAttach(A) passes and onAttach(B) makes checkState fail.
        boolean sameActivity = defaultValue = true;
        if (contextWrapper != null) {
            sameActivity = defaultValue;
            if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
                sameActivity = false;
            }
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Only checks the types of the generated component and of this fragment.
            AccountViewModel component = (AccountViewModel) this.generatedComponent();
            EventTypeSelectionFragment fragment = (EventTypeSelectionFragment) this;
        }
    }
}
