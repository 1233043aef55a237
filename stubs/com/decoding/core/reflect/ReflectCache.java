// Stand-in for a string-decoder runtime that the code names (com.decoding.core, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.decoding.core.reflect;

import java.util.HashMap;
import java.util.Map;

/** The method cache of the decoder; resolveClass finds no decoder class and fails. */
public final class ReflectCache {
    public static final Map<Object, Object> cache = new HashMap<>();

    private ReflectCache() {
    }

    public static Object resolveClass(char seed, int length, int offset) throws ClassNotFoundException {
        throw new ClassNotFoundException("no string decoder in this build");
    }
}
