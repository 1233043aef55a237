/*
 * Builds a log message from value, chosen by kind: 0 treats value as a Resource for the
 * delete-post text, and any other kind treats it as a List for the merged-load text.
 */
package app.community.ui2;

import auth.coroutines.ToStringHelpers;
import app.cache.disk.ListConcat;
import com.jalletia.common.model.Resource;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResourceLogLambda implements Function0 {
    public final int kind;
    public final Object value;

    public ResourceLogLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ToStringHelpers.concatResource("DeletePostListener: resource = ", (Resource) value);
            // value must have the type its kind expects, or the cast throws ClassCastException.
            default:
                return ListConcat.concatWithList("load: merged = ", (List) value);
        }
    }
}
