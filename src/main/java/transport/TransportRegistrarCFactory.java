/*
 * Adapts the static TransportRegistrar.c to ComponentFactory: each create call passes its
 * container to c and returns what c yields.
 */
package transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportRegistrarCFactory implements ComponentFactory {
   @Override
   public final Object create(ComponentContainer container) {
      return TransportRegistrar.c(container);
   }
}
