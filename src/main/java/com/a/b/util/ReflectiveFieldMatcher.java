package com.a.b.util;

import java.util.Set;

public final class ReflectiveFieldMatcher {
    // Reads a public field by name and checks whether its value is one of the given values.
    public static boolean matchesFieldValue(Class type, String fieldName, Object target, Set values) throws IllegalAccessException, NoSuchFieldException {
        // getField finds only public fields, inherited ones included. A missing name throws
        // NoSuchFieldException.
        return values.contains(type.getField(fieldName).get(target));
    }
}
