/*
 * Builds a key-revoked statistics event whose payload is a single-entry map from a string key to
 * -1. The key string is made at construction by buildLookupKey, which turns charTable entries into
 * characters through three helper methods found by reflection; fillByteBuffer builds their names
 * from byteTable. The static initializer must set both tables and the seed before any instance is
 * built. Two static counters, rotationBase and rotationIndex, change on construction and on each
 * e() call, and their parity picks which arguments the constructor uses.
 */
package app.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.guard.runtime.IndexHolder;
import com.guard.runtime.reflect.ReflectCache;
import com.selbevia.origo.statistics.StatisticsEvent;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

public final class KeyRevokedEvent extends com.selbevia.origo.statistics.b_2 {
    /**
     * Source characters for buildLookupKey, read from offset onward; set by initCharTable during
     * class initialization.
     */
    public static char[] charTable;
    /**
     * Increment table read by fillByteBuffer; its length also sets the arguments used to name the
     * decode helper.
     */
    public static byte[] byteTable = null;
    /**
     * Shared counters kept between 0 and 127 by the % 128 steps; each update reads one counter and
     * writes the other.
     */
    public static int rotationBase;
    public static int rotationIndex;
    /**
     * Seed passed to the mix helper for every character; set in initCharTable.
     */
    public static long seedValue;
    /**
     * Immutable one-entry map built in the constructor and returned by e().
     */
    public final Map<String, Number> eventMap;

    // Builds a string from the byte table, used as the name of a reflectively resolved method.
    public static void fillByteBuffer(byte length, short start, short base, Object[] out) {
        // The output holds length * 4 + 1 bytes, so length 2 gives nine bytes and length 0 gives
        // one.
        int lastIndex = length * 4;
        // Table reads begin four past start and move one step per byte, so each call uses a
        // contiguous run of byteTable.
        int position = start + 4;
        // The first byte depends on base; each later byte is the previous one plus the next table
        // entry, a running sum cut to a byte.
        int value = 106 - base * 2;
        byte[] bytes = new byte[lastIndex + 1];
        byte[] table = KeyRevokedEvent.byteTable;
        int index;
        // With no table, the start position is added into the first byte; only length 0 returns
        // without reading the table.
        if (table == null) {
            value = position + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                // The constructor taking a high byte of 0 turns each byte into one char from 0 to
                // 255, so negative bytes become chars 128 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = table[position] + value;
        }
    }

    public static void initByteTable() {
        // Sets the table that fillByteBuffer reads; the static initializer calls it first, before
        // any helper name is built.
        byteTable = new byte[]{};
    }

