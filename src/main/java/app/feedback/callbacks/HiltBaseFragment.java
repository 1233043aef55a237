/*
 * Supplies a Hilt component and a component-aware context to a fragment. The component manager is
 * created lazily under a lock. ensureComponent wraps the base context once, and getContext and
 * both attach callbacks share that wrapper. The attach callbacks also run a one-time injection
 * step.
 */
package app.feedback.callbacks;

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
 * Base Hilt fragment class
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;

    public boolean contextReady;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager once
     * another thread has set it.
     */
    public volatile FragmentComponentManager hiltComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (hiltComponent == null) {
            // The second check under the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (componentLock) {
                if (hiltComponent == null) {
                    hiltComponent = new FragmentComponentManager(this);
                }
            }
        }

        return hiltComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no context to wrap, so null is returned. After detach, null is
        // also returned unless ensureComponent recorded contextReady as true.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponent();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, baseFactory);
    }

    public final void ensureComponent() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // contextReady is true only when the get-context fix is disabled. In that case
            // getContext keeps returning this wrapper after the base context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        // Both attach overloads can run for one attach, so the flag limits the injection step to a
        // single run.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Throws ClassCastException if this instance is not a HandymanFragment.
            HandymanFragment fragment = (HandymanFragment) this;
            injector.getClass();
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
        // Fails with the given message when the fragment is attached again to an activity other
        // than the one its wrapper was built for.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HandymanFragment fragment = (HandymanFragment) this;
            injector.getClass();
        }
    }
}
