package app.callbacks2;

import androidx.paging.LoadState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import app.callbacks3.MarketplaceFragment;
import ui.binding.EventEditorBinding;

/**
 * Id 1 launches a request and returns Unit, while the other ids build values for logging. f$0 must
 * match the cast of the chosen branch.
 */
public final class ValidationAndPermissionLog implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ValidationAndPermissionLog(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    public final Object invoke() {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                return "validateInputs: textInputEditMonthlyOptions = " + ((EventEditorBinding) obj).textInputEditMonthlyOptions.getText();
            case 1:
                ((MarketplaceFragment) obj).getPickFilesLauncher().launch(new String[]{"android.permission.CAMERA"});
                return Unit.INSTANCE;
            case 2:
                // The list must hold at least one KType; an empty list throws
                // IndexOutOfBoundsException.
                return ((KType) ((List) obj).get(0)).getClassifier();
            default:
                return "loadStateFlow: loadState = " + ((LoadState) obj);
        }
    }
}
