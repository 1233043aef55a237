/*
 * Runs one of five actions chosen by kind. Kinds 0, 2 and 3 return text built from the stored
 * value. Kind 1 calls a stored callback with false, and any higher kind pops the stored
 * NavController's back stack; both return Unit.
 */
package com.jalletia.one.view.activity;

import com.jalletia.common.utils.UpdateType;

import java.util.List;

import strings.AccountLogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.cache.disk.ListConcat;
import androidx.navigation.NavController;

public final class BelbeToListUpdateAction implements Function0 {
    public final int kind;
    public final Object value;

    public BelbeToListUpdateAction(Object value, int kind) {
    	this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                UpdateType updateType = (UpdateType) obj;
                int i2 = SplashActivity.REQUEST_CODE_NONE;
                return "startUpdateFlow: updateType = " + updateType;
            case 1:
                ((Function1) obj).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                return AccountLogFormatter.format("getRefreshKey: key = ", (Long) obj);
            case 3:
                return ListConcat.concatWithList("load: requests = ", (List) obj);
            default:
                ((NavController) obj).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
