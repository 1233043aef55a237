/*
 * A no-argument function whose result depends on $id: id 0 returns Unit, and any other id returns
 * a fixed log line about refreshing the online QR code.
 */
package app.cart.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnlineQrRefreshFunction implements Function0 {
   public final int $id;

   public OnlineQrRefreshFunction(int id) {
      this.$id = id;
   }

   @Override
   public final Object invoke() {
      switch(this.$id) {
      case 0:
         return Unit.INSTANCE;
      default:
         return "refreshOnlineQrCode: Loading -> updateQrPass";
      }
   }
}
