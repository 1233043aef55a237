/*
 * Abstract bottom sheet dialog that gives a fragment a Hilt component and a context wrapper, and
 * on first attach hands the fragment to the component. The FragmentComponentManager is built
 * lazily under componentLock; initComponentContext builds the wrapper and reads the fix flag
 * together, once. Both onAttach overloads share the injected flag, so the component's handle
 * method receives this fragment, cast to CardDetailsDialogFragment, a single time per instance.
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

public abstract class HiltBottomSheetGamma extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Checked and set before handle runs, so a later attach through either overload skips the
     * call.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock. volatile lets later calls skip the lock, and
        // the inner check keeps a single FragmentComponentManager.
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
    @Override
    public final Context getContext() {
        // Returns null while the host context is null and disableGetContextFix is false; otherwise
        // returns the wrapper, built on demand if needed.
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
     * Calls super.getContext because the getContext override calls back into this method.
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
        // injected becomes true before the casts and handle run, so if either cast throws
        // ClassCastException or handle throws, a later attach does not retry.
        if (!this.injected) {
            this.injected = true;
            ((ResultCallback)this.generatedComponent()).handle((CardDetailsDialogFragment)this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps each inflater in a new wrapper on every call.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean defaultValue;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Example: no wrapper yet means true; a wrapper from activity A passes onAttach(A) and
        // fails checkState on onAttach(B).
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
            ((ResultCallback)this.generatedComponent()).handle((CardDetailsDialogFragment) this);
        }
    }
}