    // Decodes a string from the char table through reflectively resolved helper methods.
    public static void buildLookupKey(char key, int length, int offset, Object[] out) {
        try {
            // Integer keys under which the three resolved Method objects are cached in
            // ReflectCache.methods, so each is looked up once and shared by later calls.
            Integer mixMethodKey = 423834831;
            Integer decodeMethodKey = -1038763767;
            Integer advanceMethodKey = 1025659173;
            // Index holder passed to the advance helper; the loops never increment it themselves
            // and rely on that helper to move it forward.
            IndexHolder state = new IndexHolder();
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            // First phase: for each position, read a table char, pass it through the decode
            // helper, mix the result with the position, seed and key, and store it in decoded.
            while (true) {
                int position = state.index;
                // Once every position is filled, the second phase resets the index and turns the
                // stored longs into chars.
                if (position >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        int charPosition = state.index;
                        if (charPosition >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each long, so 65601 becomes char
                        // 65.
                        chars[charPosition] = (char) (int) decoded[charPosition];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Map methods = ReflectCache.methods;
                            Object advanceMethod = methods.get(advanceMethodKey);
                            if (advanceMethod == null) {
                                // On first use, the class for the advance helper is resolved from
                                // arguments computed from platform calls plus constants, and its
                                // method name is built by fillByteBuffer.
                                Class target = (Class) ReflectCache.resolveClass((char) (3345 - KeyEvent.keyCodeFromString("")),
                                        View.resolveSize(0, 0) + 18,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 579);
                                byte minusOne = (byte) -1;
                                byte zero = (byte) (minusOne + 1);
                                Object[] name = new Object[1];
                                fillByteBuffer((byte) zero, minusOne, zero, name);
                                advanceMethod = target.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(advanceMethodKey, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable caught) {
                            // Any failure, including an error from a reflective call, ends both
                            // loops and is rethrown below.
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                // Reads charTable from offset on, so offset + length must stay within the table.
                char tableChar = charTable[offset + position];
                Object[] decodeArgs;
                Map methods;
                Object decodeMethod;
                try {
                    decodeArgs = new Object[]{(int) tableChar};
                    methods = ReflectCache.methods;
                    decodeMethod = methods.get(decodeMethodKey);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                Class<Integer> intType = int.class;
                Long decodedValue;
                try {
                    // The decode helper takes an int and returns a Long; it is resolved and cached
                    // only on first use.
                    if (decodeMethod == null) {
                        Class target = (Class) ReflectCache.resolveClass((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                + 5215), Color.red(0) + 19, KeyEvent.getDeadChar(0, 0) + 411);
                        byte tableLength = (byte) byteTable.length;
                        Object[] name = new Object[1];
                        // The name length and base come from byteTable.length, so changing the
                        // table size changes which name is built.
                        fillByteBuffer((byte) (tableLength - 4), (byte) -1, tableLength, name);
                        decodeMethod = target.getMethod((String) name[0], intType);
                        methods.put(decodeMethodKey, decodeMethod);
                    }
                    decodedValue = (Long) ((Method) decodeMethod).invoke(null, decodeArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // The current index and the shared seed go to the mix helper as longs; its
                // parameters are three longs and an int.
                long index = state.index;
                long seed = KeyRevokedEvent.seedValue;
                long mixed;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = seed;
                    mixArgs[1] = index;
                    mixArgs[0] = decodedValue;
                    Object mixMethod = methods.get(mixMethodKey);
                    if (mixMethod == null) {
                        // The class arguments here combine a view setting with the sign of the
                        // uptime clock, so they are computed at lookup time rather than fixed.
                        char classKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class target = (Class) ReflectCache.resolveClass(classKey,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18,
                                466 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte minusOne = (byte) -1;
                        byte one = (byte) -minusOne;
                        Object[] name = new Object[1];
                        fillByteBuffer((byte) (one - 1), minusOne, one, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        mixMethod = target.getMethod(methodName, parameterTypes);
                        methods.put(mixMethodKey, mixMethod);
                    }
                    mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // The second phase turns the mixed value, not the decoded one, into a character.
                decoded[position] = mixed;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advanceMethod = methods.get(advanceMethodKey);
                    // This is the same advance helper under the same cache key as in the second
                    // phase; whichever loop runs first resolves it.
                    if (advanceMethod == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        char classKey = (char) (3346 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        int nameLength = 18 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class target = (Class) ReflectCache.resolveClass(classKey, nameLength,
                                580 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte minusOne = (byte) -1;
                        byte zero = (byte) (minusOne + 1);
                        Object[] name = new Object[1];
                        fillByteBuffer((byte) zero, minusOne, zero, name);
                        advanceMethod = target.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(advanceMethodKey, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    // Only a successful advance continues the loop; any throwable falls through to
                    // the break.
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Reflective invoke wraps a helper's failure, so its cause is rethrown when present to
            // surface the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked throwables without declaring them, so callers see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    public static void initCharTable() {
        charTable = new char[]{};
        // Every mix call in buildLookupKey reads this seed, so it must be set before the
        // constructor runs.
        seedValue = 3142050133608448353L;
    }

    @Override
    public final Map<String, Number> e() {
        // Returns the map built in the constructor and advances rotationIndex from rotationBase;
        // after the first construction rotationBase is 113, so next is 230, rotationIndex becomes
        // 102 and parity is 0.
        int next = rotationBase + 117;
        rotationIndex = next % 128;
        int parity = next % 2;
        Map<String, Number> eventMap = this.eventMap;
        if (parity != 0) {
            int quotient = 56 / 0;
        }
        return eventMap;
    }

    static {
        // Order matters: byteTable, charTable and the seed must all exist before any constructor
        // calls buildLookupKey.
        initByteTable();
        rotationIndex = 0;
        rotationBase = 1;
        initCharTable();
        PointF.length(0.0F, 0.0F);
        View.combineMeasuredStates(0, 0);
        KeyEvent.getMaxKeyCode();
        // rotationIndex starts at (1 + 53) % 128 = 54.
        rotationIndex = (rotationBase + 53) % 128;
    }

    /**
     * Starting from rotationIndex 54, next is 113, so rotationBase becomes 113 and parity is 1,
     * which picks the second branch; rotationIndex then becomes (113 + 35) % 128 = 20.
     */
    public KeyRevokedEvent() {
        super(StatisticsEvent.EventType.KEY_REVOKED);
        Integer revokedValue = -1;
        int next = rotationIndex + 59;
        rotationBase = next % 128;
        int parity = next % 2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object key;
        // The two branches call buildLookupKey with different length, offset and key arguments,
        // each taken from platform values, so the counters' parity decides which key string is
        // built.
        if (parity == 0) {
            float complexToFraction = TypedValue.complexToFraction(1, 2.0F, 1.0F);
            int length = 47 % (complexToFraction > 2.0F ? 1 : complexToFraction == 2.0F ? 0 : -1);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = -1 >> (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1);
            Object[] result = new Object[1];
            buildLookupKey((char) ((zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) - 1), length, offset, result);
            key = result[0];
        } else {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
            Object[] result = new Object[1];
            buildLookupKey((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), length, offset, result);
            key = result[0];
        }
        // The key is interned and paired with -1 in an immutable single-entry map, so the event
        // carries exactly one entry.
        Map map = Collections.singletonMap(((String) key).intern(), revokedValue);
        rotationIndex = (rotationBase + 35) % 128;
        this.eventMap = map;
    }

    /**
     * The unchecked cast lets a checked Throwable escape through a method that declares none; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
