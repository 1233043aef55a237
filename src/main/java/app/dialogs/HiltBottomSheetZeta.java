package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.view.j1_2;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import injection.GeneratedComponentHolder;

/**
 * Base sheet with a lazy Hilt component. Unlike the other sheets, its methods are not final, so a
 * subclass can override them, and it exposes the manager itself. Attaching throws
 * ClassCastException unless the subclass is an InternalBrowserBottomSheet.
 */
public abstract class HiltBottomSheetZeta extends BottomSheetDialogFragment implements GeneratedComponentHolder {
    public HiltContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    /**
     * Returns the same lazily created ComponentManager that generatedComponent uses.
     */
    public GeneratedComponentHolder componentManager() {
        return this.lazyComponentManager();
    }

    @Override
    public Context getContext() {
        // Null while detached unless disableGetContextFix was set during an earlier attach; the
        // flag starts out false.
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
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call does anything, so later attaches keep the first context's wrapper and
     * flag.
     */
    public final void initComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        // Both onAttach overloads reach this; injected runs the component step once.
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
        // Every call wraps the inflater in a new HiltContextWrapper, so views inflated by it get
        // the wrapped context.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    public final ComponentManager lazyComponentManager() {
        // Double-checked locking: volatile lets later calls skip the lock, and the inner check
        // keeps one ComponentManager per instance.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean defaultValue;
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // False only when a wrapper already exists for another activity, so the first attach
        // passes.
        boolean sameActivity = defaultValue = true;
        if (contextWrapper != null) {
            sameActivity = defaultValue;
            if (ComponentManager.getActivity(contextWrapper) != activity) {
                sameActivity = false;
            }
        }
        j1_2.b(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Only checks the types of the generated component and of this fragment.
            ListRendererHelper component = (ListRendererHelper) this.generatedComponent();
            InternalBrowserBottomSheet fragment = (InternalBrowserBottomSheet) this;
        }
    }
}
