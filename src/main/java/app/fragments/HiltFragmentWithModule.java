package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.view.j1_2;
import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

/**
 * Same lazy component and attach flow as the plain base. Injection here requires the component to
 * be an AccountSwitchFragment and this to be a NotificationsFragment, or the casts throw
 * ClassCastException.
 */
public abstract class HiltFragmentWithModule extends BaseFragment implements im.b_2 {
    public fm.h_2 componentManager;
    public boolean contextFlag;
    /**
     * volatile so that the double-checked creation below hands other threads a fully constructed
     * holder.
     */
    public volatile fm.e_2 generatedComponentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // im.b_2
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component holder
        if (this.generatedComponentCache == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new fm.e_2(this);
                }
            }
        }
        return this.generatedComponentCache.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach unless contextFlag was set. Otherwise it returns the wrapping
        // componentManager, not the host's raw context.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return em.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Built only once; later calls keep this first wrapper and flag even if the host
            // context changes.
            this.componentManager = new fm.h_2(super.getContext(), this);
            this.contextFlag = cm.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Both onAttach overloads can run for one attach, so this flag keeps the injection step to
        // a single run.
        if (!this.injected) {
            this.injected = true;
            AccountSwitchFragment component = (AccountSwitchFragment) generatedComponent();
            NotificationsFragment notificationsFragment = (NotificationsFragment) this;
            // getClass() throws NullPointerException if the component is null; no fields are set
            // on the fragment here.
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new fm.h_2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        fm.h_2 contextWrapper = this.componentManager;
        // Fails when reattached to an activity other than the one the existing wrapper was built
        // from. On the first attach componentManager is still null, so the check passes.
        j1_2.b(contextWrapper == null || fm.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            AccountSwitchFragment component = (AccountSwitchFragment) generatedComponent();
            NotificationsFragment notificationsFragment = (NotificationsFragment) this;
            component.getClass();
        }
    }
}
