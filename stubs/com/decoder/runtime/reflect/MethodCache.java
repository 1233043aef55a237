// Stand-in for a string-decoder runtime that the code names (com.decoder.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.decoder.runtime.reflect;

import java.util.HashMap;
import java.util.Map;

/** The method cache of the decoder; loadClass finds no decoder class and fails. */
public final class MethodCache {
    public static final Map<Object, Object> cache = new HashMap<>();

    private MethodCache() {
    }

    public static Object loadClass(char seed, int length, int offset) throws ClassNotFoundException {
        throw new ClassNotFoundException("no string decoder in this build");
    }
}
