/*
 * Builds a key-revoked statistics event whose values map holds one entry: a string key deciphered
 * at construction, mapped to -1. The static initializer fills nameTable and the four cipher keys
 * before any instance exists, and the constructor needs both. Each two-char block of the encrypted
 * array goes through 16 Feistel-style rounds. Each round calls a method found by reflection, whose
 * name decodeMethodName builds from nameTable, and caches it in MethodCache.methods under an
 * integer key. A third cached method is called with the shared CipherCursor after each block.
 * Every failure leaves the constructor unchecked.
 */
package app.events;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decode.runtime.CipherCursor;
import com.decode.runtime.cache.MethodCache;
import com.selbevia.origo.statistics.StatisticsMelEvent;
import com.selbevia.origo.statistics.d_2;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

public final class KeyRevokedEvent2 extends d_2 {

    /**
     * initCipherKeys sets all four keys from the static initializer. The first half of each round
     * reads cipherKey2 and cipherKey3, and the second half reads cipherKey0 and cipherKey1.
     */
    public static char cipherKey0;
    public static char cipherKey1;
    public static char cipherKey2;
    public static char cipherKey3;
    /**
     * Holds the byte steps for decodeMethodName, filled by initNameTable. decodeMethodName only
     * reads it when asked for a name longer than one byte.
     */
    public static byte[] nameTable = null;
    /**
     * flowState and flowSeed are shared by every instance. The constructor derives flowSeed from
     * flowState and writes flowState back, so each construction sees the previous one's values.
     */
    public static int flowState;
    public static int flowSeed;
    /**
     * Holds one entry, the deciphered key mapped to -1, in an immutable singleton map.
     */
    public final Map<String, Number> values;

    static {
        // The table and keys are set here, before the first constructor call reads them.
        initNameTable();
        flowState = 0;
        flowSeed = 1;
        initCipherKeys();
        ImageFormat.getBitsPerPixel(0);
        // With flowSeed at 1, seed is 78, so flowState becomes 78. Because 78 is even, the branch
        // below is not taken.
        int seed = flowSeed + 77;
        flowState = seed % 128;
        if (seed % 2 != 0) {
            int unused = 60 / 0;
        }
    }

