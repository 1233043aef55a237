/*
 * Function1 that ignores its argument and always returns Unit. Kind only decides whether the
 * argument is cast to AccountInfo (kind 0) or to OpcOrderRequest (all other kinds), so a non-null
 * argument of the wrong type throws ClassCastException while null passes.
 */
package activities;

import com.jalletia.one.community.model.domain.OpcOrderRequest;
import com.jalletia.one.profile.model.AccountInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpFunction1 implements Function1 {
    public final int kind;

    public NoOpFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AccountInfo info = (AccountInfo) obj;
                return Unit.INSTANCE;
            }
            default: {
                OpcOrderRequest request = (OpcOrderRequest) obj;
                return Unit.INSTANCE;
            }
        }
    }
}
