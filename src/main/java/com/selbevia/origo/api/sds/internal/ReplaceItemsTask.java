/*
 * Builds statement text from two decoded fragments around placeholders sized to the values list,
 * binds each value as a string, then executes it between calls on the dao's database. decode turns
 * an encoded string into text one char at a time. Each char goes through a transform method and
 * the cipher state through an advance method. Both are looked up reflectively on classes from
 * ReflectionCache and cached under fixed Integer keys. decodeBytes supplies the method names from
 * keyBytes.
 */
package com.selbevia.origo.api.sds.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomDatabase;

import com.stringcipher.runtime.CipherState;
import com.stringcipher.runtime.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

import roomutils.PlaceholderUtils;
import sqlstatement.CompiledStatement;

public final class ReplaceItemsTask implements Callable {
    /**
     * Filled by initKeyBytes in the static block before any decode can run; decodeBytes reads it.
     */
    public static byte[] keyBytes = null;
    /**
     * Shared bookkeeping rewritten by decode and call on every pass, with each update reduced
     * modulo 128 into 0..127.
     */
    public static int decodeCounter;
    public static int decodeState;
    public static int callCounter;
    public static int callState;
    /**
     * Mixed into every transform result; only its XOR with the fixed mask in decode affects the
     * output.
     */
    public static final long decodeSeed;
    /**
     * Must be set before call(). Its size fixes both the placeholder count and how many values are
     * bound, and each element must be a String.
     */
    public ArrayList values;
    public OrigoSdsDao_Impl dao;

    static {
        initKeyBytes();
        decodeCounter = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        decodeSeed = -6462242081420960165L;
    }

