/*
 * Runs one of three deferred steps picked by index: a log line about a device-list response,
 * launching the camera launcher of a CalnoLorFragment, or showing a PopupMenu. Only the first
 * returns a String; the two actions return Unit.
 */
package app.flow.lazy;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.PopupMenu;

import auth.coroutines.ResponseStringHelpers;

import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment;
import com.jalletia.one.viewxt.ResultLaunchersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Response;

public final class TaggedSeasonFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public TaggedSeasonFunction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        switch (index) {
            case 0:
                return ResponseStringHelpers.concatResponse("getSmartDeviceListInfo: initialResult = ", (Response) this.payload);
            case 1:
                // The launcher field is read when invoke runs, not when the function is built, so
                // it must be assigned on the fragment by then.
                ResultLaunchersKt.launchVoid((ActivityResultLauncher) ((CalnoLorFragment) this.payload).cameraLauncher);
                return Unit.INSTANCE;
            default:
                ((PopupMenu) this.payload).show();
                return Unit.INSTANCE;
        }
    }
}
