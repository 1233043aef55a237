/*
 * Connects a fragment to Hilt's fragment component. On the first attach it casts the component to
 * FeatureMarker and casts this to RecurringExtensionCancellationFragment, so any other subclass
 * fails at that point. Either onAttach overload sets up the context wrapper through initContext.
 * generatedComponent creates the component manager at most once under componentLock. getContext
 * returns the cached wrapper, while the inflater and the default ViewModel factory are wrapped
 * around this fragment.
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

public abstract class BaseHiltFragmentD extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the null check done without the lock in generatedComponent sees a fully
     * created manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Created once by initContext and never cleared, so it belongs to the first host the fragment
     * attached to.
     */
    public ContextWrapper componentContext;
    /**
     * Becomes true only inside initContext after componentContext is assigned.
     */
    public boolean contextInjected;
    /**
     * Flipped before the casts, so a failed cast is not repeated on a later attach.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must run before getContext is relied on. Calling it again later does nothing.
        initContext();
        if (!injectionDone) {
            injectionDone = true;
            // The casts check the component and fragment types.
            FeatureMarker featureMarker = (FeatureMarker) generatedComponent();
            RecurringExtensionCancellationFragment recurringExtensionCancellationFragment = (RecurringExtensionCancellationFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but uses a new fragment-bound wrapper on each
        // call, not componentContext.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper hiltContextWrapper = componentContext;
        // The first attach passes because no wrapper exists yet. A later attach with a different
        // activity than the one in the wrapper fails with this message.
        Preconditions.checkState(
                hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContext();
        if (!injectionDone) {
            injectionDone = true;
            // The casts check the component and fragment types.
            FeatureMarker featureMarker = (FeatureMarker) generatedComponent();
            RecurringExtensionCancellationFragment recurringExtensionCancellationFragment = (RecurringExtensionCancellationFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Example: once super.getContext() is null, the method returns null unless the Hilt flag
        // disabled the fix, in which case the wrapper is still returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read lets threads skip the lock once the manager
        // exists.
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
        // Hilt's fragment factory receives this fragment and uses the superclass factory as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores whether the Hilt get-context fix is disabled for this host, which decides
            // getContext's behaviour after detach.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
