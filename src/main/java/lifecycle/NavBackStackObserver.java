/*
 * Lifecycle observer that keeps one entry in a shared back stack list in step with lifecycle
 * events. It adds the entry on start, or on every event when addWhenAttached is set, and removes
 * it on stop.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class NavBackStackObserver implements LifecycleEventObserver {

  public final boolean addWhenAttached;
  public final List<NavBackStackEntry> backStack;
  public final NavBackStackEntry entry;

  public NavBackStackObserver(final NavBackStackEntry entry,
                              final List<NavBackStackEntry> backStack,
                              final boolean addWhenAttached) {
    this.addWhenAttached = addWhenAttached;
    this.backStack = backStack;
    this.entry = entry;
  }

  @Override
  public void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
    final boolean addWhenAttached = this.addWhenAttached;
    final List<NavBackStackEntry> backStack = this.backStack;
    final NavBackStackEntry entry = this.entry;
    // The contains checks keep each event from adding a duplicate of the entry.
    if (addWhenAttached && !backStack.contains(entry)) {
      backStack.add(entry);
    }

    if (event == Lifecycle.Event.ON_START && !backStack.contains(entry)) {
      backStack.add(entry);
    }

    // With addWhenAttached set and the entry absent, an ON_STOP event first adds the entry and
    // then removes it here, so the entry is absent after stop. remove takes out only one
    // occurrence.
    if (event == Lifecycle.Event.ON_STOP) {
      backStack.remove(entry);
    }
  }
}
