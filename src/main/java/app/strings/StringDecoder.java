/*
 * Turns encoded character data into strings, builds key-record objects chosen by type and key
 * size, and computes a four-slot result whose content depends on a reflective walk that starts
 * from a supplied Context. decodeString mixes characters in pairs over 16 rounds. decodeBlock adds
 * an offset to each character, passes it through a reflective transform, then optionally rotates
 * and reverses the text. Both decoders look up their helper methods once and keep them in the
 * shared map d_2.u under fixed Integer keys. resolveIntArray takes its class, method and field
 * names from decodeString, decodeBlock or decodeName, and returns a default result whenever a step
 * of its walk fails. The public static counters stateSeed, stateIndex, switchResult and
 * switchIndex are rewritten by the decoders and by createRecord without any lock.
 */
package app.strings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import bits.BitMath;

import com.assaabloy.mobilekeys.api.internal.d_2;
import com.codec.cursor.CharCursor;
import com.codec.cursor.ShiftCursor;
import com.crypto.keys.cipher.AsymmetricKey;
import com.crypto.keys.cipher.CategoryFilterState;
import com.a.b.cipher.CipherBase;
import com.crypto.keys.cipher.ComponentIterator;
import com.crypto.keys.cipher.ComponentKey;
import com.a.b.cipher.ComponentKeyPair;
import com.crypto.keys.cipher.HeaderDecoder;
import com.a.b.cipher.ParamBuffer;
import com.crypto.keys.cipher.ValidationWrapper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * All members are static, so the fields below are process-wide state shared by every caller and
 * thread.
 */
public class StringDecoder {
    /**
     * Starts at 1. decodeString reassigns it as (stateIndex + 1) % 128 on entry. Its parity then
     * decides which branch the pair loop takes in decodeString and whether decodeBlock proceeds at
     * all.
     */
    public static int stateSeed = 1;
    /**
     * Stays null until the static block runs. decodeName picks its output byte by testing this
     * field for null, so it must be initialized before any name is decoded.
     */
    public static byte[] emptyBytesA = null;
    /**
     * Tested for null when decodeString builds the one-character name of its round method, so the
     * static initializer must set it before the first decode.
     */
    public static byte[] emptyBytesB = null;
    /**
     * Kept in the range 0 to 127 because every assignment reduces modulo 128. decodeString derives
     * stateSeed from it, so a value left here by one call feeds the next.
     */
    public static int stateIndex = 0;
    /**
     * Written modulo 128 by createRecord. It is never read there to choose a branch, but it is
     * public and shared.
     */
    public static int switchResult = 1;
    /**
     * Read by createRecord as the starting seed. For key types 9 to 15, its parity changes which
     * extra key size is accepted, so the same arguments can pass or fail depending on earlier
     * calls.
     */
    public static int switchIndex = 0;

    /**
     * These four character constants are mixed into the decodeString rounds: C and D in the first
     * half-round, A and B in the second.
     */
    public final static char keyCharA = '\uf033';
    public final static char keyCharB = '\u073c';
    public final static char keyCharC = '\u3055';
    public final static char keyCharD = '\ub405';
    /**
     * Passed as the second argument of decodeBlock's per-character method. decodeBlock has a
     * parameter with the same name, so it must be reached there as StringDecoder.keyInt.
     */
    public final static int keyInt = -1860099600;

    static {
        // Runs at class initialization before any static method can be called, so both byte arrays
        // are non-null afterwards unless other code reassigns these public fields.
        initBytesB();
        initBytesA();
    }

    public static void initBytesA() {
        emptyBytesA = new byte[0];
    }

    public static void initBytesB() {
        emptyBytesB = new byte[0];
    }

    /**
     * Stores a one-character string in outputs[0], so outputs must have at least one slot. It uses
     * the String(byte[], int hibyte) constructor with high byte 0, so the character code equals
     * the chosen byte. The byte is 101 when emptyBytesA is set and 3 when it is null.
     */
    public static void decodeName(Object[] outputs) {
        outputs[0] = new String(emptyBytesA == null ? new byte[]{3} : new byte[]{101}, 0);
    }

