package eventscreen;

import android.os.Parcelable;

import com.jalletia.one.polling.model.QuestionnaireTemplate;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

/**
 * Only the end-date flag is logged. It is fixed at construction and formatted on invoke().
 */
public final class WithinDatesLog implements Function0 {
   public final boolean withinEndDate;


   public WithinDatesLog(boolean withinEndDate) {
      this.withinEndDate = withinEndDate;
   }

   @Override
   public final Object invoke() {
      Parcelable.Creator<QuestionnaireTemplate> creator = QuestionnaireTemplate.CREATOR;
      return StringUtils.appendBool("isWithinStartAndEndDates:   withinEndDate = ", this.withinEndDate);
   }
}
