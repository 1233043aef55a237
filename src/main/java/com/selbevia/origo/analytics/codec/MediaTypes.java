/*
 * Computes one static okhttp MediaType during class initialization. initByteTable and initKeys run
 * first and set the byte table, character table, integer key and flags. Each key character and the
 * integer key then pass through static methods found by reflection. decodeString derives the
 * method names from byteTable, and each Method is cached by an integer key. A loop picks
 * characters from the converted table through index bytes, subtracts the converted integer, and
 * parses the result into contentType. A failure in any reflective step is unwrapped and rethrown
 * unchecked, so it surfaces from class initialization.
 */
package com.selbevia.origo.analytics.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.decoder.runtime.DecodeState2;

import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.MediaType;

import org.jetbrains.annotations.Nullable;

public final class MediaTypes {
    /**
     * Character table the text is drawn from; the static block converts only a local copy, so this
     * field keeps its initial values.
     */
    public static char[] keyChars;
    /**
     * Integer passed through the reflective int conversion; that result is subtracted from every
     * selected character.
     */
    public static int keyInt;
    public static boolean enabledFirst;
    /**
     * Gates the decoding loop; it must be true for contentType to be assigned.
     */
    public static boolean enabledSecond;
    /**
     * Source bytes for decodeString; it must be set before any method name is decoded, which is
     * why initByteTable runs first.
     */
    public static byte[] byteTable = null;
    /**
     * Set to 1 in the static block; it only decides the loop's starting index.
     */
    public static final int seed;
    @Nullable
    public static final MediaType contentType;

