/*
 * Base fragment that lazily builds a Hilt FragmentComponentManager, wraps the host context with it
 * and injects the fragment once on attach. Both onAttach overloads call ensureComponent before
 * generatedComponent, so the context wrapper exists before injection. The injected flag stops a
 * second injection when both overloads run. getContext and onGetLayoutInflater hand out
 * component-aware contexts, and the view-model factory goes through HiltViewModelFactories.
 */
package app.accountsetup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compat.flags.FragmentContextFixFlags;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.viewmodel.HiltViewModelFactories;

import com.jalletia.one.view.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;
  public boolean hasContext;
  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager component;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override // app.components.GeneratedComponentHolder
  public final Object generatedComponent() {
    // The lock is taken only while the manager is still missing, and the second check stops two
    // threads from each creating one.
    if (this.component == null) {
      synchronized (this.componentLock) {
        if (this.component == null) {
          this.component = new FragmentComponentManager(this);
        }
      }
    }
    return this.component.generatedComponent();
  }

  @Override // androidx.fragment.app.Fragment
  public final Context getContext() {
    // Returns null only when there is no host context and the flag saved by ensureComponent is
    // false. Otherwise the cached wrapper is returned, even after detach.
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
    // The wrapper is built once from the first host context, and later calls reuse it.
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasContext = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override // androidx.fragment.app.Fragment
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponent();
    // Injection runs at most once, and the cast requires the concrete fragment to be an
    // ObtaVoFragment.
    if (!this.injected) {
      this.injected = true;
      ((ServiceSetupCallback) generatedComponent()).inject((ObtaVoFragment) this);
    }
  }

  @Override // androidx.fragment.app.Fragment
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated here get a context wrapper tied to this fragment's component.
    LayoutInflater virtualChild =
        onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    return virtualChild;
  }

  @Override // androidx.fragment.app.Fragment
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper hiltContextWrapper = this.componentContext;
    boolean attachedToSameActivity = false;
    // A wrapper already built for a different activity fails the state check, so the fragment
    // cannot move to a new activity once its context exists.
    if (hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity) {
      attachedToSameActivity = true;
    }
    Preconditions.checkState(
        attachedToSameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponent();
    if (!this.injected) {
      this.injected = true;
      ((ServiceSetupCallback) generatedComponent()).inject((ObtaVoFragment) this);
    }
  }
}
