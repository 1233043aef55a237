/*
 * Hilt base for SmartControlsLightFragment that injects it on its first attach. generatedComponent
 * creates the FragmentComponentManager lazily. initContextWrapper builds the context wrapper once,
 * and getContext and onGetLayoutInflater hand that wrapper out. Each onAttach overload calls the
 * superclass and builds the wrapper. If injected is still false, it sets the flag and passes this
 * fragment to the component's injectSmartControlsLightFragment.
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

public abstract class Hilt_SmartControlsLightFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile pairs with the lock in generatedComponent, so the unlocked check cannot see a
     * partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens at most once per instance.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean hasHiltContext;

    /**
     * The first call creates the manager inside componentLock, and later calls skip the lock.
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
     * Returns the wrapper rather than the host context. It is null only when the base context is
     * missing and hasHiltContext is false.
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
     * The body runs only while componentContext is null, so repeat calls from getContext or
     * onAttach change nothing.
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
            ((SmartControlsLightFragment_GeneratedInjector) generatedComponent()).injectSmartControlsLightFragment((SmartControlsLightFragment) this);
        }
    }

    /**
     * Clones the superclass inflater onto a wrapper built for this fragment, so inflated views get
     * a context tied to its component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The check passes on the first attach, when componentContext is null. On a re-attach it
     * passes only if findActivity of the wrapper is this activity; otherwise checkState fails with
     * the given message.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SmartControlsLightFragment_GeneratedInjector) generatedComponent()).injectSmartControlsLightFragment((SmartControlsLightFragment) this);
        }
    }
}
