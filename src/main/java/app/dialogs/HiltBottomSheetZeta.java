/*
 * Abstract bottom sheet dialog that gives the fragment a Hilt component and a wrapped context.
 * lazyComponentManager creates the single FragmentComponentManager, and both generatedComponent
 * and componentManager() go through it; initComponentContext builds the context wrapper and reads
 * the fix flag once. getContext, the view model factory, both onAttach overloads and
 * onGetLayoutInflater are not final, so subclasses may override them and change this flow. A
 * one-time attach step casts the component to ListRendererHelper and this to
 * InternalBrowserBottomSheet, throwing ClassCastException for other types.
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

public abstract class HiltBottomSheetZeta extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the casts on the first attach, so neither overload repeats them later, even after
     * a failed cast.
     */
    public boolean injected = false;


    /**
     * Asks the manager for its component on each call; only the manager, not the component, is
     * held in a field here.
     */
    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    /**
     * Returns the same lazily created FragmentComponentManager that generatedComponent uses.
     */
    public GeneratedComponentManager componentManager() {
        return this.lazyComponentManager();
    }

    @Override
    public Context getContext() {
        // Null comes back only when there is no host context and the stored flag is false; in
        // every other case the wrapper, created on demand, is returned.
        if (super.getContext() == null) {
            if (!this.disableGetContextFix) {
                return null;
            }
        }
        this.initComponentContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Builds the factory from this fragment and the superclass default factory via
        // HiltViewModelFactories.create.
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Reads super.getContext because getContext here calls this method and would recurse; the null
     * guard makes the first call final.
     */
    public final void initComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Only checks the types of the generated component and of this fragment.
            ListRendererHelper component = (ListRendererHelper) this.generatedComponent();
            InternalBrowserBottomSheet fragment = (InternalBrowserBottomSheet) this;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Every call wraps the inflater in a new ContextWrapper, so views inflated by it get
        // the wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking: volatile lets later calls skip the lock, and the inner check
        // keeps one FragmentComponentManager per instance.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean defaultValue;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Example: first attach with no wrapper passes; with a wrapper from activity A,
        // onAttach(A) passes and onAttach(B) gives false, so checkState fails with the message.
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
            ListRendererHelper component = (ListRendererHelper) this.generatedComponent();
            InternalBrowserBottomSheet fragment = (InternalBrowserBottomSheet) this;
        }
    }
}
