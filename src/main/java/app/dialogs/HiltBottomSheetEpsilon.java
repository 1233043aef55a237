/*
 * Abstract bottom sheet dialog that gives a fragment a Hilt component and a wrapped context.
 * generatedComponent creates the FragmentComponentManager on first call; initComponentContext
 * creates the context wrapper and reads the fix flag on its first call with the wrapper still
 * null. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory each route through
 * Hilt helpers. Attaching runs, once per instance, casts of the generated component to
 * BaseFragment6 and of this to ExtensionTypeSelectionFragment, which throw ClassCastException for
 * any other type.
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

public abstract class HiltBottomSheetEpsilon extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Stored by initComponentContext from the host context; getContext consults it only when the
     * host context is null.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents the attach casts from repeating when onAttach is called again or through both
     * overloads.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile publication lets later calls skip the lock, and the
        // second null check keeps a single FragmentComponentManager.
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
        // Case: host context null and flag false gives null; host context present makes sure the
        // wrapper exists and returns it instead of the raw host context.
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
     * Must call super.getContext: getContext here calls this method, so using it would loop.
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
            BaseFragment6 component = (BaseFragment6) this.generatedComponent();
            ExtensionTypeSelectionFragment fragment = (ExtensionTypeSelectionFragment) this;
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater's clone gets a new wrapper per call, separate from contextWrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean defaultValue;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Trace: no wrapper yet, so the check passes; wrapper from activity A and onAttach(A)
        // passes; onAttach(B) sets sameActivity false and checkState fails.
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
            BaseFragment6 component = (BaseFragment6) this.generatedComponent();
            ExtensionTypeSelectionFragment fragment = (ExtensionTypeSelectionFragment) this;
        }
    }
}
