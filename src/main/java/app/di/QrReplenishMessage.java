/*
 * Kind 0 returns a message that embeds the QrCode's string form. Any other kind calls
 * refresh(null) on the target as a MainActivity and returns Unit. The target's type must fit the
 * kind, and only the default branch changes any state.
 */
package app.di;

import com.jalletia.one.qr.model.QrCode;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QrReplenishMessage implements Function0 {
    public final int kind;
    public final Object receiver;

    public QrReplenishMessage(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.receiver;
        switch (kind) {
            case 0:
                return "startQrCodeReplenishmentWorker: velteMexCode = " + ((QrCode) target);
            default:
                int height = BaseActivity.actionBarHeight;
                ((MainActivity) target).refresh(null);
                return Unit.INSTANCE;
        }
    }
}
