/*
 * Supplies a tap-style opening trigger to a BLE access-key SDK and maps each reader scan to an
 * opening action. OpeningTriggerHandler builds a named logger and one inner TapTriggerLogger, then
 * exposes them to its RangeTriggerHost base through createTrigger and createAction. When the SDK
 * delivers a scan, TapTriggerLogger.onScanReceived wraps the reader and calls the outer
 * createAction. createAction gets the base trigger's action through resolveScanAction, wraps it in
 * an OrigoOpeningTriggerAction, and substitutes OpeningTriggerAction.noOpening() when the action
 * is NONE. Lifecycle and range callbacks forward to the superclass and to OpeningTriggerHost
 * hooks, and static counters advanced mod 128 on each call choose between code paths by their
 * parity.
 */
package ble.trigger;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.TapOpeningTrigger;
import com.decoder.runtime.CipherCursor;
import com.decoder.runtime.StringCursor;
import com.decoder.runtime.reflect.ReflectCache;
import com.selbevia.origo.api.ble.OrigoOpeningStatus;
import com.selbevia.origo.api.ble.OrigoOpeningTriggerAction;
import com.selbevia.origo.api.ble.OrigoOpeningType;
import com.selbevia.origo.logger.OrigoLogger;

import app.keys.wallet.MathUtils;
import flow.BranchState;

import java.lang.reflect.Method;
import java.util.Map;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

/**
 * Holds one logger and one tap trigger, both assigned once in the constructor. The logger is
 * assigned before the trigger is built, so the trigger's range callbacks always find it set.
 */
public final class OpeningTriggerHandler extends RangeTriggerHost {
    /**
     * Delta table read by decodeName, filled by initNameTable in the static initializer before any
     * instance exists.
     */
    public static byte[] nameTable = null;
    /**
     * Static counters shared by every instance and updated without locking. createTrigger writes
     * branchState and createAction writes branchSeed, each reading the value the other left
     * behind.
     */
    public static int branchState;
    public static int branchSeed;
    /**
     * Constants combined with each decoded constructor character; each is first XORed with the
     * same 64-bit mask.
     */
    public static final long mixLong;
    public static final int mixInt;
    public static final char mixChar;
    /**
     * Named by a decoded prefix followed by this class's simple name; the inner trigger writes
     * debug lines to it.
     */
    public final Logger logger;
    /**
     * The single trigger instance that createTrigger hands to the SDK and whose scan result
     * createAction wraps.
     */
    public final TapTriggerLogger trigger;

    static {
        // Must run before anything else in the static block, because decodeName reads nameTable.
        initNameTable();
        branchState = 0;
        branchSeed = 1;
        mixLong = 5469826955486902710L;
        mixInt = -1975753561;
        mixChar = '\u64a7';
    }

