/*
 * Runs one of five deferred steps chosen by kind. Kinds 0, 1, 3 and 4 return log lines for the
 * current time during validation, the questionnaire question ids, a removed image and an icon
 * tint. Kind 2 instead calls a stored callback with the CANCELLED dialog action.
 */
package app.callbacks2;

import android.content.res.ColorStateList;

import app.cache.disk.ListConcat;
import app.imagedata.ImageData;
import auth.coroutines.ToStringHelpers;
import com.jalletia.one.compose.components.AlertDialogAction;
import com.jalletia.one.viewxt.TextInputDropDown;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueLogThunk implements Function0 {
    public final int kind;
    public final Object value;

    public ValueLogThunk(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                return ToStringHelpers.concatDate("validateInputs: now = ", (Date) value);
            case 1:
                return ListConcat.concatWithList("EventQuestionnaireSheet: questionIds = ", (List) value);
            case 2:
                ((Function1) value).invoke(AlertDialogAction.CANCELLED);
                return Unit.INSTANCE;
            case 3:
                return "onRemoveImage: imageData = " + ((ImageData) value);
            // Kind 4 and any other unlisted kind log the tint.
            default:
                {
                    ColorStateList iconTint = (ColorStateList) value;
                    int stable = TextInputDropDown.stable;
                    return "initView: iconTint = " + iconTint;
                }
        }
    }
}
