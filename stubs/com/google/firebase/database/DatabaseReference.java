// Stand-in for firebase-database's DatabaseReference (firebase-database is not served here): a
// location in the in-memory tree of its FirebaseDatabase. Writes apply at once; their Tasks are
// already complete.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    /**
     * The path string is split on slashes and its characters are not checked. The library rejects
     * keys holding '.', '#', '$', '[' or ']' with a DatabaseException, while this stub stores them
     * as they are.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(segments(pathString));
        return new DatabaseReference(database, childPath);
    }

    public Task<Void> setValue(Object value) {
        database.write(path, toTree(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unlisten(path, listener);
    }

    /** The location's URL. */
    @Override
    public String toString() {
        return database.url + "/" + String.join("/", path);
    }

    static List<String> segments(String pathString) {
        List<String> segments = new ArrayList<>();
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    /** Turns a value into tree form: leaves, and TreeMaps for maps, lists and beans. Empty is null. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        Map<Object, Object> entries = new LinkedHashMap<>();
        if (value instanceof Map) {
            entries.putAll((Map<?, ?>) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) entries.put(i, list.get(i));
        } else {
            // Only public, non-static getters and boolean is-methods with no arguments are read.
            // The library also writes public fields and leaves out members marked @Exclude, but
            // this stub ignores fields and annotations.
            try {
                for (Method m : value.getClass().getMethods()) {
                    String name = m.getName();
                    if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || name.equals("getClass")) continue;
                    String property = name.startsWith("get") ? name.substring(3)
                            : name.startsWith("is") && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class) ? name.substring(2) : "";
                    if (property.isEmpty()) continue;
                    entries.put(Character.toLowerCase(property.charAt(0)) + property.substring(1), m.invoke(value));
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Failed to serialize " + value.getClass().getName() + ": " + e);
            }
        }
        TreeMap<String, Object> node = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        for (Map.Entry<Object, Object> e : entries.entrySet()) {
            Object child = toTree(e.getValue());
            if (child != null) node.put(String.valueOf(e.getKey()), child);
        }
        return node.isEmpty() ? null : node;
    }
}