    public KeyRevokedEvent2() {
        super(StatisticsMelEvent.EventType.KEY_REVOKED);
        try {
            // Parity carries through this step. While flowState is even, flowSeed = (flowState +
            // 93) % 128 is odd, so check below is even. For example, flowState 78 gives flowSeed
            // 43 and check 90.
            flowSeed = (flowState + 93) % 128;
            // This is how many decrypted chars form the key. The decrypted array holds one char
            // per encrypted char.
            int length = 9 - TextUtils.getOffsetAfter("", 0);
            // These are the MethodCache.methods keys under which the reflected round and advance
            // methods are stored after their first lookup.
            Integer advanceKey = 912861952;
            Integer roundKey = -321346584;
            char[] encrypted = "\ub4eb\ud443\u4d83\u6f4a\u3f13\ub5a4\u3061\ua79f\u1a14\u2bbd".toCharArray();
            CipherCursor cursor = new CipherCursor();
            char[] decrypted = new char[encrypted.length];
            cursor.position = 0;
            char[] block = new char[2];
            // Decrypts the map key in two-char blocks; the round and advance functions are
            // resolved reflectively and cached.
            blocks:
            while (true) {
                // cursor.position is the offset of the current block. Each pass reads two chars,
                // so the 10 encrypted chars make five blocks.
                int position = cursor.position;
                if (position >= encrypted.length) {
                    break;
                }
                block[0] = encrypted[position];
                position++;
                block[1] = encrypted[position];
                // sum restarts at 58224 for every block and drops by 40503 after each of the 16
                // rounds.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        char high = block[1];
                        char low = block[0];
                        // Because + binds tighter than ^, this is (low + sum) XOR ((low << 4) +
                        // k). Here k keeps only the low 16 bits of cipherKey2 XOR the constant.
                        int firstMixed = low + sum ^ (low << 4) + (char) (int) (cipherKey2 ^ 0xe14fe3d93c33ac3eL);
                        int firstShifted = low >>> 5;
                        char firstKey = cipherKey3;
                        Object[] firstArgs;
                        Map methods;
                        Object firstMethod;
                        try {
                            // The reflected round method takes four ints: the half being replaced,
                            // the mixed value, the shifted value and a key char. Its char result
                            // becomes the new block[1].
                            firstArgs = new Object[4];
                            firstArgs[3] = (int) firstKey;
                            firstArgs[2] = firstShifted;
                            firstArgs[1] = firstMixed;
                            firstArgs[0] = (int) high;
                            methods = MethodCache.methods;
                            firstMethod = methods.get(roundKey);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char firstResult;
                        try {
                            // On a cache miss, the owning class is resolved from three arguments
                            // computed with platform calls. The method is then found by its
                            // decoded name and a four-int signature, and cached under roundKey so
                            // later rounds skip this path.
                            if (firstMethod == null) {
                                char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int classLength = 20 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class owner = (Class) MethodCache.resolveClass(classKey, classLength,
                                        890 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                // With arguments 0, 1 and 0 the name is one byte long, so
                                // decodeMethodName never reads nameTable.
                                decodeMethodName(first, second, (byte) (second - 1), name);
                                firstMethod = owner.getMethod((String) name[0], intType, intType, intType, intType);
                                methods.put(roundKey, firstMethod);
                            }
                            // The method is invoked as static, with a null receiver. A result that
                            // is not a Character fails the cast and is caught below.
                            firstResult = (Character) ((Method) firstMethod).invoke(null, firstArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        block[1] = firstResult;
                        char current = block[0];
                        // This has the same shape as the first half, but uses the new block[1] and
                        // cipherKey0: ((firstResult << 4) + k) XOR (firstResult + sum).
                        int secondMixed = (firstResult << 4) + (char) (int) (cipherKey0 ^ 0xe14fe3d93c33ac3eL) ^ firstResult + sum;
                        int secondShifted = firstResult >>> 5;
                        char secondKey = cipherKey1;
                        char secondResult;
                        try {
                            Object[] secondArgs = new Object[4];
                            secondArgs[3] = (int) secondKey;
                            secondArgs[2] = secondShifted;
                            secondArgs[1] = secondMixed;
                            secondArgs[0] = (int) current;
                            // This lookup uses roundKey again. Once the first half has cached its
                            // method, the same method is used here and the resolve branch is
                            // skipped.
                            Object secondMethod = methods.get(roundKey);
                            if (secondMethod == null) {
                                Class owner = (Class) MethodCache.resolveClass((char) KeyEvent.normalizeMetaState(0),
                                        View.MeasureSpec.getMode(0) + 20, AndroidCharacter.getMirror('0') + 843);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second - 1), name);
                                secondMethod = owner.getMethod((String) name[0], intType, intType, intType, intType);
                                methods.put(roundKey, secondMethod);
                            }
                            secondResult = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        block[0] = secondResult;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds the block is written back at its own offset, so decrypted
                    // lines up char for char with encrypted.
                    int offset = cursor.position;
                    decrypted[offset] = block[0];
                    decrypted[offset + 1] = block[1];
                    try {
                        // The advance method receives the cursor as both arguments. The outer loop
                        // ends only when cursor.position reaches the array length, so the loop
                        // depends on this call moving the position on.
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Map methods = MethodCache.methods;
                        Object advanceMethod = methods.get(advanceKey);
                        if (advanceMethod == null) {
                            char classKey = (char) (20472 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class owner = (Class) MethodCache.resolveClass(classKey,
                                    19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    AndroidCharacter.getMirror('0') + 549);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            // Arguments 0, 0 and 0 again give a one-byte name without reading
                            // nameTable.
                            decodeMethodName(first, second, (byte) second, name);
                            advanceMethod = owner.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(advanceKey, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                        continue blocks;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                    break;
                }
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException. The cause is thrown when present, and the failure
                // itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The key is the first length decrypted chars, interned and mapped to the boxed -1.
            Map map = Collections.singletonMap(((String) (new Object[]{new String(decrypted, 0, length)})[0]).intern(), -1);
            // check is even whenever flowState was even on entry. In that case throw null is
            // skipped, values is assigned, and flowState keeps an even value for the next
            // instance.
            int check = flowSeed + 47;
            flowState = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            this.values = map;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves the constructor unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    public static void initCipherKeys() {
        cipherKey0 = '\u6707';
        cipherKey1 = '\uf0c7';
        cipherKey2 = '\u3679';
        cipherKey3 = '\u7fac';
    }

    /**
     * Builds a string of 1 - count * 2 bytes and stores it in out[0]. The first byte is base * 3 +
     * 112, or that value plus 3 - start * 4 when nameTable is null. Each later byte adds
     * nameTable[index] to the previous one, where index starts at 4 - start * 4 and rises by one
     * per byte.
     */
    public static void decodeMethodName(int start, byte base, short count, Object[] out) {
        int index = 3 - start * 4;
        int value = base * 3 + 112;
        int length = 1 - count * 2;
        byte[] bytes = new byte[length];
        byte[] table = nameTable;
        int written;
        if (table == null) {
            value = index + value;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // The hibyte constructor with 0 maps each byte to the char of the same unsigned
                // value.
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
            written = next;
        }
    }

    public static void initNameTable() {
        nameTable = new byte[]{96, 45, 8, 40};
    }

    /**
     * Declaring T as the thrown type lets the unchecked cast pass a checked throwable without
     * declaring or wrapping it. The method never returns; the return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
