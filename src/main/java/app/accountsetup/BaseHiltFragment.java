package app.accountsetup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.view.j1_2;
import androidx.lifecycle.ViewModelProvider;

import app.compat.flags.FragmentContextFixFlags;
import app.components.GeneratedComponentHolder;
import app.managers.ComponentManager;
import app.managers.HiltContextWrapper;
import app.viewmodel.HiltViewModelFactories;

import com.jalletia.one.view.fragment.BaseFragment;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentHolder {
  public HiltContextWrapper componentContext;
  public boolean hasContext;
  public volatile ComponentManager component;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override // app.components.GeneratedComponentHolder
  public final Object generatedComponent() {
    if (this.component == null) {
      synchronized (this.componentLock) {
        if (this.component == null) {
          this.component = new ComponentManager(this);
        }
      }
    }
    return this.component.generatedComponent();
  }

  @Override // androidx.fragment.app.Fragment
  public final Context getContext() {
    if (super.getContext() == null && !hasContext) {
      return null;
    }
    ensureComponent();
    return this.componentContext;
  }

  @Override // androidx.fragment.app.Fragment
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponent() {
    if (this.componentContext == null) {
      this.componentContext = new HiltContextWrapper(super.getContext(), this);
      this.hasContext = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override // androidx.fragment.app.Fragment
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponent();
    if (!this.injected) {
      this.injected = true;
      ((ServiceSetupCallback) generatedComponent()).inject((ObtaVoFragment) this);
    }
  }

  @Override // androidx.fragment.app.Fragment
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    LayoutInflater virtualChild =
        onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    return virtualChild;
  }

  @Override // androidx.fragment.app.Fragment
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper hiltContextWrapper = this.componentContext;
    boolean attachedToSameActivity = false;
    if (hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity) {
      attachedToSameActivity = true;
    }
    j1_2.b(
        attachedToSameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponent();
    if (!this.injected) {
      this.injected = true;
      ((ServiceSetupCallback) generatedComponent()).inject((ObtaVoFragment) this);
    }
  }
}
