/*
 * Firebase component factory whose create passes the container to FirebasePerfRegistrar.a and
 * returns that result unchanged.
 */
package perf;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.perf.FirebasePerfRegistrar;

public final class PerfComponentFactory implements ComponentFactory {

  @Override
  public Object create(final ComponentContainer container) {
    return FirebasePerfRegistrar.a(container);
  }
}
