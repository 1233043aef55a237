/*
 * Defines a decode error type that carries a short code, plus static helpers that rebuild strings
 * from byte and char tables and run a device probe whose answer is packed into a four-slot array.
 * decodeString and buildLookupName both write their string into result[0] of an array the caller
 * supplies. probeDevice calls both to get class, method, field and member names, then resolves and
 * invokes methods through reflection. Each resolved Method is stored in the shared map d_2.u under
 * a fixed Integer key, so only the first call for a key does the lookup. The static counters are
 * rewritten on every pass and kept modulo 128, and reflective failures are unwrapped and rethrown
 * unchecked through sneakyThrow.
 */
package app.crypto;

import auth.coroutines.ResponseStringHelpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.internal.d_2;
import com.a.b.util.ReflectiveFieldMatcher;
import com.support.state.ArrayIndexHolder;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

/**
 * Passes the short code up to CodecException; every other member is static, shared by all callers
 * and needs no instance.
 */
public class DecodeException extends CodecException {
    /**
     * decodeEnabled only chooses between two identical throw null statements at the end of
     * decodeString, so its value does not change the outcome.
     */
    public static final boolean decodeEnabled = true;
    /**
     * verifyEnabled gates the decoding loop in decodeString; while it is true, the loop returns
     * before either throw null after it can run.
     */
    public static final boolean verifyEnabled = true;
    /**
     * stateA and stateB are step counters that decodeString rewrites, each from the other plus a
     * constant, modulo 128; stateA's parity picks which mapping branch the table characters take.
     */
    public static int stateA;
    public static int stateB;
    /**
     * counterA and counterB are probeDevice's step counters; each new value is the other counter
     * plus a constant, modulo 128.
     */
    public static int counterA;
    public static int counterB;
    /**
     * charTable is mapped character by character in decodeString, and the mapped copy is then
     * indexed by byte value plus offset; it starts empty.
     */
    public static final char[] charTable;
    /**
     * seedValue is the single argument to a cached int method whose return is the shift subtracted
     * from every decoded character.
     */
    public static final int seedValue;
    /**
     * keyBytes feeds buildLookupName's running sums, and its element 2 is the base byte for every
     * member name probeDevice builds.
     */
    public static byte[] keyBytes = null;
    /**
     * tableBytes plays the same role for the name of the shift method inside decodeString.
     */
    public static byte[] tableBytes = null;

    static {
        // Each field is assigned here before any static method can read it; the two reset helpers
        // give both byte arrays new empty contents.
        resetTableBytes();
        stateA = 0;
        stateB = 1;
        resetKeyBytes();
        counterA = 0;
        counterB = 1;
        charTable = new char[]{};
        seedValue = -834329753;
    }

    public DecodeException(short code) {
        super(code);
    }

    /**
     * Always throws; the void return lets callers use it as a plain statement wherever an error
     * must be raised.
     */
    public static void throwDecodeError(short code) throws DecodeException {
        throw new DecodeException(code);
    }

    /**
     * Assigns a new empty array rather than clearing the old one, so an array a caller already
     * holds keeps its contents.
     */
    public static void resetKeyBytes() {
        keyBytes = new byte[]{};
    }

    public static void resetTableBytes() {
        tableBytes = new byte[]{};
    }

