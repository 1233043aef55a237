// Stand-in for a string-decoder runtime that the code names (com.protect.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.protect.runtime.cache;

import java.util.HashMap;
import java.util.Map;

/** The method cache of the decoder; loadClass finds no decoder class and fails. */
public final class ReflectCache {
    public static final Map<Object, Object> methods = new HashMap<>();

    private ReflectCache() {
    }

    public static Object loadClass(char seed, int length, int offset) throws ClassNotFoundException {
        throw new ClassNotFoundException("no string decoder in this build");
    }
}
