/*
 * Provides the same Hilt fragment plumbing as the loan-items base, but for a LoanRequestFragment.
 * It has a lazily built component manager, a wrapped context and inflater, a Hilt view-model
 * factory, and an attach step that runs once per instance behind the injected flag. Both onAttach
 * overloads call initContextWrapper before the attach step, so getContext can return the wrapper
 * from then on. The attach step casts the generated component to LoanRequestInjector and this to
 * LoanRequestFragment.
 */
package app.obtavo.concierge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

import app.compat.flags.FragmentContextFixFlags;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableBaseFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * volatile pairs with the double-checked lock below, so a manager published by one thread is
   * seen whole by others.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The outer check avoids locking after creation. The inner check inside the lock ensures only
    // one manager is ever built per fragment.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only while there is no base context and contextReady is false. In every other
    // case the wrapper is created if needed and returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.create(this,super.getDefaultViewModelProviderFactory());
  }

  public ContextWrapper componentContextWrapper;

  public boolean contextReady;

  public final void initContextWrapper() {
    // The wrapper and contextReady are computed only once. A later base context does not replace
    // the first wrapper.
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // The flag is set first, so a second attach, or a failure in the casts, does not run this
      // block again.
      injected = true;
      // Nothing is injected here; only the component and fragment types are checked.
      final LoanRequestInjector loanRequestInjector = (LoanRequestInjector) generatedComponent();
      // This cast throws ClassCastException if the runtime instance is not a LoanRequestFragment.
      final LoanRequestFragment loanRequestFragment = (LoanRequestFragment) this;
      // getClass on the injector throws NullPointerException if the component came back null,
      // which makes it act as a null check.
      loanRequestInjector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a component-bound context, so views inflated through it resolve
    // against this fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.componentContextWrapper;
    // Rejects reattachment to a different activity once a wrapper exists, because the wrapper is
    // bound to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // This is the same once-only guard as the Context overload. Whichever overload runs first
    // performs the casts.
    if (!injected) {
      injected = true;
      final LoanRequestInjector loanRequestInjector = (LoanRequestInjector) generatedComponent();
      final LoanRequestFragment loanRequestFragment = (LoanRequestFragment) this;
      loanRequestInjector.getClass();
    }
  }
}
