/*
 * Runs one action chosen by $id on the object in $debug: id 0 sets a MutableState to false, id 1
 * logs an office centre id, id 2 logs an AccountInfo, and any other id calls matchesFragment(null)
 * on a MainActivity. Ids 0 and the default return Unit, while 1 and 2 return the message.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.account.MiscUtilsKt;

import app.veltemex.QrCodeRepositoryImpl;

import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import strings.LongLogFormatter;

public final class ActivityDismissFunction implements Function0 {
   public final Object $debug;
   public final int $id;

   public ActivityDismissFunction(Object debug, int id) {
      this.$id = id;
      this.$debug = debug;
   }

   @Override
   public final Object invoke() {
      int id = this.$id;
      Object debug = this.$debug;
      switch(id) {
      case 0:
         MutableState visibleState = (MutableState)debug;
         // The boolean is written into the state that was captured, so anything reading it sees
         // false after this call.
         visibleState.setValue(false);
         return Unit.INSTANCE;
      case 1:
         QrCodeRepositoryImpl repository = (QrCodeRepositoryImpl)debug;
         // The id is fetched from the repository's auth repository on each call, so the value
         // logged is the one current at that time.
         long officeCentreId = repository.getAuthRepository().getOfficeCentreId();
         return LongLogFormatter.format(officeCentreId, "getVelteMexCode: officeCentreId = ");
      case 2:
         AccountInfo currentAccount = (AccountInfo)debug;
         return MiscUtilsKt.appendAccountInfo("fetchAccountList: currentAccount = ", currentAccount);
      default:
         MainActivity activity = (MainActivity)debug;
         // Static read; the value is not used.
         int actionBarHeight = BaseActivity.actionBarHeight;
         // Any id other than 0, 1 and 2 reaches here, so all of them need a MainActivity.
         activity.matchesFragment(null);
         return Unit.INSTANCE;
      }
   }
}
