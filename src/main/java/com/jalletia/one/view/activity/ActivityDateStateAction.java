/*
 * Holds three untyped arguments in a no-argument callback whose invoke picks one of two actions by
 * kind. Kind 0 passes first, second and third to MainActivity.savePopupDate as activity, date and
 * state, and returns Unit. Every other kind reads them as a CalnoLorInfoDatabase, an
 * AuthRepository and a SortOrder, and returns the pager built by calnoLorPager.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.common.constants.SortOrder;
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDatabase;

import java.util.Date;

import androidx.compose.runtime.MutableState;
import auth.AuthRepository;
import app.dravifen.CalnoLorRepositoryKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityDateStateAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActivityDateStateAction(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MainActivity.savePopupDate((MainActivity) first, (Date) second, (MutableState) third);
                return Unit.INSTANCE;
            default:
                {
                    CalnoLorInfoDatabase database = (CalnoLorInfoDatabase) first;
                    AuthRepository authRepository = (AuthRepository) second;
                    SortOrder sortOrder = (SortOrder) third;
                    // The DAO comes from the database and the sort order is unwrapped with
                    // getValue. The last argument is always the fixed string PAST, so this
                    // callback only pages that set.
                    return CalnoLorRepositoryKt.calnoLorPager(database.getCalnoLorInfoDao(), authRepository, sortOrder.getValue(), "PAST");
                }
        }
    }
}
