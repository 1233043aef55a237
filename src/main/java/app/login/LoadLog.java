/*
 * Lazy log supplier in which kind picks the message. Kind 0 treats value as a Resource and formats
 * it with the doLogin label through ToStringHelpers; any other kind treats value as a paging
 * LoadType and appends it to the load label.
 */
package app.login;

import androidx.paging.LoadType;

import auth.coroutines.ToStringHelpers;
import com.jalletia.common.model.Resource;

import kotlin.jvm.functions.Function0;

public final class LoadLog implements Function0 {
    public final int kind;
    public final Object value;

    /**
     * The argument order is value first, then kind, which is the reverse of the field order.
     */
    public LoadLog(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ToStringHelpers.concatResource("doLogin: resource = ", (Resource) this.value);
            default:
                return "load: loadType = " + ((LoadType) this.value);
        }
    }
}
