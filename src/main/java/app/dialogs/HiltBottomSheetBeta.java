/*
 * Base bottom sheet dialog wiring a fragment into Hilt through a FragmentComponentManager and a
 * context wrapper built from the host. The manager is created lazily under componentLock; the
 * wrapper and disableGetContextFix are set together on the first initComponentContext call and
 * never replaced. On attach, a one-time step guarded by injected casts the generated component to
 * PagingItemMapperTwo and this to BookingTypeFragment, so a subclass of another type fails with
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

public abstract class HiltBottomSheetBeta extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Kept for the instance's life once set; onAttach(Activity) compares its activity with each
     * new host.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the cast step happens a single time per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile makes a published FragmentComponentManager visible without the
        // lock, and the inner check stops a racing thread from creating a second one.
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
     * Returns null only while the host context is null and the stored flag is false; otherwise
     * makes sure the wrapper exists and returns it.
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
    /**
     * Hands the superclass default factory to HiltViewModelFactories.create together with this
     * fragment.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }
    /**
     * super.getContext is used because the overridden getContext calls this method.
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
            PagingItemMapperTwo component = (PagingItemMapperTwo) this.generatedComponent();
            BookingTypeFragment fragment = (BookingTypeFragment) this;
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean defaultValue;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Worked case: with no stored wrapper the check always passes; with a wrapper from
        // activity A, onAttach(B) makes sameActivity false and checkState fails, while onAttach(A)
        // passes.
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
            PagingItemMapperTwo component = (PagingItemMapperTwo) this.generatedComponent();
            BookingTypeFragment fragment = (BookingTypeFragment) this;
        }
    }
}
