/*
 * Runs one of five deferred actions selected by caseId. The first four build log text from a Date,
 * a QrCode, a Resource or an output File. Any other id resets state on the main activity reached
 * through a details fragment and returns Unit, so that branch has a side effect and no message.
 */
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

public final class LazyQrLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyQrLogMessage(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ToStringHelpers.concatDate("validateInputs: currentDate = ", (Date) target);
            case 1:
                return "getQrCode: velteMexCode = " + ((QrCode) target);
            case 2:
                return ToStringHelpers.concatResource("PostRequestListener: resource = ", (Resource) target);
            case 3:
                return "createIntent: outputDir = " + ((File) target);
            default:
                MainActivity mainActivity = ((ElreRelDetailsFragment) target).getMainActivity();
                // getMainActivity may return null, for example when the fragment is not attached;
                // then no reset is made, but Unit is still returned.
                if (mainActivity != null) {
                    int marker = BaseActivity.initMarker;
                    mainActivity.resetState(null);
                }
                return Unit.INSTANCE;
        }
    }
}