    // Maps the char table through a cached transform, then decodes the bytes back to front into result[0].
    public static void decodeString(String encoded, int offset, Object[] result) {
        // One catch around the whole body rethrows through sneakyThrow, so checked exceptions from
        // encoding or reflection leave this method without being declared.
        try {
            // These three Integer keys select the cached Methods in d_2.u for the per-round
            // advance call, the shift call and the character mapping call.
            Integer advanceKey = -547433537;
            Integer seedKey = 1603121196;
            Integer charKey = 729814081;
            // stateB becomes stateA plus 61 modulo 128; with stateA at 0 that gives 61.
            stateB = (stateA + 61) % 128;
            // The charset-name form of getBytes declares UnsupportedEncodingException, which also
            // reaches the caller through the outer catch.
            byte[] bytes = encoded.getBytes("");
            // holder carries the write position and the length for the decoding loop and is passed
            // to the advance method on every round.
            ArrayIndexHolder holder = new ArrayIndexHolder();
            Class<Integer> intType = int.class;
            char[] table = DecodeException.charTable;
            Throwable failure;
            // Every reflective failure in this block is stored in failure and breaks out to the
            // shared handler after the block, which unwraps the cause.
            decode: {
                // A null table skips mapping, and the table is then indexed as it stands.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        // step is stateA plus 109; from stateA 0 it is 109, which is odd, so the
                        // second branch runs. stateA is not changed inside this loop, so every
                        // index takes the same branch.
                        int step = stateA + 109;
                        stateB = step % 128;
                        // The even branch maps one character and then throws ArithmeticException,
                        // which leaves through the outer catch, so no later index is mapped in
                        // that case.
                        if (step % 2 == 0) {
                            char original = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) original};
                                Map cache = d_2.u;
                                Object method = cache.get(charKey);
                                // Lookup is lazy: the first call gets a class from d_2.b with
                                // three computed arguments, takes its one-int method and caches
                                // it, so later characters reuse the same Method.
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    // Each argument to d_2.b is a constant adjusted by a sign test
                                    // or a platform call result.
                                    method = ((Class) d_2.b((char) (1
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                            480 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            53 - TextUtils.getCapsMode("", 0, 0))).getMethod("", intType);
                                    cache.put(charKey, method);
                                }
                                // The method is static, since it is invoked on null; it takes the
                                // character as an int and returns the mapped char boxed as a
                                // Character.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[index] = charValue;
                            throw new ArithmeticException();
                        }
                        // Normal path: the same cached mapping as above, storing each mapped
                        // character and going on to the next index.
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Map cache = d_2.u;
                            Object method = cache.get(charKey);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char classKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                int tapTimeout = ViewConfiguration.getTapTimeout();
                                Class[] parameterTypes = new Class[1];
                                parameterTypes[0] = intType;
                                method = ((Class) d_2.b(classKey, (tapTimeout >> 16) + 479,
                                        52 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("", parameterTypes);
                                cache.put(charKey, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    // After the whole table is mapped, stateA becomes stateB plus 5 modulo 128,
                    // and the mapped copy replaces the table for all indexing below.
                    stateA = (stateB + 5) % 128;
                    table = mapped;
                }
                // The shift is fetched once per decode by passing seedValue to a cached static int
                // method.
                int seed = DecodeException.seedValue;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = d_2.u.get(seedKey);
                    if (method == null) {
                        char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 52143);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class owner = (Class) d_2.b(classKey,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1735,
                                20 - View.MeasureSpec.getMode(0));
                        // The shift method's name comes from tableBytes. first is the negated
                        // element 0, the name has 3*(first+1)+1 characters and starts at 76 -
                        // 2*(first+1), and each later character adds the next byte, starting at
                        // source[first+5].
                        byte[] source = DecodeException.tableBytes;
                        byte first = (byte) -source[0];
                        byte last = (byte) (first + 1);
                        int current = 76 - (byte) last * 2;
                        int end = last * 3;
                        int position = first + 4;
                        byte[] name = new byte[end + 1];
                        int index = 0;
                        // Worked case: first 1 gives last 2, start 72 and end 6, so seven
                        // characters are written and source[6] through source[11] are added in
                        // turn.
                        while (true) {
                            position++;
                            name[index] = (byte) current;
                            int next = index + 1;
                            // index is compared before it advances, so end+1 characters are
                            // written and the loop stops on the last slot without reading another
                            // byte.
                            if (index == end) {
                                // new String(bytes, 0) is the high-byte constructor: each char is
                                // the byte's unsigned value with a zero high byte.
                                method = owner.getMethod(new String(name, 0), intType);
                                d_2.u.put(seedKey, method);
                                break;
                            }
                            current += source[position];
                            index = next;
                        }
                    }
                    // The boxed Integer result is unboxed to the shift; a result of any other type
                    // raises ClassCastException into the catch.
                    shift = ((Integer) ((Method) method).invoke(null, args)).intValue();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                if (verifyEnabled) {
                    // holder.length is set to the input length, and the output has the same size:
                    // one char per input byte.
                    char[] decoded = new char[holder.length = bytes.length];
                    holder.index = 0;
                    while (true) {
                        // The loop reads holder.index each round but never advances it itself;
                        // progress depends on the cached two-argument call at the end of each
                        // round.
                        int position = holder.index;
                        int end = holder.length;
                        if (position >= end) {
                            result[0] = new String(decoded);
                            return;
                        }
                        // stateA becomes stateB plus 103 modulo 128 on every character.
                        stateA = (stateB + 103) % 128;
                        // end becomes the last valid index, so bytes are read from the back: if
                        // index moves by one per round, three bytes are read as bytes[2],
                        // bytes[1], bytes[0].
                        end--;
                        // Each byte, widened as a signed value, plus offset indexes the table, and
                        // the shift is subtracted from the char found there; for byte 10 and
                        // offset 127 this reads table[137]. An index outside the table throws into
                        // the outer catch.
                        decoded[position] = (char) (table[bytes[end - position] + offset] - shift);
                        try {
                            // holder fills both argument slots of the advance call.
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Map cache = d_2.u;
                            Object method = cache.get(advanceKey);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) d_2.b((char) ((elapsedRealtimeNanos
                                        < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 89,
                                        android.os.Process.getGidForName("") + 48))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(advanceKey, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                // Reached only when verifyEnabled is false; both paths throw null, which raises
                // NullPointerException.
                if (!decodeEnabled) {
                    throw null;
                }
                throw null;
            }
            // Reflective invocation wraps thrown exceptions, so the cause is rethrown when present
            // and the failure itself otherwise; both then pass through the outer catch unchanged.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a name from running sums over keyBytes into result[0].
    public static void buildLookupName(byte base, byte step, byte count, Object[] result) {
        // The first character is 101 minus step. count sets the length to 1 - 4*count, so only a
        // count of zero or below gives a valid size; a positive count throws
        // NegativeArraySizeException.
        int current = 101 - step;
        int scaled = count * 4;
        // Reading starts at keyBytes[base+5], because position is advanced before each use.
        int position = base + 4;
        byte[] name = new byte[1 - scaled];
        int end = 0 - scaled;
        byte[] source = DecodeException.keyBytes;
        int index = -1;
        // With keyBytes null, position is folded into the start value instead.
        if (source == null) {
            current = position + current;
        }
        // Worked case: base 0, step 1, count -1 gives start 100, length 5 and end 4; the
        // characters are 100, then running sums adding keyBytes[5], [6], [7] and [8], and nothing
        // past [8] is read.
        while (true) {
            position++;
            index++;
            // The byte cast keeps only the low 8 bits of the running sum, so characters wrap
            // modulo 256.
            name[index] = (byte) current;
            if (index == end) {
                result[0] = new String(name, 0);
                return;
            }
            current += source[position];
        }
    }

    // Each result holds {code, adjusted code, null, result of the cached (int, int, int) call}.
    public static Object[] probeDevice(Context context, int code, int extra) {
        // As in decodeString, every throwable leaves unchecked through sneakyThrow.
        try {
            // parseKey and resultKey select cached Methods in d_2.u. flagSet (16) and flagClear
            // (0) are the middle argument of the result call, and 16 is used exactly when the
            // result's second slot differs from code.
            Integer parseKey = 2028288649;
            Integer flagSet = 16;
            Integer resultKey = -92680163;
            Integer flagClear = 0;
            // (c ^ k) + ((c & k) << 1) equals c + k, so counterB becomes counterA plus 85 modulo
            // 128: from 0 it is 85. The same identity, and ((c | k) << 1) - (c ^ k) = c + k,
            // govern every counter update below.
            int counter = DecodeException.counterA;
            DecodeException.counterB = ((counter ^ 0x55) + ((counter & 0x55) << 1)) % 128;
            Class<Integer> intType = int.class;
            // lookup is keyBytes; element 2 is the base for every member name built below, and its
            // length sets the parse method's name.
            byte[] lookup = DecodeException.keyBytes;
            Throwable failure;
            probe: {
                // A null context skips all probing and goes straight to the plain result built
                // after this block.
                if (context != null) {
                    // counter still holds counterA, so counterB becomes counterA plus 51 modulo
                    // 128, replacing the value set above.
                    counter += 51;
                    DecodeException.counterB = counter % 128;
                    Object info;
                    int inverted;
                    try {
                        // The class-name offset ((m | 0x7f) << 1) - (m ^ 0x7f) equals m plus 127.
                        int metaState = -KeyEvent.normalizeMetaState(0);
                        Object[] className = new Object[1];
                        decodeString("",
                                ((metaState | 0x7f) << 1) - (metaState ^ 0x7f), className);
                        Class<?> contextClass = Class.forName((String) className[0]);
                        // The masks below use ~(a ^ b | a & b) = ~(a | b) and (a & b) | (a ^ b) =
                        // a | b; the whole sum serves only as the offset for decoding the method
                        // name.
                        int emptyIndex = -TextUtils.indexOf("", "");
                        int scaledIndex = emptyIndex * -344;
                        int notIndex = ~emptyIndex;
                        int lowMask = ~(notIndex ^ 0xffffff80 | notIndex & ~0x7f);
                        int codeMask = ~(notIndex ^ code | notIndex & code);
                        int partial = (lowMask ^ codeMask | codeMask & lowMask) * 345
                                + ((scaledIndex ^ 0xffff5558) + ((scaledIndex & ~0xaaa7) << 1));
                        // inverted, the complement of code, is reused by every later checksum and
                        // mask.
                        inverted = ~code;
                        int indexAndCode = ~(~emptyIndex | inverted);
                        int highMask = ~(emptyIndex ^ 0xffffff80 | emptyIndex & ~0x7f);
                        int weighted = -(-((indexAndCode ^ highMask | highMask & indexAndCode) * 345));
                        int combined = ((partial | weighted) << 1) - (partial ^ weighted);
                        int upper = notIndex | 0xffffff80;
                        int adjustment = -(-(~(upper & code | upper ^ code) * 345));
                        Object[] methodName = new Object[1];
                        decodeString("",
                                (combined ^ adjustment) + ((adjustment & combined) << 1), methodName);
                        // The decoded method takes no arguments and is invoked on context; its
                        // return, info, is read as an object of the class decoded below.
                        info = contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                    } catch (Throwable thrown) {
                        // This failure is rethrown directly, unwrapped, instead of going through
                        // failure; the outer catch still carries it out.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The class and field names used to read info are decoded with offsets of 126
                    // and 127, each shifted by a platform value.
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int classNameSeed = 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    Object[] infoClassName = new Object[1];
                    decodeString("",
                            classNameSeed, infoClassName);
                    Class<?> infoClass = Class.forName((String) infoClassName[0]);
                    int fieldNameSeed = View.MeasureSpec.getMode(0) + 127;
                    Object[] fieldName = new Object[1];
                    decodeString("", fieldNameSeed, fieldName);
                    Object[] outcome;
                    // Bit 1 (value 2) of the decoded int field chooses the branch: clear keeps
                    // code in both int slots, set flips bit 0 in the second slot.
                    if ((infoClass.getField((String) fieldName[0]).getInt(info) & 2) == 0) {
                        // Layout shared by every return: [0] int[]{code}, [1] int[]{code or a
                        // variant of it}, [2] null, [3] int[] holding the answer of the cached
                        // three-int call.
                        outcome = new Object[4];
                        int[] first = (int[]) (outcome[0] = new int[1]);
                        int[] second = (int[]) (outcome[1] = new int[1]);
                        outcome[3] = new int[1];
                        first[0] = code;
                        second[0] = code;
                        outcome[2] = null;
                        // checksum is a fixed function of code built from masked ORs; it is the
                        // third argument of the result call and nothing else reads it.
                        int checksum = (~(0xf6aeff7f | inverted) | ~(0xff777dfb | code) | ~(0xdfdaefd | code)) * 920
                                + ((~(0xf6267d7b | inverted) | 0x9510080) * 920
                                + ((~(0xf6aeff7f | code) | ~(0xdfdaefd | inverted)) * 920 + 1813175926));
                        int resultCode;
                        try {
                            // The arguments are extra, flag and checksum in that order, matching
                            // the three int parameters the method is looked up with.
                            Object[] args = new Object[3];
                            args[2] = checksum;
                            args[1] = flagClear;
                            args[0] = extra;
                            Map cache = d_2.u;
                            Object method = cache.get(resultKey);
                            if (method == null) {
                                Class owner = (Class) d_2.b((char) (AndroidCharacter.getMirror('0')
                                        - 48), View.getDefaultSize(0, 0) + 1843,
                                        20 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                // The result method's name comes from buildLookupName with base
                                // keyBytes[2] and both step and count set to base+1, so the length
                                // rule holds only when keyBytes[2] is -1 or below.
                                byte nameBase = (byte) lookup[2];
                                byte nameStep = (byte) (nameBase + 1);
                                Object[] name = new Object[1];
                                buildLookupName(nameBase, nameStep, (byte) nameStep, name);
                                method = owner.getMethod((String) name[0], intType, intType, intType);
                                cache.put(resultKey, method);
                            }
                            resultCode = ((Integer) ((Method) method).invoke(null, args)).intValue();
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break probe;
                        }
                        ((int[]) outcome[3])[0] = resultCode;
                        // counterA becomes counterB plus 43 modulo 128.
                        int current = DecodeException.counterB;
                        DecodeException.counterA = ((current ^ 0x2b) + ((current & 0x2b) << 1)) % 128;
                    } else {
                        int current = DecodeException.counterB;
                        // counterA becomes counterB plus 105 modulo 128.
                        DecodeException.counterA = (((current | 0x69) << 1) - (current ^ 0x69)) % 128;
                        outcome = new Object[4];
                        int[] first = (int[]) (outcome[0] = new int[1]);
                        int[] second = (int[]) (outcome[1] = new int[1]);
                        outcome[3] = new int[1];
                        first[0] = code;
                        // code & ~1 | ~code & 1 keeps every bit of code except bit 0, which it
                        // flips, the same as code ^ 1: for code 6 the slot holds 7.
                        second[0] = code & ~1 | inverted & 1;
                        outcome[2] = null;
                        int checksum = (0xfad297df | code) * 591
                                + ((~(inverted | 0xfad297df) | 0x9419) * -591 - 95019540);
                        int resultCode;
                        try {
                            Object[] args = new Object[3];
                            args[2] = checksum;
                            args[1] = flagSet;
                            args[0] = extra;
                            Map cache = d_2.u;
                            Object method = cache.get(resultKey);
                            if (method == null) {
                                Class owner = (Class) d_2.b((char) (TextUtils.indexOf("",
                                        '0', 0) + 1), 1843 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        20 - Color.alpha(0));
                                byte nameBase = (byte) lookup[2];
                                byte nameStep = (byte) (nameBase + 1);
                                Object[] name = new Object[1];
                                buildLookupName(nameBase, nameStep, (byte) nameStep, name);
                                method = owner.getMethod((String) name[0], intType, intType, intType);
                                cache.put(resultKey, method);
                            }
                            resultCode = ((Integer) ((Method) method).invoke(null, args)).intValue();
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break probe;
                        }
                        ((int[]) outcome[3])[0] = resultCode;
                    }
                    // Only the bit-clear branch leaves slot 1 equal to code, so only it goes on to
                    // the member check and the verification chain; the bit-set outcome is returned
                    // directly further down.
                    if (((int[]) outcome[1])[0] == code) {
                        Map cache;
                        Set members;
                        try {
                            cache = d_2.u;
                            // The member set comes from a cached no-argument static method; this
                            // cache key is a literal, not one of the named locals.
                            Object method = cache.get(-1309175216);
                            if (method == null) {
                                Class owner = (Class) d_2.b((char) (ImageFormat.getBitsPerPixel(0)
                                        + 1), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1530,
                                        18 - Color.red(0));
                                byte nameBase = (byte) lookup[2];
                                byte nameStep = (byte) (nameBase + 1);
                                Object[] name = new Object[1];
                                buildLookupName(nameBase, nameStep, (byte) nameStep, name);
                                method = owner.getMethod((String) name[0], null);
                                cache.put(-1309175216, method);
                            }
                            // The return is cast to a Set and used as the member collection for
                            // both field checks.
                            members = (Set) ((Method) method).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break probe;
                        }
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // The target member's name uses step base+3 with the same count as the
                        // result method's name, so every character is 2 lower, modulo 256.
                        Class target = (Class) d_2.b((char) (1
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                1530 - Drawable.resolveOpacity(0, 0), View.getDefaultSize(0, 0) + 18);
                        byte nameBase = (byte) lookup[2];
                        byte nameStep = (byte) (nameBase + 3);
                        Object[] memberName = new Object[1];
                        buildLookupName(nameBase, nameStep, (byte) (nameStep - 2), memberName);
                        check: {
                            // If target has no match, a second class is tried with the result
                            // method's name; if that also fails, the API 30 shortcut is skipped
                            // and verification runs.
                            if (!ReflectiveFieldMatcher.matchesFieldValue(target, (String) memberName[0], null, members)) {
                                // counterB becomes counterA plus 61 modulo 128.
                                DecodeException.counterB = (DecodeException.counterA + 61) % 128;
                                Class fallback = (Class) d_2.b((char) View.resolveSize(0,
                                        0), 1530 - Color.red(0),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18);
                                byte fallbackBase = (byte) lookup[2];
                                byte fallbackStep = (byte) (fallbackBase + 1);
                                Object[] fallbackName = new Object[1];
                                buildLookupName(fallbackBase, fallbackStep, (byte) fallbackStep, fallbackName);
                                if (!ReflectiveFieldMatcher.matchesFieldValue(fallback, (String) fallbackName[0], null, members)) {
                                    break check;
                                }
                            }
                            // On API level 30 with a matching member, a plain result with flag 0
                            // is returned and verification is skipped.
                            if (Build.VERSION.SDK_INT == 30) {
                                Object[] result = new Object[4];
                                int[] first = (int[]) (result[0] = new int[1]);
                                int[] second = (int[]) (result[1] = new int[1]);
                                result[3] = new int[1];
                                first[0] = code;
                                second[0] = code;
                                result[2] = null;
                                int checksum = (~(inverted | 0xdf8f40b) | 0x534d40f) * 184
                                        + ((inverted | 0xdfcf40f) * 184 + 1194617334);
                                int resultCode;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = checksum;
                                    args[1] = flagClear;
                                    args[0] = extra;
                                    Object method = cache.get(resultKey);
                                    if (method == null) {
                                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class owner = (Class) d_2.b((char) ((actionTimeout
                                                < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 1),
                                                TextUtils.indexOf("", "", 0, 0) + 1843, -16777196 - Color.rgb(0, 0, 0));
                                        byte base = (byte) lookup[2];
                                        byte step = (byte) (base + 1);
                                        Object[] name = new Object[1];
                                        buildLookupName(base, step, (byte) step, name);
                                        method = owner.getMethod((String) name[0], intType, intType, intType);
                                        cache.put(resultKey, method);
                                    }
                                    resultCode = ((Integer) ((Method) method).invoke(null, args)).intValue();
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break probe;
                                }
                                ((int[]) result[3])[0] = resultCode;
                                return result;
                            }
                        }
                        // The nested labels lead to one of three ends: break decided keeps the
                        // verified value just set, while break failed and break rejected both fall
                        // through to verified = false.
                        boolean verified;
                        decided: {
                            rejected: {
                                failed: {
                                    String legacyName;
                                    Exception error;
                                    legacyCheck: {
                                        accepted: {
                                            String alternateName;
                                            alternate: {
                                                String primaryName;
                                                try {
                                                    // API level 33 and below decode one name and compare
                                                    // a lookup result with a second decoded string;
                                                    // higher levels parse a decoded name to a long and
                                                    // test its bits.
                                                    if (Build.VERSION.SDK_INT <= 33) {
                                                        // The offset is the shifted jump-tap timeout plus
                                                        // 127, by the same OR and shift identity as above.
                                                        int jumpShift = -(-(ViewConfiguration.getJumpTapTimeout() >> 16));
                                                        Object[] name = new Object[1];
                                                        decodeString("",
                                                                (jumpShift ^ 0x7f) + ((jumpShift & 0x7f) << 1), name);
                                                        legacyName = (String) name[0];
                                                        break legacyCheck;
                                                    }
                                                    // This arithmetic depends only on code; the
                                                    // comparison picks the alternate name, which must
                                                    // yield bits equal to 1, or the primary name, which
                                                    // must yield bits equal to 0.
                                                    int clearedLow = ~(0x7678f5ef & code | code ^ 0x7678f5ef);
                                                    int spread = inverted & 0x4638a16f | inverted ^ 0x4638a16f;
                                                    int clearedSpread = ~(spread & 0xcbaf0b36 | spread ^ 0xcbaf0b36);
                                                    int left = (clearedLow & clearedSpread | clearedLow ^ clearedSpread) * 920 - 471184842;
                                                    int clearedHigh = ~(inverted & 0x3450f4c9 | inverted ^ 0x3450f4c9);
                                                    int leftOffset = -(-((clearedHigh & 0x89870a10 | clearedHigh ^ 0x89870a10) * 920));
                                                    int complement = ~code;
                                                    int clearedComplement = ~(complement & 0x7678f5ef | complement ^ 0x7678f5ef);
                                                    int clearedMid = ~(0xbdd7fed9 & code | code ^ 0xbdd7fed9);
                                                    int midUnion = clearedComplement & clearedMid | clearedComplement ^ clearedMid;
                                                    int clearedUpper = ~(0xcfbfab7f & code | code ^ 0xcfbfab7f);
                                                    int clearedInverted = ~(inverted & 0xe43a2c51 | inverted ^ 0xe43a2c51);
                                                    int clearedTop = ~(0x1bc5d3ae & code | code ^ 0x1bc5d3ae);
                                                    int rightUnion = clearedInverted & clearedTop | clearedInverted ^ clearedTop;
                                                    int clearedRest = ~(0x24c7e492 | code);
                                                    if (((left | leftOffset) << 1) - (left ^ leftOffset)
                                                            - ~((midUnion & clearedUpper | midUnion ^ clearedUpper) * 920) - 1 <= ~(0xdbfddbef & code
                                                            | code ^ 0xdbfddbef) * -1662 + ((~(inverted | 0xdb381b6d)
                                                            | ~(0x3fc7f7be & code | code ^ 0x3fc7f7be)) * -831 + 2118290524)
                                                            - ~((rightUnion & clearedRest | rightUnion ^ clearedRest) * 831) - 1) {
                                                        double quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                        int nameSeed = (quarterSeconds > 0.0 ? 1
                                                                : quarterSeconds == 0.0 ? 0 : -1) + 127;
                                                        Object[] name = new Object[1];
                                                        decodeString("",
                                                                nameSeed, name);
                                                        alternateName = (String) name[0];
                                                        break alternate;
                                                    }
                                                    double quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                                                    // The modulus is the sign of the converted value
                                                    // minus one; a sign of 0 throws ArithmeticException,
                                                    // which the catch routes to failed.
                                                    int nameSeed = 112 % (quarterSeconds > 1.0 ? 1
                                                            : quarterSeconds == 1.0 ? 0 : -1);
                                                    Object[] name = new Object[1];
                                                    decodeString("",
                                                            nameSeed, name);
                                                    primaryName = (String) name[0];
                                                } catch (Exception thrown) {
                                                    error = thrown;
                                                    break failed;
                                                }
                                                long parsedValue;
                                                // The primary name goes to a cached static
                                                // String-to-Long method whose name is built from
                                                // keyBytes with step keyBytes.length and count
                                                // length minus 4.
                                                try {
                                                    Object[] args = {primaryName};
                                                    Object method = cache.get(parseKey);
                                                    if (method == null) {
                                                        char classKey = (char) (64510 - android.os.Process.getGidForName(""));
                                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                                        Class owner = (Class) d_2.b(classKey,
                                                                1455 - (scrollFriction > 0.0F ? 1
                                                                : scrollFriction == 0.0F ? 0 : -1),
                                                                19 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                                        byte base = (byte) lookup[2];
                                                        byte length = (byte) lookup.length;
                                                        Object[] name = new Object[1];
                                                        buildLookupName(base, length, (byte) (length - 4), name);
                                                        method = owner.getMethod((String) name[0], String.class);
                                                        cache.put(parseKey, method);
                                                    }
                                                    parsedValue = ((Long) ((Method) method).invoke(null, args)).longValue();
                                                } catch (Throwable thrown) {
                                                    // A failed primary parse goes to rejected and a
                                                    // failed alternate parse goes to failed; both give
                                                    // verified = false. Throwables that are not
                                                    // Exceptions escape the inner catch and reach
                                                    // sneakyThrow.
                                                    try {
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    } catch (Exception inner) {
                                                        break rejected;
                                                    }
                                                }
                                                // mixed combines parsedValue and code through
                                                // ResponseStringHelpers.multiplyAdd; only its bits
                                                // matter below.
                                                long wide = code;
                                                long wideInverted = ~wide;
                                                long valueInverted = ~parsedValue;
                                                long mixed = ResponseStringHelpers.multiplyAdd(~(valueInverted | wide) | ~(0xfffffffff7704234L | valueInverted)
                                                        | ~(parsedValue | (0x88fbdcbL | wideInverted)), 164L,
                                                        (0x88fbdcbL | wide) * 164L + ((~(wideInverted | parsedValue) | 0x88fbdcbL)
                                                        * -328L + (-163L * parsedValue + 23700263895L)), 512673442L);
                                                int clearedCode = ~(0x394ab9e7 | code);
                                                // high takes mixed shifted right by 28 bits and low
                                                // its low 32 bits, each masked by a value derived
                                                // from code. Since (a & b) | (a ^ b) is a | b, the
                                                // primary name passes only when both masked parts
                                                // are zero.
                                                int high = (int) (mixed >> 28) & (clearedCode | 0x4150200) * 658
                                                        + ((0x25152224 | clearedCode) * -658 + 670888498);
                                                int low = (int) mixed & (~(0x8bfd1fb4 | code) | 0xc9ad35f5) * 301
                                                        + ((~(0xc9ad35f5 | code) | ~(inverted | 0x7402e04b)) * -301
                                                        + (~(0x7652ea4b | code) * -301 + 575373288));
                                                if ((high & low | high ^ low) != 0) {
                                                    break rejected;
                                                }
                                                break accepted;
                                            }
                                            long parsedValue;
                                            try {
                                                Object[] args = {alternateName};
                                                Object method = cache.get(parseKey);
                                                if (method == null) {
                                                    char classKey = (char) (64510 - MotionEvent.axisFromString(""));
                                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                    Class owner = (Class) d_2.b(classKey,
                                                            1455 - (zoomControlsTimeout < 0L ? -1
                                                            : zoomControlsTimeout == 0L ? 0 : 1),
                                                            (actionTimeout < 0L ? -1
                                                            : actionTimeout == 0L ? 0 : 1) + 18);
                                                    byte base = (byte) lookup[2];
                                                    byte length = (byte) lookup.length;
                                                    Object[] name = new Object[1];
                                                    buildLookupName(base, length, (byte) (length - 4), name);
                                                    method = owner.getMethod((String) name[0], String.class);
                                                    cache.put(parseKey, method);
                                                }
                                                parsedValue = ((Long) ((Method) method).invoke(null, args)).longValue();
                                            } catch (Throwable thrown) {
                                                try {
                                                    Throwable cause = thrown.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw thrown;
                                                } catch (Exception inner) {
                                                    error = inner;
                                                    break failed;
                                                }
                                            }
                                            // The same scheme with other constants and a 32-bit
                                            // shift; here high | low must equal exactly 1 to pass.
                                            long valueInverted = ~parsedValue;
                                            long overlap = ~(~(long) code | parsedValue);
                                            long mixed = ResponseStringHelpers.multiplyAdd(~(0x1478af1bL | valueInverted) | overlap, 970L,
                                                    ~(parsedValue | 0x1478af1bL) * 1940L + ((~(valueInverted | 0xffffffffeb8750e4L)
                                                    | overlap) * -970L + (971L * parsedValue + 665956274452L)), 999764873L);
                                            int high = (int) (mixed >> 32) & (~(inverted | 0xa7d3a54e) | ~(0x5ebe5fb7 | code)
                                                    | ~(0xfbefffff | code)) * 867 + ((~(0x6920506 | code) | 0x582c5ab1
                                                    | ~(0xa3c3a54e | code)) * -1734
                                                    + ((~(inverted | 0x6920506) | ~(inverted | 0xa3c3a54e)) * -867 + 1972008040));
                                            int clearedCode = ~(0x6710f5d5 | code);
                                            int low = (int) mixed & (~(0xee995fd4 | code) | ~(inverted | 0x1166a02b)) * 575 + ((clearedCode
                                                    | ~(inverted | 0x98ef0a2a)) * -575
                                                    + ((~(inverted | 0xee995fd4) | clearedCode) * 1150 + 334239082));
                                            if ((high & low | high ^ low) != 1) {
                                                break rejected;
                                            }
                                        }
                                        // On a pass, counterA becomes counterB plus 53 modulo 128
                                        // and verified is true.
                                        int current = DecodeException.counterB;
                                        DecodeException.counterA = (((current | 0x35) << 1) - (current ^ 0x35)) % 128;
                                        verified = true;
                                        break decided;
                                    }
                                    // Legacy path: a cached static String method, named from
                                    // keyBytes with step -base and count -base-1, which is valid
                                    // only when keyBytes[2] is -1 or above, returns an object that
                                    // is compared by equals with a second decoded string.
                                    Object parsed;
                                    try {
                                        Object[] args = {legacyName};
                                        Object method = cache.get(750495215);
                                        if (method == null) {
                                            float minVolume = AudioTrack.getMinVolume();
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            Class owner = (Class) d_2.b((char) ((minVolume
                                                    > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15698),
                                                    1643 - (threadTime < -1L ? -1
                                                    : threadTime == -1L ? 0 : 1),
                                                    Gravity.getAbsoluteGravity(0, 0) + 18);
                                            byte base = (byte) lookup[2];
                                            byte negated = (byte) -base;
                                            Object[] name = new Object[1];
                                            buildLookupName(base, negated, (byte) (negated - 1), name);
                                            method = owner.getMethod((String) name[0], String.class);
                                            cache.put(750495215, method);
                                        }
                                        parsed = ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        try {
                                            Throwable cause = thrown.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw thrown;
                                        } catch (Exception inner) {
                                            error = inner;
                                            break failed;
                                        }
                                    }
                                    try {
                                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                        // This offset is built from a platform call result and
                                        // code, and it is used only to decode the expected string.
                                        int base = offsetBefore * 628 + 79756;
                                        int lowBits = code ^ 0x7f | code & 0x7f;
                                        int notOffset = ~offsetBefore;
                                        int scaled = -(-((lowBits & notOffset | lowBits ^ notOffset) * -627));
                                        int clearedLow = ~(code ^ 0xffffff80 | code & ~0x7f);
                                        int complement = ~code;
                                        int clearedComplement = ~(complement & 0x7f | complement ^ 0x7f);
                                        int clearedBoth = ~(offsetBefore & code | offsetBefore ^ code);
                                        Object[] expected = new Object[1];
                                        decodeString("",
                                                (clearedLow & offsetBefore | offsetBefore ^ clearedLow) * -627
                                                + (((base | scaled) << 1) - (base ^ scaled))
                                                - ~((clearedBoth & clearedComplement | clearedComplement ^ clearedBoth) * 627) - 1,
                                                expected);
                                        // A null lookup result makes equals throw
                                        // NullPointerException, which is caught as an Exception
                                        // and treated as failed.
                                        verified = parsed.equals((String) expected[0]);
                                    } catch (Exception thrown) {
                                        error = thrown;
                                        break failed;
                                    }
                                    // After a completed comparison, matching or not, counterB
                                    // becomes counterA plus 115 modulo 128.
                                    DecodeException.counterB = (DecodeException.counterA + 115) % 128;
                                    break decided;
                                }
                            }
                            verified = false;
                        }
                        // An unverified check returns the plain result with flag 0.
                        if (!verified) {
                            Object[] result = new Object[4];
                            int[] first = (int[]) (result[0] = new int[1]);
                            int[] second = (int[]) (result[1] = new int[1]);
                            result[3] = new int[1];
                            first[0] = code;
                            second[0] = code;
                            result[2] = null;
                            int checksum = (~(inverted | 0x1b979529) | 0xc42802c6 | ~(inverted | 0x20c46930)) * 50
                                    + ((~(code | 0xdfbf97ef) | ~(inverted | 0x3bd7fd39)) * 50
                                    + ((0x20c46930 | code) * -50 - 819691110));
                            int resultCode;
                            try {
                                Object[] args = new Object[3];
                                args[2] = checksum;
                                args[1] = flagClear;
                                args[0] = extra;
                                Map resultCache = d_2.u;
                                Object method = resultCache.get(resultKey);
                                if (method == null) {
                                    Class owner = (Class) d_2.b((char) (ViewConfiguration.getLongPressTimeout()
                                            >> 16), (ViewConfiguration.getTouchSlop() >> 8) + 1843, Color.green(0) + 20);
                                    byte base = (byte) lookup[2];
                                    byte step = (byte) (base + 1);
                                    Object[] name = new Object[1];
                                    buildLookupName(base, step, (byte) step, name);
                                    method = owner.getMethod((String) name[0], intType, intType, intType);
                                    resultCache.put(resultKey, method);
                                }
                                resultCode = ((Integer) ((Method) method).invoke(null, args)).intValue();
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break probe;
                            }
                            ((int[]) result[3])[0] = resultCode;
                            return result;
                        }
                        // A verified check sets counterA to counterB plus 9 modulo 128 and returns
                        // a result whose second slot is code ^ 0xa, with flag 16: for code 6 that
                        // slot holds 12.
                        int current = DecodeException.counterB;
                        DecodeException.counterA = ((current ^ 9) + ((current & 9) << 1)) % 128;
                        Object[] result = new Object[4];
                        int[] first = (int[]) (result[0] = new int[1]);
                        int[] second = (int[]) (result[1] = new int[1]);
                        result[3] = new int[1];
                        first[0] = code;
                        second[0] = code ^ 0xa;
                        result[2] = null;
                        int checksum = (~(0xf75906ed | code) | 0xdd3cd19) * 519
                                + ((~(inverted | 0xf77d36ef) | ~(0xffdbcffd | code)) * -519
                                + ((~(inverted | 0xf22c32e6) | 0xf75906ed) * 519 - 2025128996));
                        int resultCode;
                        try {
                            Object[] args = new Object[3];
                            args[2] = checksum;
                            args[1] = flagSet;
                            args[0] = extra;
                            Map resultCache = d_2.u;
                            Object method = resultCache.get(resultKey);
                            if (method == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class owner = (Class) d_2.b((char) (1
                                        - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                        Color.rgb(0, 0, 0) + 16779059, TextUtils.indexOf("", '0', 0) + 21);
                                byte base = (byte) lookup[2];
                                byte step = (byte) (base + 1);
                                Object[] name = new Object[1];
                                buildLookupName(base, step, (byte) step, name);
                                method = owner.getMethod((String) name[0], intType, intType, intType);
                                resultCache.put(resultKey, method);
                            }
                            resultCode = ((Integer) ((Method) method).invoke(null, args)).intValue();
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break probe;
                        }
                        ((int[]) result[3])[0] = resultCode;
                        return result;
                    }
                    // Reached only from the bit-set branch: counterA becomes counterB plus 77
                    // modulo 128, and outcome is returned.
                    int current = DecodeException.counterB;
                    DecodeException.counterA = (((current | 0x4d) << 1) - (current ^ 0x4d)) % 128;
                    return outcome;
                }
                // Null-context result: both slots hold code, and the call gets flag 0.
                Object[] result = new Object[4];
                int[] first = (int[]) (result[0] = new int[1]);
                int[] second = (int[]) (result[1] = new int[1]);
                result[3] = new int[1];
                first[0] = code;
                second[0] = code;
                result[2] = null;
                int inverted = ~code;
                int checksum = (~(code | 0x1bfffe99) | (~(0xefbdebef | inverted) | ~(0xff57557f | code))) * 920
                        + ((~(0xef15416f | inverted) | 0x10421410) * 920
                        + ((~(0xefbdebef | code) | ~(0x1bfffe99 | inverted)) * 920 + 1813175926));
                int resultCode;
                try {
                    Object[] args = new Object[3];
                    args[2] = checksum;
                    args[1] = flagClear;
                    args[0] = extra;
                    Map cache = d_2.u;
                    Object method = cache.get(resultKey);
                    if (method == null) {
                        char classKey = (char) TextUtils.getCapsMode("", 0, 0);
                        int classIndex = (android.os.Process.myPid() >> 22) + 1843;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class owner = (Class) d_2.b(classKey, classIndex,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19);
                        byte nameBase = (byte) lookup[2];
                        byte nameStep = (byte) (nameBase + 1);
                        Object[] name = new Object[1];
                        buildLookupName(nameBase, nameStep, (byte) nameStep, name);
                        method = owner.getMethod((String) name[0], intType, intType, intType);
                        cache.put(resultKey, method);
                    }
                    resultCode = ((Integer) ((Method) method).invoke(null, args)).intValue();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break probe;
                }
                ((int[]) result[3])[0] = resultCode;
                int current = DecodeException.counterB;
                // (c & k) + (c | k) also equals c + k, so counterA becomes counterB plus 27 modulo
                // 128; if that sum is odd before the modulus, NullPointerException is thrown
                // instead of returning.
                int step = (current & 0x1b) + (current | 0x1b);
                DecodeException.counterA = step % 128;
                if (step % 2 != 0) {
                    throw new NullPointerException();
                }
                return result;
            }
            // Shared handler for every break probe: rethrow the invocation cause if there is one,
            // else the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown without a throws clause. The
     * method never returns, so callers write throw sneakyThrow(x) only to end the statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
