// Stand-in for the string-decoder runtime's class loader under the scrambled name that app.crypto.DecodeException and
// app.strings.StringDecoder use (com.assaabloy.mobilekeys.api.internal, not served). Same role as ClassResolver, whose
// cache it shares; it decodes nothing.
package com.assaabloy.mobilekeys.api.internal;

import java.util.Map;

public final class d_2 {
    public static final Map<Object, Object> u = ClassResolver.methodCache;

    private d_2() {
    }

    public static Object b(char seed, int length, int offset) throws ClassNotFoundException {
        return ClassResolver.loadClass(seed, length, offset);
    }
}