    static {
        try {
            initByteTable();
            seed = 1;
            initKeys();
            KeyEvent.getModifierMetaStateMask();
            View.combineMeasuredStates(0, 0);
            Color.blue(0);
            TextUtils.getOffsetBefore("", 0);
            ViewConfiguration.getTapTimeout();
            MotionEvent.axisFromString("");
            ViewConfiguration.getGlobalActionKeyTimeout();
            Drawable.resolveOpacity(0, 0);
            android.os.Process.myTid();
            CdmaCellLocation.convertQuartSecToDecDegrees(0);
            TextUtils.indexOf("", '0', 0);
            View.resolveSize(0, 0);
            ViewConfiguration.getMinimumFlingVelocity();
            AudioTrack.getMinVolume();
            TypedValue.complexToFloat(0);
            TextUtils.indexOf("", "", 0, 0);
            View.MeasureSpec.getSize(0);
            ViewConfiguration.getLongPressTimeout();
            ViewConfiguration.getJumpTapTimeout();
            MediaType.Companion companion = MediaType.Companion;
            // Offset added to each index byte before it selects a character from the converted
            // table.
            int offset = 127 - TextUtils.getOffsetAfter("", 0);
            // Cache keys for the three reflectively resolved methods, so each Method is looked up
            // at most once per process.
            Integer intMethodKey = 1098213546;
            Integer charMethodKey = -1038436066;
            Integer stepMethodKey = -1192437306;
            // ISO-8859-1 maps each byte to exactly one char, so the byte count equals the output
            // length.
            byte[] indexBytes = ""
                    .getBytes("ISO-8859-1");
            // Holds index and length for the loop. The loop never advances index itself, so only
            // the step method it invokes can move the loop forward.
            DecodeState2 state = new DecodeState2();
            char[] chars = MediaTypes.keyChars;
            Class<Integer> intClass = int.class;
            done: {
                Throwable failure;
                failed: {
                    // Convert each key char through a reflectively resolved method.
                    if (chars != null) {
                        int length = chars.length;
                        char[] converted = new char[length];
                        for (int j = 0; j < length; j++) {
                            char ch = chars[j];
                            char charValue;
                            try {
                                Object[] args = {(int) ch};
                                Map cache = com.decoder.runtime.reflect.MethodCache.cache;
                                Object method = cache.get(charMethodKey);
                                // On a cache miss, resolves the owner class through loadClass,
                                // decodes the method name, looks up a method taking one int and
                                // caches it; later characters reuse it.
                                if (method == null) {
                                    int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                                    int emptyIndex = TextUtils.indexOf("", "", 0, 0);
                                    Class[] paramTypes = new Class[1];
                                    paramTypes[0] = intClass;
                                    Class owner = (Class) com.decoder.runtime.reflect.MethodCache.loadClass((char) (5215 - (keyRepeatDelay >> 16)),
                                            19 - emptyIndex, 410 - TextUtils.lastIndexOf("", '0', 0));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 3);
                                    Object[] name = new Object[1];
                                    decodeString(first, second, (byte) (second - 2), name);
                                    method = owner.getMethod((String) name[0], paramTypes);
                                    cache.put(charMethodKey, method);
                                }
                                // Invoked with a null receiver, so the method must be static; a
                                // non-Character result fails the cast and is caught below.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                // The first failing character stops the whole conversion and jumps
                                // to the unwrapping code after the labelled block.
                                break failed;
                            }
                            converted[j] = charValue;
                        }
                        chars = converted;
                    }
                    int key = MediaTypes.keyInt;
                    int intValue;
                    try {
                        Object[] args = {key};
                        Map cache = com.decoder.runtime.reflect.MethodCache.cache;
                        Object method = cache.get(intMethodKey);
                        if (method == null) {
                            Class owner = (Class) com.decoder.runtime.reflect.MethodCache.loadClass((char) KeyEvent.normalizeMetaState(0),
                                    19 - (KeyEvent.getMaxKeyCode() >> 16), 634 - View.MeasureSpec.getMode(0));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 4);
                            Object[] name = new Object[1];
                            decodeString(first, second, (byte) (second - 3), name);
                            method = owner.getMethod((String) name[0], intClass);
                            cache.put(intMethodKey, method);
                        }
                        // This converted value is subtracted from each selected character below.
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    if (MediaTypes.enabledSecond) {
                        char[] buffer;
                        // With seed 1, (1 + 53) % 2 is 0, so the else branch runs and decoding
                        // starts at index 0; both branches size the buffer to indexBytes.length.
                        if ((seed + 53) % 2 != 0) {
                            buffer = new char[state.length = indexBytes.length];
                            state.index = 1;
                        } else {
                            buffer = new char[state.length = indexBytes.length];
                            state.index = 0;
                        }
                        while (true) {
                            int index = state.index;
                            int length = state.length;
                            // Once index reaches length every slot is filled; the interned text
                            // goes to MediaType.Companion.a, and the labelled break skips the
                            // throws below.
                            if (index >= length) {
                                String decoded = new String(buffer).intern();
                                companion.getClass();
                                contentType = MediaType.Companion.a(decoded);
                                break done;
                            }
                            length--;
                            // Reads index bytes from the end. With length 5, index 0 uses
                            // indexBytes[4] and index 1 uses indexBytes[3]. Offset is added, that
                            // char is taken from the converted table, and intValue is subtracted.
                            buffer[index] = (char) (chars[indexBytes[length - index] + offset] - intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                // The same state object fills both parameters of the step method.
                                args[0] = state;
                                Map cache = com.decoder.runtime.reflect.MethodCache.cache;
                                Object method = cache.get(stepMethodKey);
                                if (method == null) {
                                    // On a cache miss, resolves a static method taking two Object
                                    // parameters and caches it under stepMethodKey.
                                    char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class owner = (Class) com.decoder.runtime.reflect.MethodCache.loadClass(classKey,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 17,
                                            (android.os.Process.myTid() >> 22) + 523);
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeString(first, second, (byte) second, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(stepMethodKey, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                    }
                    if (MediaTypes.enabledFirst) {
                        throw null;
                    }
                    throw null;
                }
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // the cause is rethrown when present and the failure itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the key table, integer key and both flags; the static block calls it after
     * initByteTable and before any of them are read.
     */
    public static void initKeys() {
        keyChars = new char[]{};
        keyInt = -2086026434;
        enabledFirst = true;
        enabledSecond = true;
    }

    /**
     * Produces count*2+1 bytes and returns them as a String in out[0]. The first byte is 111 -
     * shift, and each later byte subtracts the next byteTable entry, starting at base+5. For count
     * 2, last is 4, so five bytes result. The hibyte constructor turns each byte into a char with
     * a zero high byte.
     */
    public static void decodeString(int base, short shift, int count, Object[] out) {
        int last = count * 2;
        int tableIndex = base + 4;
        int value = 111 - shift;
        byte[] result = new byte[last + 1];
        byte[] table = MediaTypes.byteTable;
        int pos;
        // A null table makes the start value tableIndex minus last; otherwise it stays 111 -
        // shift.
        if (table == null) {
            value = tableIndex + -last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            tableIndex++;
            result[pos] = (byte) value;
            int next = pos + 1;
            // The check follows the write, so position last is always filled and the string holds
            // last+1 chars.
            if (pos == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += -table[tableIndex];
            pos = next;
        }
    }

    /**
     * Sets the table decodeString reads; the static block runs it before anything else.
     */
    public static void initByteTable() {
        byteTable = new byte[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged and without a
        // checked-exception declaration.
        throw (T) thrown;
    }
}
