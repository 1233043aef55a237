/*
 * Formats one of two log messages about the Resource in $debug: id 0 passes the whole resource to
 * ToStringHelpers, and any other id logs only its status.
 */
package app.messages;

import auth.coroutines.ToStringHelpers;

import com.jalletia.common.model.Resource;

import kotlin.jvm.functions.Function0;

public final class ResourceStatusFunction implements Function0 {
   public final Resource $debug;
   public final int $id;

   public ResourceStatusFunction(Resource resource, int id) {
      this.$id = id;
      this.$debug = resource;
   }

   @Override
   public final Object invoke() {
      int id = this.$id;
      Resource resource = this.$debug;
      Object result;
      switch(id) {
      case 0:
         result = ToStringHelpers.concatResource("getPopupList: updatedResource = ", resource);
         break;
      default:
         // getStatus is called on the resource, so this branch needs a non-null $debug, and the
         // status is read at invoke time.
         result = "fetchInitializationData: status = " + resource.getStatus();
      }

      return result;
   }
}
