/*
 * Runs a small deferred action or yields a log string, depending on kind: show a popup menu,
 * describe a cancelled dialog, call a callback with 0, return the stored string unchanged, or
 * clear a main activity's dialog listener. Action branches return Unit.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.widget.PopupMenu;

public final class DialogCancelThunk implements Function0 {
    public final int kind;
    public final Object value;

    public DialogCancelThunk(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                ((PopupMenu) value).show();
                return Unit.INSTANCE;
            case 1:
                return "onCancel: dialog = " + ((DialogInterface) value);
            case 2:
                ((Function1) value).invoke(0);
                return Unit.INSTANCE;
            case 3:
                return (String) value;
            // Kind 4 and every other value not handled above take this branch.
            default:
                {
                    MainActivity mainActivity = (MainActivity) value;
                    int actionBarHeight = BaseActivity.actionBarHeight;
                    mainActivity.setDialogListener(null);
                    return Unit.INSTANCE;
                }
        }
    }
}
