package app.callbacks2;

import androidx.paging.LoadState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import app.callbacks3.MarketplaceFragment;
import ui.binding.EventEditorBinding;

/**
 * Id 1 launches a request and returns Unit, while the other ids build values for logging. value must
 * match the cast of the chosen branch.
 */
public final class ValidationAndPermissionLog implements Function0 {
    public final int kind;
    public final Object value;

    public ValidationAndPermissionLog(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "validateInputs: textInputEditMonthlyOptions = " + ((EventEditorBinding) value).textInputEditMonthlyOptions.getText();
            case 1:
                ((MarketplaceFragment) value).getPickFilesLauncher().launch(new String[]{"android.permission.CAMERA"});
                return Unit.INSTANCE;
            case 2:
                // The list must hold at least one KType; an empty list throws
                // IndexOutOfBoundsException.
                return ((KType) ((List) value).get(0)).getClassifier();
            default:
                return "loadStateFlow: loadState = " + ((LoadState) value);
        }
    }
}
