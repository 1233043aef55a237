/*
 * One supplier does four unrelated jobs, picked by tag, and the stored object's type depends on
 * that tag. It is a String key for tag 0, a feedback database for tag 1, a login prompt result for
 * tag 2 and a MainActivity otherwise. Tags 0 and 2 return log text. Tag 1 returns a new DAO over
 * the database. The default case calls handleIntent on the activity and returns Unit.
 */
package app.community3;

import strings.StringLogFormatter;

import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoDatabase_Impl;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.utils.SecurityGuardManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import locker.feedback.db.LockerFeedbackDaoImpl;

public final class MultiCaseAction implements Function0 {
    public final Object $message;
    public final int $tag;

    public MultiCaseAction(Object message, int tag) {
        this.$tag = tag;
        this.$message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$tag) {
            case 0: 
                return StringLogFormatter.format("fragmentResultListener: key = ", (String) this.$message);
            case 1: {
                BelbeToFeedbackInfoDatabase_Impl database = (BelbeToFeedbackInfoDatabase_Impl) this.$message;
                return new LockerFeedbackDaoImpl(database);
            }
            case 2: return "setupKeyguard: result = " + (SecurityGuardManager.LoginPromptResult) this.$message;
            default: {
                MainActivity activity = (MainActivity) this.$message;
                int requestCode = BaseActivity.requestCode;
                activity.handleIntent(null);
                return Unit.INSTANCE;
            }
        }
    }
}
