/*
 * Base bottom sheet dialog that ties the fragment to a Hilt component and serves it a wrapped
 * context. The component manager is made on first use under componentLock, and
 * initComponentContext builds the context wrapper once from the host context. Both onAttach
 * overloads share a one-time step, guarded by injected, that casts the generated component to
 * ComposeContent and this to BookingCreditsFragment, so attaching any other type throws
 * ClassCastException.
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

public abstract class HiltBottomSheetAlpha extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach, so the cast step runs once even when both overloads are called.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later reads skip the lock, and the inner
        // check keeps a single FragmentComponentManager when two threads race.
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
     * With no host context and disableGetContextFix false this returns null; if a true flag was
     * stored earlier, a detached call returns the wrapper from that attach.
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
     * Uses super.getContext, since this class's getContext calls back here and would recurse; the
     * null check fixes the wrapper and flag at the first call.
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
            ComposeContent component = (ComposeContent) this.generatedComponent();
            BookingCreditsFragment fragment = (BookingCreditsFragment) this;
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a fresh wrapper rather than reusing contextWrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean defaultValue;
        ContextWrapper contextWrapper = this.contextWrapper;
        // First attach: contextWrapper is null, so sameActivity stays true. After a wrapper was
        // built for activity A, re-attaching to A passes, while attaching to B sets false and
        // checkState fails with the message.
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
            ComposeContent component = (ComposeContent) this.generatedComponent();
            BookingCreditsFragment fragment = (BookingCreditsFragment) this;
        }
    }
}
