package app.ui;

import androidx.paging.LoadType;

import app.cyneza.ui2.CyneZaFragment;
import strings.AccountLogFormatter;

import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 2 build log strings. Every other kind navigates instead and returns Unit.
 */
public final class CentreLogSupplier implements Function0<Object> {
    // Selects which of the merged lambdas runs.
    public final int kind;
    public final Object captured;

    public CentreLogSupplier(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        if (kind == 0) {
            return "processCentreListResource: defaultLocation = " + ((OfficeCentreInfo) this.captured);
        }
        if (kind == 1) {
            return AccountLogFormatter.format("dismissQuestionnaire: landlordId = ", (Long) this.captured);
        }
        if (kind == 2) {
            return "load: loadType = " + ((LoadType) this.captured);
        }
        // Any kind from 3 up, or negative, needs captured to be an CyneZaFragment. Navigation is
        // skipped when that fragment has no main activity.
        MainActivity activity = ((CyneZaFragment) this.captured).getMainActivity();
        if (activity != null) {
            BaseActivity.navigate(activity, 3);
        }
        return Unit.INSTANCE;
    }
}
