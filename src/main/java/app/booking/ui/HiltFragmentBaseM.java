/*
 * Supplies a booking details fragment with its Hilt component, created lazily under a lock. It
 * wraps the host context and the layout inflater around the component and sends default ViewModel
 * creation through HiltViewModelFactories. On the first attach through either onAttach overload it
 * builds the wrapped context, then passes this fragment, as BookingDetailsFragment, to onAction on
 * the component cast to ItemActionListener.
 */
package app.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;
import com.jalletia.one.view.fragment.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBaseM extends BaseFragment implements GeneratedComponentManager {

    /**
     * Volatile, so the lock-free first check in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock held only while generatedComponent creates componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so onAction is called at most once per instance.
     */
    public boolean injected = false;
    /**
     * Only getContext reads this; it is false until ensureComponentContext first runs.
     */
    public boolean disableGetContextFix;
    /**
     * Created once and kept across detach; getContext returns this wrapper rather than the raw
     * base context.
     */
    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps two racing threads from each building a
        // manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, or detached with the flag false, this gives null; with the
        // flag true the cached wrapper comes back even though the base context is null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Evaluated only on the first wrapper creation and never updated afterwards.
            this.disableGetContextFix = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before onAction, so the component context already exists while the
        // fragment is handed over.
        ensureComponentContext();
        if (!injected) {
            // Set before onAction runs, so an exception thrown from onAction still blocks a second
            // call on a later attach.
            injected = true;
            ((ItemActionListener) generatedComponent()).onAction((BookingDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapper built from this inflater for this
        // fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach because componentContext is still null; afterwards the
        // wrapper's activity must be this one, or checkState fails.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((ItemActionListener) generatedComponent()).onAction((BookingDetailsFragment) this);
        }
    }

}
