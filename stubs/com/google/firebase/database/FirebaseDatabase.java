// Stand-in for firebase-database's FirebaseDatabase (firebase-database is not served here). The
// database is an in-memory tree, one per app and database URL, kept for the life of the process.
// Listeners are called on the main thread: first with the data present when they are added, then
// after each write that changes what they watch.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Keeps each database's data as one tree of nested key-ordered maps. On every write it compares
 * copies of what each overlapping listener watches, taken before and after, and posts value or
 * child events for those that differ. Unlike Firebase, which sends writes to a server and calls
 * onCancelled when a read is refused, this class keeps everything in the process and never calls
 * onCancelled.
 */
public class FirebaseDatabase {

    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    /** Children are ordered by key: keys that are 32-bit integers first, by value, then the rest. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = intKey(a), y = intKey(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    final String url;
    /** null, a leaf (String, Long, Double, Boolean) or a TreeMap of the children. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static FirebaseDatabase getInstance() {
        return instance("[DEFAULT]", "");
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return instance(app.getName(), "");
    }

    /**
     * Firebase parses the URL and throws DatabaseException on one it cannot read, but this stub
     * accepts any string, the empty one included, and gives it its own instance.
     */
    public static FirebaseDatabase getInstance(String url) {
        return instance("[DEFAULT]", url);
    }

    private static synchronized FirebaseDatabase instance(String appName, String url) {
        return INSTANCES.computeIfAbsent(appName + "|" + url, key -> new FirebaseDatabase(url));
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.segments(path));
    }

    synchronized void write(List<String> path, Object value) {
        Map<Registration, Object> before = new IdentityHashMap<>();
        for (Registration r : registrations) {
            if (startsWith(r.path, path) || startsWith(path, r.path)) before.put(r, copy(read(r.path)));
        }
        root = put(root, path, 0, value);
        for (Map.Entry<Registration, Object> e : before.entrySet()) {
            Object now = copy(read(e.getKey().path));
            if (!Objects.equals(e.getValue(), now)) changed(e.getKey(), e.getValue(), now);
        }
    }

    synchronized void listen(List<String> path, Object listener) {
        Registration r = new Registration(path, listener);
        registrations.add(r);
        changed(r, null, copy(read(path)));
    }

    synchronized void unlisten(List<String> path, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener == listener && r.path.equals(path)) {
                r.active = false;
                it.remove();
            }
        }
    }

    private Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        // Removing below a leaf or an absent node changes nothing.
        if (value == null && !(node instanceof TreeMap)) return node;
        TreeMap<String, Object> map = node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<>(KEY_ORDER);
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    /** Posts the events that take a listener from the data it saw (old) to the data now there. */
    private void changed(Registration r, Object old, Object now) {
        String key = r.path.isEmpty() ? null : r.path.get(r.path.size() - 1);
        if (r.listener instanceof ValueEventListener) {
            ValueEventListener listener = (ValueEventListener) r.listener;
            post(r, () -> listener.onDataChange(new DataSnapshot(key, now)));
            return;
        }
        ChildEventListener listener = (ChildEventListener) r.listener;
        Map<?, ?> was = old instanceof Map ? (Map<?, ?>) old : new TreeMap<>();
        Map<?, ?> is = now instanceof Map ? (Map<?, ?>) now : new TreeMap<>();
        for (Map.Entry<?, ?> e : was.entrySet()) {
            DataSnapshot removed = new DataSnapshot((String) e.getKey(), e.getValue());
            if (!is.containsKey(e.getKey())) post(r, () -> listener.onChildRemoved(removed));
        }
        String previous = null;
        for (Map.Entry<?, ?> e : is.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot((String) e.getKey(), e.getValue());
            String previousKey = previous;
            Object oldChild = was.get(e.getKey());
            if (oldChild == null) post(r, () -> listener.onChildAdded(snapshot, previousKey));
            else if (!oldChild.equals(e.getValue())) post(r, () -> listener.onChildChanged(snapshot, previousKey));
            previous = (String) e.getKey();
        }
    }

    private static void post(Registration r, Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (r.active) event.run();
        });
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) map.put((String) e.getKey(), copy(e.getValue()));
        return map;
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    static Integer intKey(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    private static final class Registration {
        final List<String> path;
        final Object listener;
        volatile boolean active = true;

        Registration(List<String> path, Object listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
