/*
 * Connects a fragment to Hilt's fragment component. On the first attach it casts the component to
 * SelectionCallback and passes this fragment to its onSelect. Each onAttach overload first builds
 * the context wrapper through initContext. generatedComponent creates the component manager lazily
 * and once under componentLock. getContext returns that wrapper, while the layout inflater and the
 * default ViewModel factory are rebuilt around this fragment.
 */
package elrerel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for ElreRelListFragment only. Attach casts this to that type and fails for any other
 * subclass.
 */
public abstract class BaseHiltFragmentB extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the lock-free null check in generatedComponent sees a manager created on
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * Set before onSelect runs, so if the cast or the call throws, no later attach repeats it.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injectionDone) {
            injectionDone = true;
            ((SelectionCallback) generatedComponent()).onSelect((ElreRelListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper hiltContextWrapper = componentContext;
        // Passes while no wrapper exists yet. Once one does, a new attach must come from the
        // activity the wrapper was made for, or checkState fails with this message.
        Preconditions.checkState(
                hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContext();
        if (!injectionDone) {
            injectionDone = true;
            ((SelectionCallback) generatedComponent()).onSelect((ElreRelListFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and contextInjected is false. Otherwise
        // it returns the cached wrapper, creating it here if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Checked outside and again inside the lock, so at most one manager is created per
        // instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this); }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True means the Hilt get-context fix is disabled for this host. That keeps getContext
            // returning the wrapper after detach.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
