package app.callbacks2;

import com.jalletia.common.model.Resource;
import com.jalletia.one.qr.model.QrCode;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import elrerel.ElreRelDetailsFragment;

import java.io.File;
import java.util.Date;

import auth.coroutines.ToStringHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * caseId selects the branch, and target must match that branch's cast. Cases 0 to 3 only build a
 * log string.
 */
public final class LazyQrLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyQrLogMessage(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ToStringHelpers.concatDate("validateInputs: currentDate = ", (Date) obj);
            case 1:
                return "getQrCode: velteMexCode = " + ((QrCode) obj);
            case 2:
                return ToStringHelpers.concatResource("PostRequestListener: resource = ", (Resource) obj);
            case 3:
                return "createIntent: outputDir = " + ((File) obj);
            default:
                // The default branch acts instead of logging. It resets the main activity's state,
                // skips the reset when the fragment has none, and returns Unit.
                MainActivity mainActivity = ((ElreRelDetailsFragment) obj).getMainActivity();
                if (mainActivity != null) {
                    int marker = BaseActivity.initMarker;
                    mainActivity.resetState(null);
                }
                return Unit.INSTANCE;
        }
    }
}
