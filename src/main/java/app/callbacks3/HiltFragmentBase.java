package app.callbacks3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.view.j1_2;
import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fm.h_2;

import im.b_2;

/**
 * The Hilt base for MarketplaceFragment. It builds the component lazily and injects once. The
 * injection casts throw for any other subclass.
 */
public abstract class HiltFragmentBase extends BaseFragment implements b_2 {
    public h_2 componentContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. componentManager is volatile, so another thread sees a
        // fully built manager without taking the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the fragment is detached and the getContext fix is on. With the
        // fix disabled, the wrapped context outlives detach.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can supply view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new h_2(super.getContext(), this);
            // Records the Hilt flag that getContext reads to decide whether to return null.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The injected flag stops a second injection. super.onAttach(Context) also calls
        // onAttach(Activity), which runs this same block first.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponentInjector) generatedComponent()).inject((MarketplaceFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get the h_2 wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 contextWrapper = this.componentContext;
        boolean z = false;
        // z holds only when no context is wrapped yet or it comes from this same activity.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        }
        j1_2.b(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponentInjector) generatedComponent()).inject((MarketplaceFragment) this);
        }
    }
}