    /**
     * Decodes encodedString and stores the first length characters in outputs[0]. Any exception,
     * including one thrown inside a reflectively called helper, reaches the caller unwrapped
     * through sneakyThrow.
     */
    public static void decodeString(String encodedString, int length, Object[] outputs) {
        try {
            // Boxed keys into the shared cache d_2.u. The same key must always map to a method
            // with the same signature, because entries are reused without checking.
            Integer advanceKey = 1679226610;
            Integer roundKey = 1531987314;
            // These two updates chain the counters: on a first call, stateIndex 0 gives stateSeed
            // 1, and stateIndex then becomes (1 + 97) % 128 = 98.
            StringDecoder.stateSeed = (StringDecoder.stateIndex + 1) % 128;
            char[] encodedChars = encodedString.toCharArray();
            StringDecoder.stateIndex = (StringDecoder.stateSeed + 97) % 128;
            final CharCursor mutableInt = new CharCursor();
            // The output has the same length as the input. Each pass writes indexes position and
            // position + 1, so position + 1 must stay inside the array or an
            // ArrayIndexOutOfBoundsException ends the call.
            char[] decodedChars = new char[encodedChars.length];
            mutableInt.position = 0;
            // Holds the pair being mixed: index 0 is the left half and index 1 the right half.
            // Each round overwrites both halves in place.
            final char[] decodeBuffer = new char[2];
            while (mutableInt.position < encodedChars.length) {
                int position = mutableInt.position;
                // The parity of step chooses how the pair is loaded and the first round number.
                // With stateSeed 1, step is 58, which is even, so the characters at position and
                // position + 1 are loaded and all 16 rounds run.
                int step = StringDecoder.stateSeed + 57;
                StringDecoder.stateIndex = step % 128;
                // Reset for every pair and lowered by 40503 after each round. After 16 rounds it
                // reaches 58224 - 16 * 40503 = -589824, well inside int range, so no overflow
                // occurs.
                int sum = 58224;
                int round;
                if (step % 2 != 0) {
                    decodeBuffer[1] = encodedChars[position];
                    decodeBuffer[1] = encodedChars[position >> 1];
                    round = 1;
                } else {
                    decodeBuffer[0] = encodedChars[position];
                    decodeBuffer[1] = encodedChars[position + 1];
                    round = 0;
                }
                // Each round has two half-rounds: the right half is recomputed from the left, then
                // the left half from the new right. The order matters because the second
                // half-round reads decodeBuffer[1] as updated by the first.
                for (; round < 16; round++) {
                    StringDecoder.stateIndex = (StringDecoder.stateSeed + 39) % 128;
                    char right = decodeBuffer[1];
                    char left = decodeBuffer[0];
                    // In Java, + binds tighter than ^, so this evaluates as (left + sum) XOR
                    // ((left << 4) + constant). The constant is the low 16 bits of keyCharC XOR
                    // the long literal, because of the casts to int and then char.
                    int mixedLeft = left + sum ^ (left << 4) + (char) (int) (keyCharC ^ 0x4e3f407314d47848L);
                    // left is a char, so it is never negative, and >>> here acts the same as >>
                    // would.
                    int shiftedLeft = left >>> 5;
                    // Arguments are passed in the order the four-int method declares: current
                    // right half, mixed left term, shifted left term, then keyCharD widened to
                    // int.
                    Object[] roundArgs = new Object[4];
                    roundArgs[3] = (int) keyCharD;
                    roundArgs[2] = shiftedLeft;
                    roundArgs[1] = mixedLeft;
                    roundArgs[0] = (int) right;
                    Map cache = d_2.u;
                    Object roundMethod = cache.get(roundKey);
                    byte[] marker = emptyBytesB;
                    Class<Integer> intType = int.class;
                    // The round function is resolved once and cached under its key
                    if (roundMethod == null) {
                        // The arguments to d_2.b are built from platform calls combined with
                        // constants. The returned object is cast to Class, and a wrong type fails
                        // with ClassCastException, which is rethrown at the end of this method.
                        Class resolved = (Class) d_2.b((char) (-1 - TextUtils.lastIndexOf("", '0')),
                                (ViewConfiguration.getTouchSlop() >> 8) + 1397, 19 - Color.blue(0));
                        byte nameByte = (byte) (marker == null ? 106 : 107);
                        byte[] nameBytes = {nameByte};
                        // getMethod finds only public methods, so the resolved class must expose a
                        // public method with this one-character name taking four int parameters.
                        roundMethod = resolved.getMethod(new String(nameBytes, 0), intType, intType, intType, intType);
                        cache.put(roundKey, roundMethod);
                    }
                    // A null receiver works only for a static method. The result is cast to
                    // Character and unboxed, so a method returning anything else throws
                    // ClassCastException.
                    char updatedRight = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                    decodeBuffer[1] = updatedRight;
                    char currentLeft = decodeBuffer[0];
                    // Mirrors the first half-round with the new right half and keyCharA. Again +
                    // binds before ^, giving (updatedRight + sum) XOR ((updatedRight << 4) +
                    // constant).
                    int mixedRight = updatedRight + sum ^ (updatedRight << 4) + (char) (int) (keyCharA ^ 0x4e3f407314d47848L);
                    int shiftedRight = updatedRight >>> 5;
                    Object[] secondArgs = new Object[4];
                    secondArgs[3] = (int) keyCharB;
                    secondArgs[2] = shiftedRight;
                    secondArgs[1] = mixedRight;
                    secondArgs[0] = (int) currentLeft;
                    Object secondMethod = cache.get(roundKey);
                    if (secondMethod == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char classSeed = (char) (1
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        int classOffset = 1397 - (android.os.Process.myTid() >> 22);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class resolved = (Class) d_2.b(classSeed, classOffset,
                                18 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte nameByte = (byte) (marker == null ? 106 : 107);
                        byte[] nameBytes = {nameByte};
                        secondMethod = resolved.getMethod(new String(nameBytes, 0), intType, intType, intType, intType);
                        cache.put(roundKey, secondMethod);
                    }
                    // The new left half is written back immediately, so the next round starts from
                    // both updated halves.
                    char updatedLeft = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                    decodeBuffer[0] = updatedLeft;
                    sum -= 40503;
                }
                // The mixed pair goes back to the same two indexes it was read from, so the output
                // keeps the input's character order pair by pair.
                int target = mutableInt.position;
                decodedChars[target] = decodeBuffer[0];
                decodedChars[target + 1] = decodeBuffer[1];
                // The cursor is passed as both arguments. Nothing else in the loop body changes
                // mutableInt.position, so the loop ends only because this call moves the position
                // forward.
                Object[] advanceArgs = new Object[2];
                advanceArgs[1] = mutableInt;
                advanceArgs[0] = mutableInt;
                Map cache = d_2.u;
                Object advanceMethod = cache.get(advanceKey);
                if (advanceMethod == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    advanceMethod = ((Class) d_2.b((char) (1
                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            907 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            16 - KeyEvent.getDeadChar(0, 0))).getMethod("", Object.class, Object.class);
                    cache.put(advanceKey, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, advanceArgs);
            }
            // Only the first length characters are kept. A length that is negative or larger than
            // the decoded array throws StringIndexOutOfBoundsException, which is rethrown like any
            // other failure.
            outputs[0] = new String(decodedChars, 0, length);
            StringDecoder.stateIndex = (StringDecoder.stateSeed + 113) % 128;
        } catch (Throwable th) {
            // Method.invoke wraps exceptions thrown inside the called method in an
            // InvocationTargetException, whose cause is the real error. Rethrowing the cause shows
            // callers the original exception, while throwables with no cause are rethrown as they
            // are.
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * Builds n characters from encodedString. Each character gets the offset keyInt added and then
     * passes through a reflective transform. The text is then rotated left by shift when shift is
     * positive, and reversed when swap is true. The result goes to outputs[0].
     */
    public static void decodeBlock(int n, int keyInt, String encodedString, int shift, final boolean swap, Object[] outputs) {
        try {
            // Two cache keys: one for the per-character transform and one for the cursor-advance
            // method, which is shared by the main loop and the reversal loop.
            Integer charKey = -1321112134;
            Integer advanceKey = -1591734987;
            // The method proceeds only when stateSeed is odd. Because 128 is even, reducing modulo
            // 128 keeps parity: stateSeed 1 gives 58, which continues, while stateSeed 2 gives 59
            // and throws ArithmeticException. The catch block rethrows that exception unchanged.
            stateIndex = (stateSeed + 57) % 128;
            if (stateIndex % 2 != 0) {
                throw new ArithmeticException();
            }
            char[] encodedChars = encodedString.toCharArray();
            final ShiftCursor mutableInt = new ShiftCursor();
            // The output length comes from n, not from the input. encodedString must therefore
            // have at least n characters, or reading encodedChars[position] fails.
            char[] decodedChars = new char[n];
            mutableInt.position = 0;
            stateIndex = (stateSeed + 97) % 128;
            while (mutableInt.position < n) {
                int position = mutableInt.position;
                // The sum is computed in int and cast back to char, so only the low 16 bits
                // remain. For example, keyInt -70 with character code 65 gives -5, which becomes
                // 65531. The raw input character is also stored in mutableInt.current.
                char shifted = decodedChars[position] = (char) (keyInt + (mutableInt.current = encodedChars[position]));
                // The class qualifier is needed here because the parameter keyInt hides the static
                // field within this method.
                int mask = StringDecoder.keyInt;
                Object[] charArgs = new Object[2];
                charArgs[1] = mask;
                charArgs[0] = (int) shifted;
                Map cache = d_2.u;
                Object charMethod = cache.get(charKey);
                if (charMethod == null) {
                    char classSeed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    int classOffset = 990 - (ViewConfiguration.getTapTimeout() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    Class resolved = (Class) d_2.b(classSeed, classOffset,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16);
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    Method method = resolved.getMethod("", parameterTypes);
                    cache.put(charKey, method);
                    charMethod = method;
                }
                // The transform's result replaces the offset character written two steps earlier.
                // Only this value reaches the output.
                char decoded = (Character) ((Method) charMethod).invoke(null, charArgs);
                decodedChars[position] = decoded;
                Object[] advanceArgs = new Object[2];
                advanceArgs[1] = mutableInt;
                advanceArgs[0] = mutableInt;
                // The same advanceKey entry is reused by the reversal loop, so whichever loop runs
                // first resolves and caches it.
                Object advanceMethod = cache.get(advanceKey);
                if (advanceMethod == null) {
                    char classSeed = (char) (1202 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    advanceMethod = ((Class) d_2.b(classSeed,
                            293 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            47 - TextUtils.indexOf("", "", 0))).getMethod("", Object.class, Object.class);
                    cache.put(advanceKey, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, advanceArgs);
            }
            // Rotates left by shift. For n = 5 and "abcde" with shift 2, the first arraycopy puts
            // "ab" at indexes 3 to 4, the second puts "cde" at 0 to 2, and the result is "cdeab".
            if (shift > 0) {
                int offset;
                StringDecoder.stateIndex = (stateSeed + 107) % 128;
                mutableInt.shift = shift;
                char[] tempBuffer = new char[n];
                System.arraycopy(decodedChars, 0, tempBuffer, 0, n);
                // The temporary copy is needed because both copies write into decodedChars while
                // reading the original order. A shift greater than n makes n - shift negative, and
                // arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(tempBuffer, 0, decodedChars, n - mutableInt.shift, mutableInt.shift);
                offset = mutableInt.shift;
                System.arraycopy(tempBuffer, offset, decodedChars, 0, n - offset);
            }
            // Reversal runs after rotation, so with swap true the example above becomes "baedc".
            if (swap) {
                char[] reversedChars = new char[n];
                mutableInt.position = 0;
                while (mutableInt.position < n) {
                    int position = mutableInt.position;
                    // Mirrors each index: for n = 3, index 0 takes decodedChars[2], index 1 takes
                    // decodedChars[1], and index 2 takes decodedChars[0].
                    reversedChars[position] = decodedChars[(n - position) - 1];
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = mutableInt;
                    advanceArgs[0] = mutableInt;
                    Map cache = d_2.u;
                    Object advanceMethod = cache.get(advanceKey);
                    if (advanceMethod == null) {
                        char classSeed = (char) (1201 - ExpandableListView.getPackedPositionChild(0L));
                        float pointLength = PointF.length(0.0F, 0.0F);
                        advanceMethod = ((Class) d_2.b(classSeed,
                                292 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                ExpandableListView.getPackedPositionType(0L) + 47))
                                .getMethod("", Object.class, Object.class);
                        cache.put(advanceKey, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    StringDecoder.stateIndex = (stateSeed + 125) % 128;
                }
                // The early return keeps the unreversed text at the end of the method from
                // overwriting outputs[0].
                outputs[0] = new String(reversedChars);
                return;
            }
            outputs[0] = new String(decodedChars);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * Maps validType to a record class and checks keysize for the types that restrict it. A size
     * that fails the check calls BaseKeyGenerator.raise with code 1, and an unknown type calls it
     * with code 3. In the raising branches other than the default, the record is still constructed
     * if raise returns.
     */
    public static CipherBase createRecord(byte validType, short keysize) throws BaseKeyGenerator {
        int seed = switchIndex;
        // step is computed from the seed before the switch, and only the type 11 and types 13 to
        // 15 branches read it afterwards.
        int step = (seed + 85) % 128;
        switchResult = step;
        switch (validType) {
            case 1:
            case 2:
            case 3:
                // Types 1 to 3 accept exactly 64, 128 or 192 bits.
                if (!(keysize == 64 || keysize == 128 || keysize == 192)) {
                    BaseKeyGenerator.raise((short) 1);
                }
                return new CategoryFilterState(validType, keysize);
            case 4:
                // Types 4 and 5 build the same class, differing only in the boolean flag, and
                // perform no size check here.
                return new AsymmetricKey(keysize, false);
            case 5:
                return new AsymmetricKey(keysize, true);
            case 6:
                // Type 6 gets five fresh ParamBuffer(0) objects and has its type field set
                // explicitly to 6 after construction.
                ValidationWrapper aesKey = new ValidationWrapper(keysize, true);
                aesKey.firstParams = new ParamBuffer((byte) 0);
                aesKey.secondParams = new ParamBuffer((byte) 0);
                aesKey.thirdParams = new ParamBuffer((byte) 0);
                aesKey.fourthParams = new ParamBuffer((byte) 0);
                aesKey.fifthParams = new ParamBuffer((byte) 0);
                aesKey.type = 6;
                return aesKey;
            case 7:
                // Types 7 and 8 each receive a single fresh ParamBuffer(0), assigned after
                // construction.
                HeaderDecoder desKey = new HeaderDecoder((byte) 7, keysize);
                desKey.params = new ParamBuffer((byte) 0);
                return desKey;
            case 8:
                ComponentIterator hacKey = new ComponentIterator((byte) 8, keysize);
                hacKey.params = new ParamBuffer((byte) 0);
                return hacKey;
            case 9:
                // 113 and 131 pass directly. Otherwise 193 passes, and one more size depends on
                // the parity of seed. Example: with switchIndex 0, seed becomes 87, which is odd,
                // so 163 is also accepted.
                if (!(keysize == 113 || keysize == 131)) {
                    seed += 87;
                    switchResult = seed % 128;
                    if ((seed % 2 == 0 ? keysize != 21676 : keysize != 163) && keysize != 193) {
                        BaseKeyGenerator.raise((short) 1);
                    }
                }
                return new ComponentKey(validType, keysize);
            case 10:
                // 113 passes directly, and 163 and 193 always pass. The parity decides one more:
                // with switchIndex 0, seed becomes 75, which is odd, so 131 is accepted.
                if (keysize != 113) {
                    seed += 75;
                    switchResult = seed % 128;
                    if ((seed % 2 == 0 ? keysize != 10436 : keysize != 131) && keysize != 163 && keysize != 193) {
                        BaseKeyGenerator.raise((short) 1);
                    }
                }
                return new ComponentKeyPair(validType, keysize);
            case 11:
                // 112, 128 and 160 pass, and 256 passes as well. The parity of next decides one
                // more. With switchIndex 0, step goes 85 then 128, so next becomes 0, then 109,
                // which is odd, and 192 is accepted. switchIndex is rewritten on this path even
                // when no error is raised.
                if (!(keysize == 112 || keysize == 128)) {
                    step += 43;
                    int next = step % 128;
                    switchIndex = next;
                    if (keysize != 160) {
                        next += 109;
                        int result = switchResult = next % 128;
                        if ((next % 2 == 0 ? keysize != 29511 : keysize != 192) && keysize != 256) {
                            switchIndex = (result + 113) % 128;
                            BaseKeyGenerator.raise((short) 1);
                            switchIndex = (switchResult + 27) % 128;
                        }
                    }
                }
                return new ComponentKey(validType, keysize);
            case 12:
                // Type 12 accepts 112, 128, 160, 192 or 256.
                if (!(keysize == 112 || keysize == 128 || keysize == 160 || keysize == 192)) {
                    seed += 111;
                    switchResult = seed % 128;
                    if (keysize != 256) {
                        BaseKeyGenerator.raise((short) 1);
                    }
                }
                return new ComponentKeyPair(validType, keysize);
            case 13:
            case 14:
            case 15:
                // Types 13 to 15 accept 128 and 256. With switchIndex 0, step becomes 85 + 19 =
                // 104, which is even, so the first operand simply repeats the 128 test.
                if (keysize != 128) {
                    step += 19;
                    switchIndex = step % 128;
                    if ((step % 2 != 0 ? keysize != 25355 : keysize != 128) && keysize != 256) {
                        BaseKeyGenerator.raise((short) 1);
                    }
                }
                return new CategoryFilterState(validType, keysize);
            default:
                // Unknown types raise code 3. If raise returns, the method returns null, so
                // callers must handle a null record.
                BaseKeyGenerator.raise((short) 3);
                return null;
        }
    }

    /**
     * Returns four slots: an int[1] holding startPos, an int[1] holding startPos or startPos XOR
     * 1, null, and an int[1] from a reflective lookup called with (length, 0 or 16, seed). The XOR
     * 1 value and the argument 16 appear only when the reflective walk from context finds a
     * matching entry. Every other outcome gives startPos in both slots and 0 as the middle
     * argument.
     */
    public static Object[] resolveIntArray(Context context, int startPos, int length) {
        // One cache key serves all three lookup sites below, so the method is resolved at most
        // once unless the cache entry is removed.
        Integer lookupKey = -92680163;
        Integer zeroArgument = 0;
        Class<Integer> intType = int.class;
        // A null context skips the reflective walk entirely and builds the default-shaped result
        // with its own seed.
        if (context == null) {
            Object[] result = new Object[4];
            int[] firstSlot = (int[]) (result[0] = new int[1]);
            int[] secondSlot = (int[]) (result[1] = new int[1]);
            result[3] = new int[1];
            firstSlot[0] = startPos;
            secondSlot[0] = startPos;
            result[2] = null;
            // ~(startPos | mask) equals ~startPos & ~mask, so it keeps only the inverted bits of
            // startPos where the mask is 0. For startPos 0 it gives 0x068F96EF.
            int clearedStart = ~(startPos | 0xf9706910);
            int lookupSeed = BitMath.combine(clearedStart | 0x4039409, 220, (0xf4439509 | clearedStart) * -220 + 679740210, 1403628756);
            int value;
            try {
                Object[] lookupArgs = new Object[3];
                lookupArgs[2] = lookupSeed;
                lookupArgs[1] = zeroArgument;
                lookupArgs[0] = length;
                Map cache = d_2.u;
                Object lookup = cache.get(lookupKey);
                if (lookup == null) {
                    Class resolved = (Class) d_2.b((char) ExpandableListView.getPackedPositionType(0L),
                            ExpandableListView.getPackedPositionType(0L) + 1843,
                            View.MeasureSpec.getSize(0) + 20);
                    Object[] nameHolder = new Object[1];
                    decodeName(nameHolder);
                    lookup = resolved.getMethod((String) nameHolder[0], intType, intType, intType);
                    cache.put(lookupKey, lookup);
                }
                // The lookup is called statically with (length, 0, seed) and must return an
                // Integer, which fills slot 3.
                value = ((Integer) ((Method) lookup).invoke(null, lookupArgs)).intValue();
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw sneakyThrow(th);
                }
                throw sneakyThrow(cause);
            }
            ((int[]) result[3])[0] = value;
            return result;
        }
        // Any failure while matching falls through to the default result below
        verification: {
            Object[] expected;
            String firstArgument;
            try {
                // Several arguments in this method use additive identities: ((a | b) << 1) - (a ^
                // b), (a & b) + (a | b) and (a ^ b) + ((a & b) << 1) all equal a + b. For a = 3
                // and b = 5, the first gives (7 << 1) - 6 = 8.
                int bitsPerPixel = -ImageFormat.getBitsPerPixel(0);
                Object[] classHolder = new Object[1];
                decodeString("", ((bitsPerPixel | 0x25) << 1) - (bitsPerPixel ^ 0x25), classHolder);
                // The array is created with the decoded class as its component type, so only
                // instances of that class can be stored at indexes 0 and 1. Any other type throws
                // ArrayStoreException and leads to the default result.
                expected = (Object[]) Array.newInstance(Class.forName((String) classHolder[0]), 2);
                int pixelOffset = -ImageFormat.getBitsPerPixel(0);
                Object[] argumentHolder = new Object[1];
                decodeString("", (pixelOffset & 0x1e) + (pixelOffset | 0x1e), argumentHolder);
                firstArgument = (String) argumentHolder[0];
            } catch (Throwable ignored) {
                break verification;
            }
            int notStart;
            int notStartMix;
            int invertedStart;
            Object firstExpected;
            try {
                Object[] firstArguments = {firstArgument};
                int size = View.MeasureSpec.getSize(0);
                int notSize = ~size;
                // The identity a - ~x - 1 = a + x also appears, because ~x equals -x - 1. For
                // example, 5 - ~3 - 1 = 5 + 4 - 1 = 8.
                int sizeTerm = size * -209 - 7942 - ~(~(notSize ^ 0xffffffd9 | notSize & ~0x26) * 210) - 1;
                notStart = ~startPos;
                notStartMix = notStart ^ 0xffffffd9 | notStart & ~0x26;
                int notSizeAgain = ~size;
                int startTerm = (~notStartMix | ~(notSizeAgain ^ startPos | notSizeAgain & startPos)) * 210;
                int partial = ((sizeTerm | startTerm) << 1) - (startTerm ^ sizeTerm);
                invertedStart = ~startPos;
                int combined = notSizeAgain | invertedStart;
                int sizeMix = size ^ 0xffffffd9 | size & ~0x26;
                int correction = -(-((~(combined & 0x26 | combined ^ 0x26) | ~(sizeMix & startPos | sizeMix ^ startPos)) * 210));
                Object[] classHolder = new Object[1];
                decodeString("", (partial ^ correction) + ((partial & correction) << 1), classHolder);
                // The first expected object is built through the decoded class's one-String
                // constructor, called with the string decoded just above.
                firstExpected = Class.forName((String) classHolder[0]).getDeclaredConstructor(String.class).newInstance(firstArguments);
            } catch (Throwable ignored) {
                break verification;
            }
            String secondArgument;
            try {
                // Filling the array is placed in the next stage's try, so a failing store also
                // ends in the default result.
                expected[0] = firstExpected;
                int indexOf = TextUtils.indexOf("", "", 0);
                int notIndex = ~indexOf;
                int lowMask = ~(notIndex ^ 0xffffffe0 | notIndex & ~0x1f | startPos);
                int indexBits = indexOf ^ 0x1f | indexOf & 0x1f;
                int clearedBits = ~(indexBits ^ startPos | indexBits & startPos);
                int lengthBase = indexOf * 70 - 2108 - ~((lowMask ^ clearedBits | lowMask & clearedBits) * 69) - 1;
                int notLow = ~(notIndex & 0x1f | notIndex ^ 0x1f);
                int notIndexAgain = ~indexOf;
                int notBoth = ~(notIndexAgain & startPos | notIndexAgain ^ startPos);
                int joined = notLow & notBoth | notLow ^ notBoth;
                int startLow = ~(startPos ^ 0x1f | startPos & 0x1f);
                int lengthCorrection = (joined & startLow | joined ^ startLow) * -69;
                int lengthSum = (lengthBase ^ lengthCorrection) + ((lengthBase & lengthCorrection) << 1);
                int lengthTail = ~(indexOf ^ 0xffffffe0 | indexOf & ~0x1f) * 69;
                int blockLength = (lengthSum & lengthTail) + (lengthTail | lengthSum);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int groupSign = -(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int notGroup = ~groupSign;
                int startKey = startPos ^ 0xbb | startPos & 0xbb;
                int notStartKey = ~startKey;
                int notGroupKey = ~(groupSign ^ 0xbb | groupSign & 0xbb);
                int notStartKeyAgain = ~startKey;
                int notGroupAgain = ~groupSign;
                int groupKeyMask = ~(notGroupAgain & 0xbb | notGroupAgain ^ 0xbb);
                int groupKeyClear = ~(groupSign & ~0xbb | groupSign ^ 0xffffff44);
                int blockKey = (notGroup ^ notStartKey | notGroup & notStartKey) * -220 + (groupSign * -109 + 20757)
                        - ~((notGroupKey & notStartKeyAgain | notGroupKey ^ notStartKeyAgain) * 220) - 1
                        - ~((groupKeyClear & groupKeyMask | groupKeyMask ^ groupKeyClear) * 110) - 1;
                int deadChar = -KeyEvent.getDeadChar(0, 0);
                int shiftBase = deadChar * -830 + 18304;
                int shiftMask = ~(invertedStart ^ 0xffffffe9 | invertedStart & ~0x16);
                int deadBits = deadChar ^ 0x16 | deadChar & 0x16;
                int notDeadBits = ~(deadBits & startPos | deadBits ^ startPos);
                int shiftTerm = -(-((shiftMask & notDeadBits | shiftMask ^ notDeadBits) * -831));
                int shiftSum = (shiftBase ^ shiftTerm) + ((shiftBase & shiftTerm) << 1);
                int deadMix = deadChar ^ 0xffffffe9 | deadChar & ~0x16;
                int shiftExtra = -(-(~(deadMix & startPos | deadMix ^ startPos) * -1662));
                int notDead = ~deadChar;
                int notDeadStart = ~(notDead & invertedStart | notDead ^ invertedStart);
                int deadStartClear = ~(deadChar & startPos | deadChar ^ startPos);
                int deadJoined = deadStartClear & notDeadStart | notDeadStart ^ deadStartClear;
                int startShiftMask = ~(startPos ^ 0x16 | startPos & 0x16);
                Object[] argumentHolder = new Object[1];
                // The length, offset and rotation are all computed from startPos and platform
                // values. A wrong startPos therefore changes the decoded text, and usually the
                // class lookup or the constructor call fails.
                decodeBlock(blockLength, blockKey,
                        "",
                        (deadJoined & startShiftMask | deadJoined ^ startShiftMask) * 831 + ((shiftSum ^ shiftExtra) + ((shiftExtra & shiftSum) << 1)), true, argumentHolder);
                secondArgument = (String) argumentHolder[0];
            } catch (Throwable ignored) {
                break verification;
            }
            Object secondExpected;
            try {
                Object[] secondArguments = {secondArgument};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int cpuSign = -(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int cpuProduct = cpuSign * 758;
                int cpuBase = ((cpuProduct | 0xffff8cd4) << 1) - (cpuProduct ^ 0xffff8cd4) - ~((cpuSign ^ notStart | cpuSign & notStart) * -757) - 1;
                int cpuTerm = ~(cpuSign ^ 0xffffffd8 | cpuSign & ~0x27 | startPos) * 1514;
                int cpuSum = ((cpuBase | cpuTerm) << 1) - (cpuTerm ^ cpuBase);
                int notCpu = ~cpuSign;
                int cpuClear = ~(notCpu & ~0x27 | notCpu ^ 0xffffffd8);
                int startClear = ~(notStart ^ 0xffffffd8 | notStart & ~0x27);
                int cpuJoined = cpuClear ^ startClear | cpuClear & startClear;
                int cpuBits = cpuSign & 0x27 | cpuSign ^ 0x27;
                int cpuStartClear = ~(cpuBits & startPos | cpuBits ^ startPos);
                int cpuExtra = (cpuStartClear & cpuJoined | cpuJoined ^ cpuStartClear) * 757;
                Object[] classHolder = new Object[1];
                decodeString("", ((cpuSum | cpuExtra) << 1) - (cpuSum ^ cpuExtra), classHolder);
                secondExpected = Class.forName((String) classHolder[0]).getDeclaredConstructor(String.class).newInstance(secondArguments);
            } catch (Throwable ignored) {
                break verification;
            }
            Object service;
            try {
                // Slot 1 is filled here. After this point both expected candidates exist for the
                // comparison loop.
                expected[1] = secondExpected;
                int searchIndex = -(-TextUtils.indexOf("", '0', 0));
                int classLength = (searchIndex & 0x18) + (searchIndex | 0x18);
                int packedType = -ExpandableListView.getPackedPositionType(0L);
                int typeProduct = packedType * -1975;
                int typeBase = ((0x3103f | typeProduct) << 1) - (typeProduct ^ 0x3103f);
                int notType = ~packedType;
                int typeMask = ~(notType ^ 0xcb | notType & 0xcb);
                int typeStartTerm = (typeMask & startPos | startPos ^ typeMask) * 988;
                int typeSum = (typeBase & typeStartTerm) + (typeBase | typeStartTerm);
                int typeClear = ~(packedType ^ 0xffffff34 | packedType & ~0xcb);
                int typeStartClear = ~(packedType & invertedStart | invertedStart ^ packedType);
                int typeCorrection = (typeStartClear & typeClear | typeClear ^ typeStartClear) * -1976;
                int typeTotal = ((typeSum | typeCorrection) << 1) - (typeCorrection ^ typeSum);
                int typeMaskAgain = ~(notType ^ 0xcb | notType & 0xcb);
                int startTypeClear = ~(startPos | 0xffffff34);
                int typeExtra = (typeMaskAgain & startTypeClear | typeMaskAgain ^ startTypeClear | ~(invertedStart | 0xcb)) * 988;
                int threadPriority = android.os.Process.getThreadPriority(0);
                Object[] classHolder = new Object[1];
                // The class-name length is 0x18 plus the indexOf result, summed with the (a & b) +
                // (a | b) identity.
                decodeBlock(classLength, ((typeTotal | typeExtra) << 1) - (typeExtra ^ typeTotal),
                        "",
                        (((threadPriority | 0x14) << 1) - (threadPriority ^ 0x14) >> 6) + 6, true, classHolder);
                Class<?> serviceOwner = Class.forName((String) classHolder[0]);
                int capsMode = -(-TextUtils.getCapsMode("", 0, 0));
                Object[] methodHolder = new Object[1];
                decodeString("", ((capsMode | 0x11) << 1) - (capsMode ^ 0x11), methodHolder);
                // A no-argument method named by decodeString is called on the context. The result
                // becomes the receiver of the lookup call in a later stage.
                service = serviceOwner.getMethod((String) methodHolder[0], (Class<?>[]) null).invoke(context, (Object[]) null);
            } catch (Throwable ignored) {
                break verification;
            }
            int invertedStartMix;
            Object contextValue;
            try {
                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                int notOffset = ~offsetAfter;
                int startMask = ~(startPos ^ 0xffffffe8 | startPos & ~0x17);
                int offsetStart = notStart | offsetAfter;
                int offsetMask = ~(offsetStart ^ 0x17 | offsetStart & 0x17);
                invertedStartMix = invertedStart ^ 0xffffffe8 | invertedStart & ~0x17;
                int offsetClear = ~(invertedStartMix ^ offsetAfter | invertedStartMix & offsetAfter);
                int offsetBits = offsetAfter ^ 0x17 | offsetAfter & 0x17;
                int offsetStartClear = ~(offsetBits ^ startPos | offsetBits & startPos);
                int nameLength = (startMask ^ offsetMask | startMask & offsetMask) * 318
                        + ((~(notOffset & startPos | notOffset ^ startPos) | 0xffffffe8) * -318 + (offsetAfter * 319 - 7291))
                        - ~((offsetClear ^ offsetStartClear | offsetStartClear & offsetClear) * 318) - 1;
                int emptyIndex = -TextUtils.indexOf("", "", 0, 0);
                int scrollDelay = -(ViewConfiguration.getScrollDefaultDelay() >> 16);
                int scrollMask = ~(notStart ^ 6 | notStart & 6);
                int scrollBase = (scrollDelay ^ scrollMask | scrollMask & scrollDelay) * -1042 + (scrollDelay * 522 - 3120);
                int startTerm = (startPos | 6) * 521;
                int notScroll = ~scrollDelay;
                int scrollClear = ~(notScroll & ~6 | notScroll ^ 0xfffffff9);
                int scrollStart = ~(~scrollDelay | startPos);
                int scrollJoined = scrollClear ^ scrollStart | scrollClear & scrollStart;
                int scrollBits = scrollDelay & notStart | notStart ^ scrollDelay;
                int scrollBitsClear = ~(scrollBits & 6 | scrollBits ^ 6);
                Object[] classHolder = new Object[1];
                decodeBlock(nameLength, ((emptyIndex | 0xcb) << 1) - (emptyIndex ^ 0xcb),
                        "",
                        (scrollBitsClear & scrollJoined | scrollJoined ^ scrollBitsClear) * 521 + ((scrollBase ^ startTerm) + ((scrollBase & startTerm) << 1)), true, classHolder);
                Class<?> valueOwner = Class.forName((String) classHolder[0]);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int degreeSign = convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                int degreeBase = degreeSign * -159 - 2226;
                int notDegree = ~degreeSign;
                int degreeTerm = -(-((notDegree ^ 0xe | notDegree & 0xe) * 160));
                int degreeSum = (degreeBase & degreeTerm) + (degreeBase | degreeTerm);
                int degreeStartClear = ~(notStart ^ degreeSign | notStart & degreeSign);
                int degreeClear = ~(degreeSign ^ 0xe | degreeSign & 0xe);
                int degreeCorrection = -(-((degreeStartClear ^ degreeClear | degreeStartClear & degreeClear) * -160));
                int invertedMask = ~(invertedStart ^ 0xfffffff1 | invertedStart & ~0xe);
                Object[] methodHolder = new Object[1];
                decodeString("",
                        (degreeSum & degreeCorrection) + (degreeSum | degreeCorrection) - ~((degreeSign ^ invertedMask | invertedMask & degreeSign) * 160) - 1, methodHolder);
                // Another no-argument method is called on the context. Its result is passed as the
                // first lookup argument below.
                contextValue = valueOwner.getMethod((String) methodHolder[0], (Class<?>[]) null).invoke(context, (Object[]) null);
            } catch (Throwable ignored) {
                break verification;
            }
            Object lookupResult;
            try {
                Object[] lookupArgs = new Object[2];
                // The lookup takes a String and an int. contextValue must be a String here or
                // invoke throws IllegalArgumentException, which leads to the default result.
                lookupArgs[1] = 64;
                lookupArgs[0] = contextValue;
                int gravity = -Gravity.getAbsoluteGravity(0, 0);
                int gravityMask = ~(notStart ^ 0xffffffde | notStart & ~0x21);
                int gravityBits = gravity | 0x21;
                int gravityStartClear = ~(gravityBits & startPos | gravityBits ^ startPos);
                int notGravity = ~gravity;
                int gravityJoined = ~(gravity & startPos | gravity ^ startPos) | ~(notGravity & notStart | notGravity ^ notStart);
                int startGravityMask = ~(startPos ^ 0x21 | startPos & 0x21);
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                int beforeProduct = offsetBefore * -381;
                int beforeBase = (0x9600 & beforeProduct) + (beforeProduct | 0x9600);
                int beforeTerm = -(-(~offsetBefore * -191));
                int startBeforeMask = ~(startPos ^ 0xc8 | startPos & 0xc8);
                int notBefore = ~offsetBefore;
                int beforeClear = ~(notBefore & 0xc8 | notBefore ^ 0xc8);
                int invertedBeforeMask = ~(invertedStart ^ 0xc8 | invertedStart & 0xc8);
                int touchSlop = ViewConfiguration.getTouchSlop() >> 8;
                Object[] classHolder = new Object[1];
                decodeBlock((gravityJoined & startGravityMask | gravityJoined ^ startGravityMask) * 831 + (gravity * -830 + 27456 - ~((gravityMask & gravityStartClear | gravityMask ^ gravityStartClear) * -831) - 1
                        - ~(~(gravity ^ 0xffffffde | gravity & ~0x21 | startPos) * -1662) - 1),
                        (beforeBase & beforeTerm) + (beforeTerm | beforeBase) - ~((startBeforeMask & offsetBefore | offsetBefore ^ startBeforeMask) * 191) - 1
                        - ~((beforeClear & invertedBeforeMask | beforeClear ^ invertedBeforeMask) * 191) - 1,
                        "",
                        (touchSlop ^ 0x20) + ((touchSlop & 0x20) << 1), false, classHolder);
                Class<?> lookupOwner = Class.forName((String) classHolder[0]);
                int packedGroup = -ExpandableListView.getPackedPositionGroup(0L);
                Object[] methodHolder = new Object[1];
                decodeString("",
                        (~(packedGroup & ~0xe | packedGroup ^ 0xfffffff1) | ~(notStart ^ 0xfffffff1 | notStart & ~0xe)) * -964
                        + ((~(startPos ^ 0xfffffff1 | startPos & ~0xe) | ~packedGroup) * -964 + (packedGroup * -963 + 12546)), methodHolder);
                // The lookup is invoked on service, not statically, so the service from the
                // earlier stage must be an instance of lookupOwner.
                lookupResult = lookupOwner.getMethod((String) methodHolder[0], String.class, intType).invoke(service, lookupArgs);
            } catch (Throwable ignored) {
                break verification;
            }
            int entryIndex;
            Object[] entries;
            int entryCount;
            try {
                int nameLength = 29 - ~-KeyEvent.getDeadChar(0, 0);
                int nameKey = Color.green(0) + 199;
                int nameShift = (android.os.Process.myTid() >> 22) + 21;
                Object[] classHolder = new Object[1];
                decodeBlock(nameLength, nameKey,
                        "",
                        nameShift, false, classHolder);
                Class<?> resultOwner = Class.forName((String) classHolder[0]);
                float complexToFloat = TypedValue.complexToFloat(0);
                int floatSign = -(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int floatProduct = floatSign * -1939;
                int floatClear = ~(floatSign | 0xfffffff5);
                int invertedClear = ~(invertedStart | 0xa);
                int floatBase = (floatProduct ^ 0x25ee) + ((floatProduct & 0x25ee) << 1) - ~((floatClear ^ invertedClear | floatClear & invertedClear) * -970) - 1;
                int notFloat = ~floatSign;
                int floatTerm = -(-(~(notFloat ^ 0xa | notFloat & 0xa) * 1940));
                int floatSum = (floatBase & floatTerm) + (floatTerm | floatBase);
                int floatExtra = (~(notFloat & ~0xa | notFloat ^ 0xfffffff5) | ~(notStart ^ 0xa | notStart & 0xa)) * 970;
                Object[] fieldHolder = new Object[1];
                decodeString("", (floatSum & floatExtra) + (floatExtra | floatSum),
                        fieldHolder);
                // Reads a public field of the lookup result and casts it to Object[]. A null field
                // value fails at entries.length on the next line and also leads to the default
                // result.
                entries = (Object[]) resultOwner.getField((String) fieldHolder[0]).get(lookupResult);
                entryCount = entries.length;
                entryIndex = 0;
            } catch (Throwable ignored) {
                break verification;
            }
            // (i ^ 1) + ((i & 1) << 1) is another form of i + 1. For i = 1 it gives 0 + 2 = 2, and
            // for i = 2 it gives 3 + 0 = 3.
            for (; entryIndex < entryCount; entryIndex = (entryIndex ^ 1) + ((entryIndex & 1) << 1)) {
                Object entry;
                String factoryArgument;
                try {
                    // Entries are visited in array order. A failure on any single entry abandons
                    // the whole walk instead of moving on to the next entry.
                    entry = entries[entryIndex];
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int cpuSign = -(-(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    Object[] argumentHolder = new Object[1];
                    decodeString("", (cpuSign ^ 4) + ((cpuSign & 4) << 1), argumentHolder);
                    factoryArgument = (String) argumentHolder[0];
                } catch (Throwable ignored) {
                    break verification;
                }
                Object factory;
                try {
                    Object[] factoryArguments = {factoryArgument};
                    int gidForName = android.os.Process.getGidForName("");
                    int gidBase = gidForName * -129 + 4978;
                    int gidTerm = ~(notStartMix | gidForName) * 130;
                    int gidSum = (gidBase & gidTerm) + (gidTerm | gidBase);
                    int gidCorrection = ~(gidForName ^ 0xffffffd9 | gidForName & ~0x26) * -260;
                    int gidClear = ~(~gidForName | 0x26);
                    int gidBits = gidForName | 0xffffffd9;
                    int gidStartClear = ~(gidBits ^ startPos | gidBits & startPos);
                    Object[] classHolder = new Object[1];
                    decodeString("",
                            (gidClear ^ gidStartClear | gidClear & gidStartClear) * 130 + ((gidSum ^ gidCorrection) + ((gidSum & gidCorrection) << 1)), classHolder);
                    Class<?> factoryOwner = Class.forName((String) classHolder[0]);
                    int threadPriority = android.os.Process.getThreadPriority(0);
                    int priorityBase = threadPriority * -712 + 14280;
                    int notPriority = ~threadPriority;
                    int priorityJoined = ~(invertedStart ^ 0xffffffeb | invertedStart & ~0x14)
                            | ~(threadPriority ^ 0xffffffeb | threadPriority & ~0x14);
                    int priorityClear = ~(notPriority ^ 0x14 | notPriority & 0x14 | startPos);
                    int priorityTerm = (priorityJoined ^ priorityClear | priorityJoined & priorityClear) * -713;
                    int prioritySum = (priorityBase ^ priorityTerm) + ((priorityTerm & priorityBase) << 1);
                    int priorityExtra = priorityClear * 1426;
                    int priorityShift = -(~(notPriority ^ notStart | notPriority & notStart) * 713 + (((prioritySum | priorityExtra) << 1) - (prioritySum ^ priorityExtra)) >> 6);
                    int shiftProduct = priorityShift * -129;
                    int shiftBase = (shiftProduct & 0x5a1) + (shiftProduct | 0x5a1);
                    int invertedMix = invertedStart ^ 0xfffffff4 | invertedStart & ~0xb;
                    int shiftTerm = ~(invertedMix & priorityShift | invertedMix ^ priorityShift) * 130;
                    int shiftBits = priorityShift ^ 0xfffffff4 | priorityShift & ~0xb;
                    int shiftSum = ~shiftBits * -260 + (((shiftBase | shiftTerm) << 1) - (shiftTerm ^ shiftBase));
                    int notShift = ~priorityShift;
                    int shiftClear = ~(notShift & 0xb | notShift ^ 0xb);
                    int shiftStartClear = ~(shiftBits & startPos | shiftBits ^ startPos);
                    int shiftExtra = (shiftClear & shiftStartClear | shiftClear ^ shiftStartClear) * 130;
                    Object[] methodHolder = new Object[1];
                    decodeString("",
                            ((shiftSum | shiftExtra) << 1) - (shiftExtra ^ shiftSum), methodHolder);
                    // Calls a static method that takes one String, with the string decoded earlier
                    // in this iteration. A fresh factory object is obtained for every entry.
                    factory = factoryOwner.getMethod((String) methodHolder[0], String.class).invoke(null, factoryArguments);
                } catch (Throwable ignored) {
                    break verification;
                }
                byte[] entryBytes;
                try {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int fractionSign = -(-(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                    int lastIndexOf = TextUtils.lastIndexOf("", '0');
                    int negatedColor = -Color.rgb(0, 0, 0);
                    Object[] classHolder = new Object[1];
                    decodeBlock(((fractionSign | 0x1c) << 1) - (fractionSign ^ 0x1c), (lastIndexOf & 0xcb) + (lastIndexOf | 0xcb),
                            "",
                            (negatedColor & ~0xfffffd) + (negatedColor | 0xff000002), false, classHolder);
                    Class<?> entryOwner = Class.forName((String) classHolder[0]);
                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                    int notGroup = ~packedPositionGroup;
                    int groupMix = notGroup ^ 0xfffffff4 | notGroup & ~0xb;
                    int notGroupMix = ~groupMix;
                    int invertedBits = invertedStart | 0xfffffff4;
                    int notInvertedBits = ~invertedBits;
                    int groupStartClear = ~(groupMix ^ startPos | groupMix & startPos);
                    int groupInvertedClear = ~(invertedBits | packedPositionGroup);
                    int groupJoined = groupInvertedClear & groupStartClear | groupStartClear ^ groupInvertedClear;
                    int groupAllClear = ~(packedPositionGroup | 0xb | startPos);
                    int nameLength = (groupJoined & groupAllClear | groupJoined ^ groupAllClear) * 192 + ((notGroupMix ^ notInvertedBits | notInvertedBits & notGroupMix) * -384
                            + (packedPositionGroup * 193 + 2123 - ~((~(notGroup ^ 0xb | notGroup & 0xb) | invertedStart) * -192)
                            - 1));
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int degreeSign = -(convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    int degreeProduct = degreeSign * -711;
                    int degreeBase = (degreeProduct & 0x23af5) + (degreeProduct | 0x23af5);
                    int degreeTerm = (~(degreeSign | 0xffffff32) | ~(notStart | degreeSign)) * -712;
                    int startMix = notStart ^ 0xffffff32 | notStart & ~0xcd;
                    int startMixClear = ~(startMix & degreeSign | startMix ^ degreeSign);
                    int degreeBits = degreeSign ^ 0xcd | degreeSign & 0xcd;
                    int degreeStartClear = ~(degreeBits & startPos | degreeBits ^ startPos);
                    int degreeSum = (startMixClear & degreeStartClear | startMixClear ^ degreeStartClear) * -712 + (((degreeBase | degreeTerm) << 1) - (degreeTerm ^ degreeBase));
                    int degreeExtra = -(-((~(invertedStart & degreeSign | invertedStart ^ degreeSign) | 0xffffff32) * 712));
                    int keyCode = -KeyEvent.keyCodeFromString("");
                    Object[] methodHolder = new Object[1];
                    decodeBlock(nameLength, ((degreeSum | degreeExtra) << 1) - (degreeExtra ^ degreeSum),
                            "",
                            (keyCode ^ 3) + ((keyCode & 3) << 1), true, methodHolder);
                    // A no-argument method on the entry must return a byte[], because the result
                    // is cast directly and then read as a stream.
                    entryBytes = (byte[]) entryOwner.getMethod((String) methodHolder[0], (Class<?>[]) null).invoke(entry, (Object[]) null);
                } catch (Throwable ignored) {
                    break verification;
                }
                Object parsed;
                int candidateIndex;
                try {
                    // The stream is an in-memory copy of the entry bytes, so closing it is not
                    // required.
                    ByteArrayInputStream stream = new ByteArrayInputStream(entryBytes);
                    Object[] parseArguments = {stream};
                    int scrollDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
                    int scrollProduct = scrollDelay * -716;
                    int notScroll = ~scrollDelay;
                    int scrollBits = scrollDelay ^ 0x25 | scrollDelay & 0x25;
                    int notScrollAgain = ~scrollDelay;
                    int scrollSum = (~(notScrollAgain & ~0x25 | notScrollAgain ^ 0xffffffda | startPos) | (~(invertedStart ^ 0x25 | invertedStart & 0x25) | ~scrollBits))
                            * 717 + ((notScroll ^ 0x25 | notScroll & 0x25) * -1434 + ((scrollProduct & 0xcf67) + (scrollProduct | 0xcf67)));
                    int scrollMix = notScroll | 0xffffffda;
                    int scrollJoined = ~(scrollMix & notStart | scrollMix ^ notStart) | ~scrollBits;
                    int startScrollClear = ~(startPos ^ 0x25 | startPos & 0x25);
                    int scrollExtra = (scrollJoined & startScrollClear | scrollJoined ^ startScrollClear) * 717;
                    Object[] classHolder = new Object[1];
                    decodeString("",
                            (scrollSum ^ scrollExtra) + ((scrollSum & scrollExtra) << 1), classHolder);
                    Class<?> factoryClass = Class.forName((String) classHolder[0]);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int childSign = -(-(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                    Object[] methodHolder = new Object[1];
                    decodeString("",
                            (childSign & 0x14) + (childSign | 0x14), methodHolder);
                    // The factory's parse method takes an InputStream and is called on the factory
                    // instance obtained for this entry.
                    parsed = factoryClass.getMethod((String) methodHolder[0], InputStream.class).invoke(factory, parseArguments);
                    candidateIndex = 0;
                } catch (Throwable ignored) {
                    break verification;
                }
                // Each parsed entry is compared with both expected objects in turn. The first
                // equal pair ends the method with the matched result.
                while (candidateIndex < 2) {
                    Object candidate;
                    Object actual;
                    try {
                        candidate = expected[candidateIndex];
                        int classLength = 34 - TextUtils.indexOf("", "", 0);
                        Object[] classHolder = new Object[1];
                        decodeString("",
                                classLength, classHolder);
                        Class<?> parsedOwner = Class.forName((String) classHolder[0]);
                        int fadingEdge = ViewConfiguration.getFadingEdgeLength() >> 16;
                        int fadingProduct = fadingEdge * -589;
                        int fadingClear = ~(fadingEdge ^ 0xffffffe8 | fadingEdge & ~0x17);
                        int fadingMix = ~invertedStartMix | fadingClear;
                        int fadingStartClear = ~(notStart ^ fadingEdge | notStart & fadingEdge);
                        int notFading = ~fadingEdge;
                        int fadingBits = notFading ^ 0x17 | notFading & 0x17;
                        int fadingJoined = fadingMix ^ fadingStartClear | fadingStartClear & fadingMix;
                        int fadingBitsClear = ~(fadingBits ^ startPos | fadingBits & startPos);
                        int startFadingClear = ~(notStart ^ 0xffffffe8 | notStart & ~0x17);
                        int fadingCombined = startFadingClear ^ fadingClear | startFadingClear & fadingClear;
                        int fadingAllClear = ~(fadingEdge | notStart);
                        Object[] methodHolder = new Object[1];
                        decodeString("",
                                (fadingAllClear & fadingCombined | fadingCombined ^ fadingAllClear) * -1180
                                + ((fadingJoined ^ fadingBitsClear | fadingJoined & fadingBitsClear) * 590 + (((fadingProduct | 0x3519) << 1) - (fadingProduct ^ 0x3519)))
                                - ~((~(notFading ^ invertedStart | notFading & invertedStart) | ~(invertedStart | 0x17)) * 590) - 1, methodHolder);
                        // A no-argument accessor named by decodeString is called on the parsed
                        // object. Its value is compared through equals with the current candidate.
                        actual = parsedOwner.getMethod((String) methodHolder[0], (Class<?>[]) null).invoke(parsed, (Object[]) null);
                    } catch (Throwable ignored) {
                        break verification;
                    }
                    Object[] matched;
                    int matchSeed;
                    try {
                        // equals is called on the expected object, so the comparison uses that
                        // object's class rules. When nothing matches, the index steps with the
                        // same +1 identity until it reaches 2, and the for loop then moves to the
                        // next entry.
                        if (!candidate.equals(actual)) {
                            candidateIndex = (candidateIndex ^ 1) + ((candidateIndex & 1) << 1);
                            continue;
                        }
                        matched = new Object[4];
                        int[] firstSlot = (int[]) (matched[0] = new int[1]);
                        int[] secondSlot = (int[]) (matched[1] = new int[1]);
                        matched[3] = new int[1];
                        firstSlot[0] = startPos;
                        // ~(s & 1) & (s | 1) equals s XOR 1, which flips the lowest bit. For
                        // startPos 4 it gives 5, and for 5 it gives 4. This is the only path where
                        // slot 1 differs from startPos.
                        secondSlot[0] = ~(startPos & 1) & (startPos | 1);
                        matched[2] = null;
                        int clearedStart = ~(startPos | 0xf5b92e70);
                        // The match seed uses its own masks and constant, separate from the
                        // null-context and default seeds, so the lookup receives a different third
                        // argument on this path.
                        matchSeed = (~(startPos | 0xf5b9fff8) | ~(invertedStart | 0xffff2e77) | ~(invertedStart | 0xf5ffd8f)) * 140
                                + ((clearedStart | ~(startPos | 0x519fd88)) * 140 + ((0xd188 | clearedStart) * -280 + 1847465254));
                    } catch (Throwable ignored) {
                        break verification;
                    }
                    try {
                        Object[] lookupArgs = new Object[3];
                        lookupArgs[2] = matchSeed;
                        // 16 replaces the 0 used as the middle lookup argument on the other two
                        // result paths.
                        lookupArgs[1] = 16;
                        lookupArgs[0] = length;
                        Map cache = d_2.u;
                        Object lookup = cache.get(lookupKey);
                        if (lookup == null) {
                            Class resolved = (Class) d_2.b((char) (TextUtils.indexOf("",
                                    '0', 0, 0) + 1), Color.green(0) + 1843, Color.blue(0) + 20);
                            Object[] nameHolder = new Object[1];
                            decodeName(nameHolder);
                            lookup = resolved.getMethod((String) nameHolder[0], intType, intType, intType);
                            cache.put(lookupKey, lookup);
                        }
                        int value = ((Integer) ((Method) lookup).invoke(null, lookupArgs)).intValue();
                        ((int[]) matched[3])[0] = value;
                        // The only return reached from inside the labeled block. Every other way
                        // out of the block leads to the default result below.
                        return matched;
                    } catch (Throwable ignored) {
                        break verification;
                    }
                }
            }
        }
        // Builds the same slot shape as the null-context branch, with startPos in both first slots
        // but a different seed formula.
        Object[] result = new Object[4];
        int[] firstSlot = (int[]) (result[0] = new int[1]);
        int[] secondSlot = (int[]) (result[1] = new int[1]);
        result[3] = new int[1];
        firstSlot[0] = startPos;
        secondSlot[0] = startPos;
        result[2] = null;
        // Same mask technique as the null-context seed: only inverted startPos bits that are 0 in
        // 0xD283CD5B survive.
        int clearedStart = ~(startPos | 0xd283cd5b);
        int fallbackSeed = (clearedStart | 0x1281040b) * 196 + ((0xc002c950 | clearedStart) * -196 - 595075878);
        int value;
        try {
            Object[] lookupArgs = new Object[3];
            lookupArgs[2] = fallbackSeed;
            lookupArgs[1] = zeroArgument;
            lookupArgs[0] = length;
            Map cache = d_2.u;
            Object lookup = cache.get(lookupKey);
            // Because this site shares lookupKey with the other two, it resolves the method only
            // if neither of them has already done so.
            if (lookup == null) {
                char classSeed = (char) (android.os.Process.myTid() >> 22);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Class resolved = (Class) d_2.b(classSeed,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1844,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 20);
                Object[] nameHolder = new Object[1];
                decodeName(nameHolder);
                lookup = resolved.getMethod((String) nameHolder[0], intType, intType, intType);
                cache.put(lookupKey, lookup);
            }
            // Unlike the verification stages, failures here are not swallowed: the unwrapped
            // exception reaches the caller.
            value = ((Integer) ((Method) lookup).invoke(null, lookupArgs)).intValue();
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
        ((int[]) result[3])[0] = value;
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of type erasure, so the original throwable is thrown
        // with its own type even if it is checked. The declared RuntimeException return type lets
        // callers write throw sneakyThrow(...), but the method never returns normally.
        throw (T) thrown;
    }
}
