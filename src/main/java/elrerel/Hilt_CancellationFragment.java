/*
 * Hilt base for CancellationFragment. generatedComponent creates one FragmentComponentManager on
 * first use, and initContextWrapper builds the context wrapper that getContext returns and
 * onGetLayoutInflater clones inflaters onto. Either onAttach overload attaches through the
 * superclass and builds the wrapper. Then, only while injected is false, it casts the component to
 * CancellationFragment_GeneratedInjector and this to CancellationFragment.
 */
package elrerel;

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

public abstract class Hilt_CancellationFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile, so the null check done before taking componentLock sees a manager stored by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the casts, so the second onAttach overload to reach the check skips them.
     */
    public boolean injected = false;
    /**
     * Null until initContextWrapper first runs, after which getContext returns it.
     */
    public ContextWrapper componentContext;
    public boolean hasHiltContext;

    /**
     * Double-checked locking creates the manager at most once, even with concurrent first calls,
     * and every call returns that manager's component.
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
     * Returns null when the superclass has no context and hasHiltContext is false. In every other
     * case it ensures the wrapper exists and returns it.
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

    /**
     * Hands the superclass factory and this fragment to DefaultViewModelFactories and returns the
     * resulting factory.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs its body only while componentContext is null, so the FragmentGetContextFix flag is read
     * once, together with building the wrapper.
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
            // Only the casts and the null check are done here; nothing is injected.
            CancellationFragment_GeneratedInjector injector = (CancellationFragment_GeneratedInjector) generatedComponent();
            CancellationFragment fragment = (CancellationFragment) this;
            injector.getClass();
        }
    }

    /**
     * The clone uses a wrapper built from the superclass inflater and this fragment, so views it
     * inflates see that wrapper as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, or when FragmentComponentManager.findActivity of the existing wrapper matches this
        // activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Only the casts and the null check are done here; nothing is injected.
            CancellationFragment_GeneratedInjector injector = (CancellationFragment_GeneratedInjector) generatedComponent();
            CancellationFragment fragment = (CancellationFragment) this;
            injector.getClass();
        }
    }
}
