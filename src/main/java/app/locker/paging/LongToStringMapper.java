/*
 * Maps a boxed Long to its decimal string form; a null or non-Long argument throws on the cast.
 */
package app.locker.paging;

import kotlin.jvm.functions.Function1;

public final class LongToStringMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String valueOf;
        valueOf = String.valueOf(((Long) obj).longValue());
        return valueOf;
    }
}
