/*
 * Formats a debug message from $debug, with $id choosing the expected type: a Resource for 0, a
 * retrofit Response for 1, a LoginType for 2, a QrCode for 3, and for any other id a
 * BookingCreationFragment whose systemData field is logged. Each case casts, so an id paired with
 * the wrong object throws ClassCastException when invoked.
 */
package app.messages;

import auth.coroutines.ResponseStringHelpers;

import auth.coroutines.ToStringHelpers;

import app.booking.ui.BookingCreationFragment;

import com.jalletia.common.model.Resource;
import com.jalletia.one.qr.model.QrCode;
import com.jalletia.one.utils.LoginType;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

public final class ResponseMessageFunction implements Function0 {
   public final Object $debug;
   public final int $id;

   public ResponseMessageFunction(Object debug, int id) {
      this.$id = id;
      this.$debug = debug;
   }

   @Override
   public final Object invoke() {
      int id = this.$id;
      Object debug = this.$debug;
      Object result;
      switch(id) {
      case 0:
         Resource resource = (Resource)debug;
         result = ToStringHelpers.concatResource("getPopupList: origResource = ", resource);
         break;
      case 1:
         Response response = (Response)debug;
         result = ResponseStringHelpers.concatResponse("verifyTenant: response = ", response);
         break;
      case 2:
         LoginType loginType = (LoginType)debug;
         // The LoginType is printed through string concatenation, so a null value becomes the text
         // null.
         result = "handleVerificationSuccess: loginType = " + loginType;
         break;
      case 3:
         QrCode qrCode = (QrCode)debug;
         // A null qrCode is handled here: the id and the value both print as null, giving
         // "updateQrPass: qrCode (null) = null".
         result = (new StringBuilder("updateQrPass: qrCode (")).append(qrCode != null ? qrCode.getId() : null).append(") = ").append(qrCode).toString();
         break;
      default:
         BookingCreationFragment fragment = (BookingCreationFragment)debug;
         // systemData is read when invoke runs, so the message shows the fragment's value at that
         // moment.
         result = "fragmentResultListener: selectedMonthlyRecurrenceOption = " + fragment.systemData;
      }

      return result;
   }
}