    public OpeningTriggerHandler(Context context) {
        try {
            // Builds a RangeTrigger bound to this host; the new object is not stored in a field.
            new RangeTrigger(this);
            // Fetched before the decode loop so the finished name can be passed straight to
            // getLogger.
            ILoggerFactory loggerFactory = OrigoLogger.getLoggerFactory();
            StringBuilder builder = new StringBuilder();
            char seedChar = (char) KeyEvent.keyCodeFromString("");
            int seedOffset = Color.alpha(0) - 1526041296;
            Integer swapKey = -1030087540;
            Integer stepKey = -401999538;
            Integer secondIndexKey = -1979006468;
            Integer firstIndexKey = 1806788632;
            char[] stateChars = "".toCharArray();
            char[] encodedChars = "".toCharArray();
            char[] keyChars = "".toCharArray();
            // The cursor carries index and result between the reflected helper calls and this
            // loop.
            CipherCursor cursor = new CipherCursor();
            int keyLength = keyChars.length;
            // keyState and charState are working copies, so the loop can mutate them without
            // changing the source arrays.
            char[] keyState = new char[keyLength];
            int stateLength = stateChars.length;
            char[] charState = new char[stateLength];
            System.arraycopy(keyChars, 0, keyState, 0, keyLength);
            System.arraycopy(stateChars, 0, charState, 0, stateLength);
            keyState[0] ^= seedChar;
            charState[2] += (char) seedOffset;
            int decodedLength = encodedChars.length;
            char[] decoded = new char[decodedLength];
            // One decoded character is produced per encoded character, and the index advances by
            // one at the end of each successful step.
            cursor.index = 0;
            // Each step resolves its helper methods reflectively and caches them by key.
            while (cursor.index < decodedLength) {
                Throwable failure;
                // Any failure inside the labelled block breaks out to the rethrow code below it; a
                // successful step ends with continue, which skips that code.
                step: {
                    Map cache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] indexArgs = {cursor};
                        // ReflectCache.methodCache is a shared static map. Each helper is resolved
                        // once, stored under its fixed Integer key, and reused by later iterations
                        // and later constructions.
                        cache = ReflectCache.methodCache;
                        Object method = cache.get(firstIndexKey);
                        if (method == null) {
                            char classSeed = (char) (KeyEvent.normalizeMetaState(0) + 45210);
                            int classLength = 19 - TextUtils.getOffsetAfter("", 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // The class and the method name are both computed at run time.
                            // decodeName writes the name into a one-element array, and getMethod
                            // looks it up with the parameter types the invoke call below needs.
                            Class decoderClass = (Class) ReflectCache.loadClass(classSeed, classLength,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 950);
                            byte start = (byte) 0;
                            byte length = (byte) (start + 3);
                            Object[] name = new Object[1];
                            decodeName(start, length, (byte) (length - 3), name);
                            method = decoderClass.getMethod((String) name[0], Object.class);
                            cache.put(firstIndexKey, method);
                        }
                        // The helper is static (null receiver). It reads the cursor and returns
                        // the index into charState used for this step.
                        firstIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                        Object[] secondArgs = {cursor};
                        Object secondMethod = cache.get(secondIndexKey);
                        if (secondMethod == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class decoderClass = (Class) ReflectCache.loadClass((char) (19915
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 485);
                            byte start = (byte) 0;
                            byte length = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeName(start, length, (byte) (length - 1), name);
                            secondMethod = decoderClass.getMethod((String) name[0], Object.class);
                            cache.put(secondIndexKey, secondMethod);
                        }
                        // Returns a second index, used below to pick the keyState and charState
                        // slots that this step overwrites.
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e1) {
                        failure = e1;
                        break step;
                    }
                    // The key slot cycles through the first four keyState entries; for example
                    // cursor.index 5 reads keyState[5 % 4], which is keyState[1], before scaling
                    // by 32718.
                    int scaledKey = keyState[cursor.index % 4] * 32718;
                    char stateChar = charState[firstIndex];
                    Object[] stepArgs;
                    Object stepMethod;
                    try {
                        // Arguments are laid out as (cursor, scaledKey, stateChar as int) to match
                        // the (Object, int, int) signature requested from getMethod.
                        stepArgs = new Object[3];
                        stepArgs[2] = (int) stateChar;
                        stepArgs[1] = scaledKey;
                        stepArgs[0] = cursor;
                        stepMethod = cache.get(stepKey);
                    } catch (Throwable e1) {
                        failure = e1;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (stepMethod == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class decoderClass = (Class) ReflectCache.loadClass((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 20,
                                    1106 - View.combineMeasuredStates(0, 0));
                            byte start = (byte) 0;
                            byte length = (byte) start;
                            Object[] name = new Object[1];
                            decodeName(start, length, (byte) length, name);
                            stepMethod = decoderClass.getMethod((String) name[0], Object.class, intType, intType);
                            cache.put(stepKey, stepMethod);
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable e1) {
                        failure = e1;
                        break step;
                    }
                    // Unlike the step above, this key comes from the secondIndex slot, and the
                    // char is the same charState[firstIndex] value.
                    int swapSeed = keyState[secondIndex] * 32718;
                    char swapChar = charState[firstIndex];
                    char swapped;
                    try {
                        Object[] swapArgs = new Object[2];
                        swapArgs[1] = (int) swapChar;
                        swapArgs[0] = swapSeed;
                        Object swapMethod = cache.get(swapKey);
                        if (swapMethod == null) {
                            char classSeed = (char) (48 - AndroidCharacter.getMirror('0'));
                            int classLength = 18 - TextUtils.indexOf("", '0', 0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class decoderClass = (Class) ReflectCache.loadClass(classSeed, classLength,
                                    672 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte start = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(start, (byte) (start | 0x39), start, name);
                            swapMethod = decoderClass.getMethod((String) name[0], intType, intType);
                            cache.put(swapKey, swapMethod);
                        }
                        // The helper takes (int, int) and returns a boxed Character, which is
                        // unboxed into swapped.
                        swapped = (Character) ((Method) swapMethod).invoke(null, swapArgs);
                    } catch (Throwable e1) {
                        failure = e1;
                        break step;
                    }
                    // Writes back into the secondIndex slots of both working arrays, so later
                    // iterations see the updated state.
                    charState[secondIndex] = swapped;
                    char keyChar = keyState[secondIndex] = cursor.result;
                    int index = cursor.index;
                    // XORs the key char, the encoded char and the three masked constants, then
                    // narrows the result to char, so only the low 16 bits survive.
                    decoded[index] = (char) (int) (keyChar ^ encodedChars[index] ^ (OpeningTriggerHandler.mixLong ^ 0x46d424cd8a3c64a7L)
                            ^ (int) (mixInt ^ 0x46d424cd8a3c64a7L) ^ (char) (int) (mixChar ^ 0x46d424cd8a3c64a7L));
                    cursor.index = index + 1;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown when present; otherwise the failure itself is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The decoded text is interned and placed ahead of the simple class name to form the
            // logger name.
            this.logger = loggerFactory.getLogger(builder.append(((String) (new Object[]{new String(decoded)})[0]).intern())
                    .append(OpeningTriggerHandler.class.getSimpleName()).toString());
            // Created last, so the outer fields it depends on are already assigned.
            trigger = new TapTriggerLogger(context);
        } catch (Throwable thrown) {
            // Rethrows whatever was caught with its original type, including checked exceptions
            // the constructor does not declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of 2*length+1 characters. The first character is base+65, and each later one
     * adds the next nameTable delta starting at offset 2*index+4. For example, index 0, base 3,
     * length 1 gives end 2: byte 68, then 68+table[4], then that plus table[5]. With length 0 it
     * returns after the first byte without reading the table.
     */
    public static void decodeName(int index, short base, int length, Object[] out) {
        int end = length * 2;
        int position = index * 2 + 4;
        int value = base + 65;
        byte[] bytes = new byte[end + 1];
        byte[] table = OpeningTriggerHandler.nameTable;
        int count = -1;
        if (table == null) {
            position++;
            value += end;
        }
        while (true) {
            count++;
            bytes[count] = (byte) value;
            if (count == end) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 turns each
                // byte into a char from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value += delta;
        }
    }

    public static void initNameTable() {
        nameTable = new byte[]{};
    }

    @Override
    public final OpeningTrigger createTrigger() {
        // Returns the trigger only on the path where branchSeed+77 is even. For example, the
        // initial branchSeed 1 gives 78 (branchState 78), then 1+21=22, which is even, so the
        // trigger is returned with branchState 22.
        int seed = OpeningTriggerHandler.branchSeed;
        int next = seed + 77;
        branchState = next % 128;
        if (next % 2 == 0) {
            seed += 21;
            branchState = seed % 128;
            int parity = seed % 2;
            TapTriggerLogger trigger = this.trigger;
            if (parity != 0) {
                int unused = 50 / 0;
            }
            return trigger;
        }
        seed += 21;
        branchState = seed % 128;
        if (seed % 2 != 0) {
            int unused = 50 / 0;
        }
        throw null;
    }

    @Override
    public final OrigoOpeningTriggerAction createAction(ReaderWrapper wrapper) {
        // The parity of branchState+83 chooses the path. For example, the initial branchState 0
        // gives 83, which is odd, so control reaches the main path below and branchSeed becomes
        // 83.
        int next = branchState + 83;
        OpeningTriggerHandler.branchSeed = next % 128;
        int parity = next % 2;
        TapTriggerLogger trigger = this.trigger;
        if (parity == 0) {
            // resolveScanAction is used rather than onScanReceived, because the inner override of
            // onScanReceived calls back into this method.
            trigger.resolveScanAction(wrapper.getReader()).action();
            OpeningTriggerAction.OpeningAction openAction = OpeningTriggerAction.OpeningAction.OPEN;
            throw null;
        }
        OpeningTriggerAction action = trigger.resolveScanAction(wrapper.getReader());
        // A NONE action is not wrapped directly. The noOpening() action is wrapped instead,
        // guarded by further counter checks.
        if (action.action() == OpeningTriggerAction.OpeningAction.NONE) {
            OpeningTriggerHandler.branchSeed = (branchState + 75) % 128;
            int libraryCounter = OrigoOpeningTriggerAction.c;
            // (c & 0x35) + (c | 0x35) equals c + 0x35, so b becomes (c + 53) mod 128; for example,
            // c = 0 gives 53.
            OrigoOpeningTriggerAction.b = ((libraryCounter & 0x35) + (libraryCounter | 0x35)) % 128;
            // The value goes through a one-element array before use; the currentTimeMillis result
            // is discarded.
            Object[] args = {OpeningTriggerAction.noOpening()};
            System.currentTimeMillis();
            OpeningTriggerAction noOpening = (OpeningTriggerAction) args[0];
            int counter = BranchState.counter;
            // The parity of BranchState.counter+125 decides whether this path continues; for
            // example, counter 1 gives 126, which is even, so it continues with state 126.
            int counterNext = counter + 125;
            int state = counterNext % 128;
            if (counterNext % 2 != 0) {
                throw null;
            }
            OrigoOpeningTriggerAction result;
            if (noOpening == null) {
                state += 59;
                BranchState.counter = state % 128;
                if (state % 2 == 0) {
                    throw null;
                }
                result = null;
            } else {
                result = new OrigoOpeningTriggerAction(noOpening);
                // The first argument equals counter ^ 0x65 and the second equals -2*(counter &
                // 0x65) - 1; a non-zero result from subtractAndMod leaves this path.
                if (MathUtils.subtractAndMod(counter & ~0x65 | ~counter & 0x65, ~-(-((counter & 0x65) << 1)), 1, 2) != 0) {
                    throw null;
                }
            }
            int libraryState = OrigoOpeningTriggerAction.c;
            // doubled is 2*(c | 0x47) and negated is -(c ^ 0x47). The add-without-carry step on
            // the next line sums them, which reduces to c + 71; for example, c = 0 gives 142 - 71
            // = 71.
            int doubled = (libraryState ^ 0x47 | libraryState & 0x47) << 1;
            int negated = -(~libraryState & 0x47 | libraryState & ~0x47);
            int sum = (doubled ^ negated) + ((negated & doubled) << 1);
            OrigoOpeningTriggerAction.b = sum % 128;
            if (sum % 2 != 0) {
                throw null;
            }
            return result;
        }
        // Any action other than NONE is wrapped as returned by the tap trigger.
        return new OrigoOpeningTriggerAction(action);
    }

    /**
     * Type erasure makes the cast unchecked, so the original throwable propagates unchanged. The
     * declared return type only lets callers write throw sneakyThrow(...); the method never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Non-static inner class, so it can read the outer logger and call the outer createAction.
     */
    public final class TapTriggerLogger extends TapOpeningTrigger {
        public static byte[] nameTable = null;
        /**
         * Counters advanced mod 128: decodeState and decodeSeed by decodeString, callState and
         * callSeed by the callbacks. Their parity picks the path taken.
         */
        public static int decodeState;
        public static int decodeSeed;
        public static int callState;
        public static int callSeed;
        /**
         * Key constants mixed into decodeString's helper arguments and, after masking, into its
         * length and start position.
         */
        public static final int offsetKey;
        public static final int indexKey;
        public static final int charKey;
        /**
         * Source bytes that decodeString reads backwards from a computed position.
         */
        public static final byte[] encodedData;

        static {
            initNameTable();
            decodeState = 0;
            decodeSeed = 1;
            callState = 0;
            callSeed = 1;
            offsetKey = 1726554382;
            indexKey = -662082891;
            charKey = -1846473682;
            encodedData = new byte[]{};
        }

        public TapTriggerLogger(Context context) {
            super(context);
        }

        /**
         * Decodes one message into out[0]. A reflected helper derives a length from (lengthSeed,
         * indexKey); a result of -1 sets marker and takes the length from encodedData instead.
         * When the length is positive, a second helper writes the first character, and the loop
         * appends length-1 more. A length of zero or less yields an empty string.
         */
        public static void decodeString(short shift, int lengthSeed, int offset, byte mask, int charSeed, Object[] out) {
            Integer appendKey = 156159092;
            Integer byteKey = -1487578790;
            Integer lengthKey = 948881499;
            StringCursor cursor = new StringCursor();
            StringBuilder builder = new StringBuilder();
            int indexKey = TapTriggerLogger.indexKey;
            Throwable failure;
            decode: {
                Object[] lengthArgs;
                Map cache;
                Object method;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = indexKey;
                    lengthArgs[0] = lengthSeed;
                    cache = ReflectCache.methodCache;
                    // Shares ReflectCache.methodCache with the outer class, keyed by lengthKey.
                    method = cache.get(lengthKey);
                } catch (Throwable e1) {
                    failure = e1;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                int marker;
                try {
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        float minVolume = AudioTrack.getMinVolume();
                        Class decoderClass = (Class) ReflectCache.loadClass((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
                                - 1), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20,
                                Color.argb(0, 0, 0, 0) + 1126);
                        byte start = (byte) -1;
                        byte nameLength = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeName(start, nameLength, (byte) (nameLength + 1), name);
                        method = decoderClass.getMethod((String) name[0], intType, intType);
                        cache.put(lengthKey, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                    // -1 is the sentinel meaning the length comes from the data. marker also moves
                    // the start position one place further on.
                    if (length == -1) {
                        marker = 1;
                    } else {
                        marker = 0;
                    }
                } catch (Throwable e1) {
                    failure = e1;
                    break decode;
                }
                int offsetKey = TapTriggerLogger.offsetKey;
                byte[] data = TapTriggerLogger.encodedData;
                if (marker != 0) {
                    int state = (TapTriggerLogger.decodeState + 77) % 128;
                    TapTriggerLogger.decodeSeed = state;
                    byte[] bytes;
                    if (data != null) {
                        state += 85;
                        TapTriggerLogger.decodeState = state % 128;
                        int dataLength;
                        if (state % 2 != 0) {
                            dataLength = data.length;
                            bytes = new byte[dataLength];
                        } else {
                            dataLength = data.length;
                            bytes = new byte[dataLength];
                        }
                        // Each byte goes through a reflected (int) to Byte helper, resolved once
                        // and cached under byteKey.
                        for (int k = 0; k < dataLength; k++) {
                            byte encodedByte = data[k];
                            byte decodedByte;
                            try {
                                Object[] byteArgs = {(int) encodedByte};
                                Map byteCache = ReflectCache.methodCache;
                                Object byteMethod = byteCache.get(byteKey);
                                if (byteMethod == null) {
                                    char classSeed = (char) View.getDefaultSize(0, 0);
                                    int classLength = TextUtils.lastIndexOf("", '0', 0) + 19;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class decoderClass = (Class) ReflectCache.loadClass(classSeed, classLength,
                                            136 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1));
                                    byte start = (byte) -1;
                                    byte nameLength = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    decodeName(start, nameLength, (byte) (nameLength + 2), name);
                                    byteMethod = decoderClass.getMethod((String) name[0], intType);
                                    byteCache.put(byteKey, byteMethod);
                                }
                                decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e2) {
                                failure = e2;
                                break decode;
                            }
                            bytes[k] = decodedByte;
                        }
                    } else {
                        bytes = data;
                    }
                    bytes.getClass();
                    int index;
                    try {
                        Object[] indexArgs = new Object[2];
                        indexArgs[1] = offsetKey;
                        indexArgs[0] = offset;
                        Map indexCache = ReflectCache.methodCache;
                        // Looks up lengthKey again, so once that key is cached the same helper
                        // that produced the length maps (offset, offsetKey) to an index.
                        Object indexMethod = indexCache.get(lengthKey);
                        if (indexMethod == null) {
                            Class decoderClass = (Class) ReflectCache.loadClass((char) (TextUtils.indexOf("", '0', 0) + 1),
                                    View.combineMeasuredStates(0, 0) + 20,
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 1126);
                            byte start = (byte) -1;
                            byte nameLength = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeName(start, nameLength, (byte) (nameLength + 1), name);
                            indexMethod = decoderClass.getMethod((String) name[0], intType, intType);
                            indexCache.put(lengthKey, indexMethod);
                        }
                        index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                    } catch (Throwable e2) {
                        failure = e2;
                        break decode;
                    }
                    // XOR with the long mask and the casts keep only the low 8 bits of each term,
                    // and the sum is narrowed to byte, so the length falls in -128..127.
                    length = (byte) ((byte) (int) (data[index] ^ 0x85730040d8896af3L)
                            + (int) (indexKey ^ 0x85730040d8896af3L));
                }
                if (length > 0) {
                    // The start position is offset + length - 2 plus the masked offsetKey plus
                    // marker; the loop below walks downward from it.
                    cursor.position = offset + length - 2 + (int) (offsetKey ^ 0x85730040d8896af3L) + marker;
                    int charKey = TapTriggerLogger.charKey;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = charKey;
                        appendArgs[1] = charSeed;
                        appendArgs[0] = cursor;
                        Map appendCache = ReflectCache.methodCache;
                        Object appendMethod = appendCache.get(appendKey);
                        if (appendMethod == null) {
                            Class decoderClass = (Class) ReflectCache.loadClass((char) TextUtils.getOffsetBefore("", 0),
                                    20 - Color.blue(0), 1106 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte start = (byte) -1;
                            byte nameLength = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeName(start, nameLength, (byte) nameLength, name);
                            // The append helper takes (cursor, charSeed, charKey, builder) and
                            // returns the builder with the first character added; that character
                            // is also left in cursor.current.
                            appendMethod = decoderClass.getMethod((String) name[0], Object.class, intType, intType, Object.class);
                            appendCache.put(appendKey, appendMethod);
                        }
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable e2) {
                        failure = e2;
                        break decode;
                    }
                    ((StringBuilder) appended).append(cursor.current);
                    // Seeds the running value that each later character is added to.
                    cursor.previous = cursor.current;
                    byte[] bytes;
                    if (data != null) {
                        int state = TapTriggerLogger.decodeState;
                        TapTriggerLogger.decodeSeed = (state + 123) % 128;
                        int dataLength = data.length;
                        bytes = new byte[dataLength];
                        TapTriggerLogger.decodeSeed = (state + 63) % 128;
                        for (int k = 0; k < dataLength; k++) {
                            bytes[k] = (byte) (int) (data[k] ^ 0x85730040d8896af3L);
                        }
                        TapTriggerLogger.decodeSeed = (TapTriggerLogger.decodeState + 77) % 128;
                    } else {
                        bytes = data;
                    }
                    int useData;
                    // useData is 1 only when a copy exists and decodeState+97 is odd; the loop
                    // below appends characters only when it is 1.
                    if (bytes != null) {
                        int next = TapTriggerLogger.decodeState + 97;
                        TapTriggerLogger.decodeSeed = next % 128;
                        if (next % 2 != 0) {
                            useData = 1;
                        } else {
                            useData = 0;
                        }
                    } else {
                        useData = 0;
                    }
                    cursor.count = 1;
                    // Each pass reads data at the current position, then moves one place down, and
                    // appends previous + ((byte)(b + shift) ^ mask) narrowed to char. For example,
                    // previous 97 with b 3, shift 0 and mask 0 gives 100.
                    while (cursor.count < length) {
                        TapTriggerLogger.decodeState = (TapTriggerLogger.decodeSeed + 15) % 128;
                        if (useData == 0) {
                            cursor.position--;
                            throw null;
                        }
                        byte encodedByte = (byte) (int) (data[cursor.position--] ^ 0x85730040d8896af3L);
                        builder.append(cursor.current = (char) (cursor.previous + ((byte) (encodedByte + shift) ^ mask)));
                        cursor.previous = cursor.current;
                        cursor.count++;
                    }
                }
                // When length is zero or negative, out[0] receives an empty string.
                out[0] = builder.toString();
                return;
            }
            // Unwraps InvocationTargetException as the outer constructor does, rethrowing the
            // cause through sneakyThrow.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(failure);
        }

        public static void initNameTable() {
            nameTable = new byte[]{};
        }

        /**
         * Builds 3*length+1 characters starting from 119-base. position is incremented before each
         * read, so the first delta comes from table[index+5]; for example, index 0 and length 1
         * read table[5], table[6] and table[7].
         */
        public static void decodeName(int index, int length, int base, Object[] out) {
            int position = index + 4;
            int value = 119 - base;
            int end = length * 3;
            byte[] bytes = new byte[end + 1];
            byte[] table = TapTriggerLogger.nameTable;
            int count;
            if (table == null) {
                value = position + end;
                count = 0;
            } else {
                count = 0;
            }
            while (true) {
                position++;
                bytes[count] = (byte) value;
                int next = count + 1;
                if (count == end) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                value += table[position];
                count = next;
            }
        }

        public final OpeningTriggerAction resolveScanAction(Reader reader) {
            // Exposes the superclass onScanReceived to the outer class; calling the override here
            // would go through createAction again. For example, the initial callSeed 1 gives 76,
            // which is even, so the result is returned.
            int next = callSeed + 75;
            callState = next % 128;
            if (next % 2 != 0) {
                super.onScanReceived(reader);
                throw null;
            }
            return super.onScanReceived(reader);
        }

        @Override
        public final void onCreate() {
            // Runs the superclass first and then trackCreate; onDestroy uses the reverse order,
            // tracking before the superclass tears down.
            callState = (callSeed + 99) % 128;
            super.onCreate();
            OpeningTriggerHost.trackCreate();
            int next = callSeed + 109;
            callState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        @Override
        public final void onDestroy() {
            // The identityHashCode result is discarded.
            System.identityHashCode(this);
            callState = (callSeed + 97) % 128;
            OpeningTriggerHost.trackDestroy();
            super.onDestroy();
            int next = callSeed + 89;
            callState = next % 128;
            if (next % 2 != 0) {
                int unused = 86 / 0;
            }
        }

        @Override
        public final void onNoReadersInRange() {
            // Decodes a message from arguments built from framework return values and constants,
            // logs it at debug level, and then calls the tracking hook.
            callSeed = (callState + 25) % 128;
            Logger logger = OpeningTriggerHandler.this.logger;
            long uptimeMillis = SystemClock.uptimeMillis();
            short shift = (short) (-55 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int lengthSeed = -52 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1100985347;
            byte mask = (byte) (Color.red(0) - 80);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int charSeed = -1232627309 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] message = new Object[1];
            decodeString(shift, lengthSeed, offset, mask, charSeed, message);
            logger.debug(((String) message[0]).intern());
            OpeningTriggerHost.trackNoReadersInRange();
            callSeed = (callState + 113) % 128;
        }

        @Override
        public final void onReadersInRange() {
            // Follows the same pattern as onNoReadersInRange with different decode arguments, then
            // reports to trackReadersInRange.
            callSeed = (callState + 7) % 128;
            Logger logger = OpeningTriggerHandler.this.logger;
            short shift = (short) (KeyEvent.keyCodeFromString("") + 106);
            int lengthSeed = KeyEvent.keyCodeFromString("") - 54;
            int offset = (ViewConfiguration.getTapTimeout() >> 16) + 1100985363;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte mask = (byte) (85 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int charSeed = -1232627309 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] message = new Object[1];
            decodeString(shift, lengthSeed, offset, mask, charSeed, message);
            logger.debug(((String) message[0]).intern());
            OpeningTriggerHost.trackReadersInRange();
            callState = (callSeed + 89) % 128;
        }

        @Override
        public final OpeningTriggerAction onScanReceived(Reader reader) {
            // The outer createAction result goes through a one-element array to
            // OrigoOpeningTriggerAction.a, whose return value is handed back to the SDK.
            Object[] args = new Object[1];
            ReaderWrapper wrapper = new ReaderWrapper(reader);
            System.identityHashCode(args[0] = OpeningTriggerHandler.this.createAction(wrapper));
            OpeningTriggerAction action = OrigoOpeningTriggerAction.a(args);
            callState = (callSeed + 31) % 128;
            return action;
        }

        @Override
        public final void onSessionFinished(String sessionId, OpeningStatus status, OpeningType type) {
            // Both branches convert status and type and discard the results before
            // trackSessionFinished; only the even-parity branch goes on to update callSeed.
            int next = callSeed + 105;
            callState = next % 128;
            if (next % 2 != 0) {
                OrigoOpeningStatus.openingStatus(status);
                OrigoOpeningType.openingType(type);
                OpeningTriggerHost.trackSessionFinished();
                throw null;
            }
            OrigoOpeningStatus.openingStatus(status);
            OrigoOpeningType.openingType(type);
            OpeningTriggerHost.trackSessionFinished();
            callSeed = (callState + 73) % 128;
        }

        @Override
        public final void onStart() {
            // Starts the superclass before tracking; onStop tracks first, then stops the
            // superclass.
            int next = callSeed + 47;
            callState = next % 128;
            if (next % 2 != 0) {
                super.onStart();
                OpeningTriggerHost.trackStart();
                throw null;
            }
            super.onStart();
            OpeningTriggerHost.trackStart();
        }

        @Override
        public final void onStop() {
            callState = (callSeed + 69) % 128;
            OpeningTriggerHost.trackStop();
            super.onStop();
            int next = callSeed + 97;
            callState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }
    }
}
