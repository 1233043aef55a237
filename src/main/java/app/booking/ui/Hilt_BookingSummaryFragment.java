/*
 * Hilt base class that wires up and injects BookingSummaryFragment. generatedComponent creates the
 * FragmentComponentManager lazily, and initContextWrapper builds the context wrapper. getContext
 * and onGetLayoutInflater then hand out that wrapper instead of the plain host context. Both
 * onAttach overloads build the wrapper first and then, guarded by injected, pass this fragment to
 * the component's injectBookingSummaryFragment.
 */
package app.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalletia.one.view.fragment.BaseFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BookingSummaryFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has stored.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection call, so whichever onAttach overload reaches this check second
     * skips the call.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    /**
     * Holds whether FragmentGetContextFix reports the fix as disabled. When true, getContext keeps
     * returning the wrapper even after the base context becomes null.
     */
    public boolean hasHiltContext;

    /**
     * Double-checked locking means only the first caller inside componentLock creates the manager.
     * Every call then returns that manager's component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns null only when there is no base context and the fix flag is false. Otherwise it
     * makes sure the wrapper exists and returns it.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            initContextWrapper();
            return componentContext;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The body runs only while componentContext is null, so the wrapper and the flag are fixed by
     * the first call.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((BookingSummaryFragment_GeneratedInjector) generatedComponent()).injectBookingSummaryFragment((BookingSummaryFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * After the superclass step, this rejects an attach to a different activity from the one
     * behind the existing wrapper. It then builds the wrapper and injects, as the Context overload
     * does.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((BookingSummaryFragment_GeneratedInjector) generatedComponent()).injectBookingSummaryFragment((BookingSummaryFragment) this);
        }
    }
}
