// Stand-in for a string-decoder runtime that the code names (com.guard.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.guard.runtime.reflect;

import java.util.HashMap;
import java.util.Map;

/** The method cache of the decoder; resolveClass and loadClass finds no decoder class and fails. */
public final class ReflectCache {
    public static final Map<Object, Object> methods = new HashMap<>();
    public static final Map<Object, Object> methodCache = new HashMap<>();

    private ReflectCache() {
    }

    public static Object resolveClass(char seed, int length, int offset) throws ClassNotFoundException {
        throw new ClassNotFoundException("no string decoder in this build");
    }

    public static Object loadClass(char seed, int length, int offset) throws ClassNotFoundException {
        throw new ClassNotFoundException("no string decoder in this build");
    }
}
