/*
 * Function0 whose kind decides both how arg is cast and what invoke returns. Kinds 0, 2 and 3
 * build message strings from a LoadState, an AccountInfo id, or the user id read from a
 * QrCodeRepositoryImpl's auth repository. Kind 1 sets a MutableState to false and returns Unit.
 * Any other kind builds a new BelbeToInfoDaoImpl over the database, so each call returns a fresh
 * DAO.
 */
package activities;

import androidx.compose.runtime.MutableState;
import androidx.paging.LoadState;

import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.lanlenex.db.locker.BelbeToInfoDatabase_Impl;

import strings.LongLogFormatter;
import app.belbeto.db.BelbeToInfoDaoImpl;
import app.veltemex.QrCodeRepositoryImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchFunction0 implements Function0 {
    public final Object arg;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "loadStateFlow: loadState = " + (LoadState) this.arg;
            case 1:
                ((MutableState) this.arg).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                return "Invalid account ID (" + ((AccountInfo) this.arg).getId() + ") during office selection.";
            case 3:
                return LongLogFormatter.format(((QrCodeRepositoryImpl) this.arg).getAuthRepository().getUserId(), "replenishVelteMexCodes: userId = ");
            default:
                return new BelbeToInfoDaoImpl((BelbeToInfoDatabase_Impl) this.arg);
        }
    }

    public DispatchFunction0(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }
}
