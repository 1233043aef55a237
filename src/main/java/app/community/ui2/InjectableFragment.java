/*
 * Makes the fragment a Hilt injection target. It lazily builds a FragmentComponentManager, wraps
 * the host context so lookups can reach the fragment's component, and injects the fragment once on
 * attach. Both onAttach overloads build the wrapper first, then inject through the PostInjector
 * view of the generated component, guarded by isInjected. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so views built from them see the same component.
 */
package app.community.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;
import com.jalletia.one.view.fragment.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created at most once under componentLock; volatile so the unlocked null check in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Copied from the context-fix flag when the wrapper is built; when true, getContext returns
     * the wrapper even after the base context is gone.
     */
    public boolean isContextChecked;
    public ContextWrapper contextWrapper;
    public boolean isInjected = false;

    @Override // components.GeneratedComponentHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless isContextChecked is true, in which case
        // the wrapper built earlier is returned.
        if (super.getContext() == null) {
            boolean contextFixDisabled = this.isContextChecked;
            if (!contextFixDisabled) {
                return null;
            }
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isContextChecked = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.isInjected) {
            return;
        }
        // Set before injecting so a second attach, through either overload, skips injection; the
        // cast requires this object to be a PostDetailFragment.
        this.isInjected = true;
        ((PostInjector) generatedComponent()).inject((PostDetailFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that its context is a ContextWrapper around it and this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; attaching to a
        // different one fails this state check.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.isInjected) {
            return;
        }
        this.isInjected = true;
        ((PostInjector) generatedComponent()).inject((PostDetailFragment) this);
    }
}