    // Decodes an encoded string; each character passes through reflectively resolved cipher steps.
    public static void decode(String str, int key, Object[] out) {
        try {
            Integer transformKey = 337702989;
            Integer advanceKey = -44127363;
            char[] chars = str.toCharArray();
            // One CipherState carries the key and the current index into both reflective methods,
            // which get it as both of their object arguments.
            CipherState state = new CipherState();
            state.key = key;
            int length = chars.length;
            // Transform results are stored as longs first and narrowed to chars only in the second
            // loop.
            long[] decoded = new long[length];
            state.index = 0;
            decodeState = (decodeCounter + 43) % 128;
            Throwable error;
            while (true) {
                int index = state.index;
                // The first loop ends once every char has been transformed; an empty input skips
                // straight to an empty result without any reflection.
                if (index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    // The second loop keeps the low 16 bits of each stored long as a char. It also
                    // calls advance again per char.
                    while (true) {
                        int outIndex = state.index;
                        if (outIndex >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        decodeCounter = (decodeState + 15) % 128;
                        result[outIndex] = (char) (int) decoded[outIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Map methodCache = ReflectionCache.methodCache;
                            // This lookup shares advanceKey with the one in the first loop, so
                            // whichever runs first fills the cache for the other.
                            Object method = methodCache.get(advanceKey);
                            if (method == null) {
                                char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 10982);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class cipherClass = (Class) ReflectionCache.loadClass(classKey,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 18,
                                        653 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte start = (byte) 1;
                                byte lengthSeed = (byte) (start - 1);
                                Object[] nameOut = new Object[1];
                                decodeBytes(start, lengthSeed, (byte) (lengthSeed - 1), nameOut);
                                // The method name comes from decodeBytes, and its parameter types
                                // must match those of the cached method.
                                method = cipherClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                methodCache.put(advanceKey, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                decodeState = (decodeCounter + 55) % 128;
                char current = chars[index];
                Map methodCache;
                long longValue;
                try {
                    Object[] transformArgs = new Object[3];
                    transformArgs[2] = state;
                    transformArgs[1] = state;
                    transformArgs[0] = (int) current;
                    methodCache = ReflectionCache.methodCache;
                    // On a cache miss, the class is loaded through ReflectionCache and the method
                    // found by name, then stored under transformKey for later calls.
                    Object method = methodCache.get(transformKey);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char classKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 57486);
                        int nameLength = Color.green(0) + 19;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class cipherClass = (Class) ReflectionCache.loadClass(classKey, nameLength,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 561);
                        byte start = (byte) 0;
                        byte lengthSeed = (byte) start;
                        Object[] nameOut = new Object[1];
                        decodeBytes(start, lengthSeed, (byte) (lengthSeed - 1), nameOut);
                        method = cipherClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                        methodCache.put(transformKey, method);
                    }
                    // The reflective result is unboxed as Long, so the method must return a long
                    // or the cast fails into the error path.
                    longValue = (Long) ((Method) method).invoke(null, transformArgs);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // Both seed values are fixed, so each stored value is the transform result XORed
                // with one constant mask.
                decoded[index] = longValue ^ (decodeSeed ^ 0x86e85c4825311693L);
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object method = methodCache.get(advanceKey);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass((char) (TextUtils.getCapsMode("", 0, 0) + 10981),
                                19 - Drawable.resolveOpacity(0, 0), 653 - Color.blue(0));
                        byte start = (byte) 1;
                        byte lengthSeed = (byte) (start - 1);
                        Object[] nameOut = new Object[1];
                        decodeBytes(start, lengthSeed, (byte) (lengthSeed - 1), nameOut);
                        method = cipherClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        methodCache.put(advanceKey, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                    // The loop re-reads state.index each pass but never increments it here, so
                    // moving on depends on the advance call.
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so the cause is unwrapped and thrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a short string from a start value and the running key bytes.
    public static void decodeBytes(int start, int lengthSeed, byte offset, Object[] out) {
        // Bytes are read from keys at position + 1 onward, one step further per byte produced.
        int position = offset + 4;
        // The length is 1 - 2 * lengthSeed. For example, lengthSeed 0 gives length 1, so only the
        // first byte is written and keys is never read.
        int length = 1 - lengthSeed * 2;
        int value = start + 120;
        byte[] bytes = new byte[length];
        byte[] keys = keyBytes;
        int outIndex;
        // Without key bytes, the first byte is offset + 4 - length rather than start + 120.
        if (keys == null) {
            value = position + -length;
            outIndex = 0;
        } else {
            outIndex = 0;
        }
        while (true) {
            position++;
            int nextIndex = outIndex + 1;
            bytes[outIndex] = (byte) value;
            if (nextIndex == length) {
                // The String(byte[], int) constructor with high byte 0 maps each byte, read
                // unsigned, to a char in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each later byte is the previous one minus the next key byte.
            value += -keys[position];
            outIndex = nextIndex;
        }
    }

    public static void initKeyBytes() {
        keyBytes = new byte[]{};
    }

    @Override
    public final Object call() throws Exception {
        // Both call counters are advanced here before any work, and each stays in 0..127.
        callCounter = ((callState = (callCounter + 95) % 128) + 89) % 128;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int prefixKey = 34871 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] objArr = new Object[1];
        // decode reports through a one-element array; the interned prefix keeps the same text.
        decode("",
                prefixKey, objArr);
        sb.append(((String) objArr[0]).intern());
        ArrayList values = this.values;
        // The placeholder count comes from values.size(), matching the number of binds that
        // follow.
        PlaceholderUtils.appendPlaceholders(values.size(), sb);
        int suffixKey = 25770 - android.os.Process.getGidForName("");
        Object[] objArr2 = new Object[1];
        decode("", suffixKey, objArr2);
        String sql = sb.append((String) objArr2[0]).toString();
        RoomDatabase db = dao.db;
        // d compiles the text once, and the loop then binds into that one statement.
        CompiledStatement statement = db.d(sql);
        int size = values.size();
        // Binding starts at index 1, so element i goes to index i + 1. With three values, indices
        // 1, 2 and 3 are bound.
        int bindIndex = 1;
        while (i < size) {
            Object value = values.get(i);
            i++;
            // A non-String element fails this cast with ClassCastException before anything
            // executes.
            statement.bindString(bindIndex, (String) value);
            bindIndex++;
            callState = (callCounter + 49) % 128;
        }
        // Run the bound statement inside a transaction.
        db.c();
        Unit unit;
        try {
            statement.execute();
            db.w();
            unit = Unit.INSTANCE;
        } finally {
            // s runs in finally, so it follows c even when execute or w throws.
            db.s();
        }
        int next = callState + 45;
        callCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // The Callable result is always Unit.INSTANCE, since the statement's own outcome is not
        // returned.
        return unit;
    }

    /**
     * rethrow passes any Throwable on unchanged, checked ones included.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
