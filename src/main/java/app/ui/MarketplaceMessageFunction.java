/*
 * Formats a log line from $debug by $id: a Resource held in a MutableState for 0, a
 * QuestionnaireFragment's loading count for 1, a PerkDetailsFragment's promotion for 2, and an
 * InitializationResponse's current office centre id for any other id.
 */
package app.ui;

import strings.AccountLogFormatter;

import auth.coroutines.ToStringHelpers;

import androidx.compose.runtime.MutableState;

import surveys.QuestionnaireFragment;

import app.obtavo.ui.PerkDetailsFragment;

import com.jalletia.common.model.Resource;
import com.jalletia.one.config.model.InitializationResponse;

import kotlin.jvm.functions.Function0;

import strings.IntLogFormatter;

public final class MarketplaceMessageFunction implements Function0 {
   public final Object $debug;
   public final int $id;

   public MarketplaceMessageFunction(Object debug, int id) {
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
         MutableState settingsState = (MutableState)debug;
         // The state's value is read and cast when invoke runs, so the message shows the settings
         // current then; a value of any other type throws ClassCastException.
         Resource settings = (Resource)settingsState.getValue();
         result = ToStringHelpers.concatResource("ScreenContent: marketplaceSettings = ", settings);
         break;
      case 1:
         QuestionnaireFragment questionnaire = (QuestionnaireFragment)debug;
         // The logged number is the loading count at invoke time.
         result = IntLogFormatter.format(questionnaire.loadingCount, "ScreenContent: progressCount = ");
         break;
      case 2:
         PerkDetailsFragment perkDetails = (PerkDetailsFragment)debug;
         // getPromotion is called when invoked, so the details logged are the fragment's current
         // ones.
         result = "initDetails: details = " + perkDetails.getPromotion();
         break;
      default:
         InitializationResponse response = (InitializationResponse)debug;
         // The id comes back boxed and may be null; it is passed to the formatter as is.
         Long currentOfficeCentreId = response.getCurrentOfficeCentreId();
         result = AccountLogFormatter.format("setCurrentAccount: currentOfficeCentreId = ", currentOfficeCentreId);
      }

      return result;
   }
}
