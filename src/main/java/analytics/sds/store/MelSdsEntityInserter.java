/*
 * Room insertion adapter for MelSdsEntity. createQuery produces the statement text, and bind fills
 * its four parameters from one entity. createQuery rebuilds the text from a char array by running
 * each two-char block through 16 rounds. The mixing steps are methods looked up by reflection and
 * cached in ReflectCache.methodCache under integer keys. The static initializer sets keyBytes and
 * the four key chars that createQuery and decodeString read. Both methods also update static
 * counters modulo 128, including MelSdsEntity's own.
 */
package analytics.sds.store;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomDatabase;

import com.selbevia.origo.analytics.data.sds.roomdb.MelSdsEntity;
import com.runtime.support.ScanStateHolder;
import com.runtime.support.reflect.ReflectCache;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Method;
import java.util.Map;

public final class MelSdsEntityInserter extends EntityInsertionAdapter {

    /**
     * Byte table read by decodeString. initKeys assigns it from the static initializer.
     */
    public static byte[] keyBytes = null;
    public static int loopSeed;
    public static int loopCounter;
    public static int callCounter;
    public static int callSeed;
    /**
     * Round key words. Each is XORed with a long constant and narrowed back to a char before use.
     */
    public static final char key0;
    public static final char key1;
    public static final char key2;
    public static final char key3;

    static {
        // Runs first, so keyBytes is set before any later decodeString call.
        initKeys();
        loopSeed = 0;
        loopCounter = 1;
        callCounter = 0;
        callSeed = 1;
        key0 = '\u9221';
        key1 = '\u7d59';
        key2 = '\u0b72';
        key3 = '\u74b0';
    }

    /**
     * Builds a string one byte at a time and stores it in out[0]. Each step subtracts the next
     * keyBytes entry from the running value.
     */
    public static void decodeString(byte offset, short seed, byte length, Object[] out) {
        int size = length * 2;
        int index = offset + 4;
        int value = seed * 3 + 112;
        byte[] result = new byte[1 - size];
        int last = 0 - size;
        byte[] table = MelSdsEntityInserter.keyBytes;
        int position;
        if (table == null) {
            value = index + -value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) with a high byte of 0 turns each byte into the char equal to
                // its unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            index++;
            value += -table[index];
        }
    }

    public static void initKeys() {
        keyBytes = new byte[]{};
    }

    // Decodes the statement text two chars at a time in 16 rounds; the round functions are looked up by reflection.
    @Override
    public final String createQuery() {
        try {
            callCounter = (MelSdsEntityInserter.callSeed + 81) % 128;
            int length = TextUtils.getCapsMode("", 0, 0) + 118;
            Integer advanceKey = 912861952;
            Integer roundKey = -321346584;
            char[] origin = "".toCharArray();
            // holder.position is the read and write index shared with the reflected advance
            // method. The outer loop ends only when it reaches origin.length or a step fails.
            ScanStateHolder holder = new ScanStateHolder();
            // Each block writes its two output chars into dest at holder.position and
            // holder.position + 1.
            char[] dest = new char[origin.length];
            holder.position = 0;
            char[] block = new char[2];
            loopCounter = (loopSeed + 47) % 128;
            blocks: while (true) {
                int position = holder.position;
                if (position >= origin.length) {
                    break;
                }
                int parity = loopSeed + 53;
                loopCounter = parity % 128;
                // The parity of loopSeed + 53 decides how the block is filled. Even puts one char
                // into both halves, odd takes two consecutive chars. The local position++ does not
                // move holder.position.
                int odd = parity % 2;
                // sum starts at 58224 and drops by 40503 per round. It is 17721 after the first
                // round and -22782 after the second, because int arithmetic lets it go negative.
                int sum = 58224;
                if (odd == 0) {
                    block[1] = origin[position];
                    block[0] = origin[position];
                } else {
                    block[0] = origin[position];
                    position++;
                    block[1] = origin[position];
                }
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        loopCounter = (loopSeed + 123) % 128;
                        char right = block[1];
                        char left = block[0];
                        // + binds tighter than ^, so this is (left + sum) ^ ((left << 4) + key).
                        // The cast to char keeps only the low 16 bits of the XORed key.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (key2 ^ 0xe14fe3d93c33ac3eL);
                        int shifted = left >>> 5;
                        char keyWord = MelSdsEntityInserter.key3;
                        Object[] args;
                        Map cache;
                        Object method;
                        try {
                            // The round method takes four ints in this order: the other half, the
                            // mixed value, the shifted value and a key word. Its char result
                            // replaces that other half.
                            args = new Object[4];
                            args[3] = (int) keyWord;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            cache = ReflectCache.methodCache;
                            // The method is looked up once per key. On a miss the class is loaded
                            // and the method found by name, then cached so later rounds and later
                            // calls skip the loading.
                            method = cache.get(roundKey);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // A failure at any step leaves the round loop and goes to the
                            // unwrapping code after it.
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char firstHalf;
                        try {
                            if (method == null) {
                                char classSeed = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) ReflectCache.loadClass(classSeed,
                                        (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 20,
                                        891 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte nameOffset = (byte) -1;
                                byte nameSeed = (byte) -nameOffset;
                                Object[] name = new Object[1];
                                decodeString(nameOffset, nameSeed, (byte) (nameSeed - 1), name);
                                method = type.getMethod((String) name[0], intType, intType, intType, intType);
                                cache.put(roundKey, method);
                            }
                            firstHalf = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        block[1] = firstHalf;
                        char other = block[0];
                        // Second half-round: same shape, using key0 and the new right half, and
                        // the result is applied to block[0]. Precedence makes it ((firstHalf << 4)
                        // + key) ^ (firstHalf + sum).
                        int mixedSecond = (firstHalf << 4) + (char) (int) (key0 ^ 0xe14fe3d93c33ac3eL) ^ firstHalf + sum;
                        int shiftedSecond = firstHalf >>> 5;
                        char keyWordSecond = MelSdsEntityInserter.key1;
                        char secondHalf;
                        try {
                            Object[] argsSecond = new Object[4];
                            argsSecond[3] = (int) keyWordSecond;
                            argsSecond[2] = shiftedSecond;
                            argsSecond[1] = mixedSecond;
                            argsSecond[0] = (int) other;
                            // Uses the same roundKey as the first half, so after the first lookup
                            // this hits the cached method.
                            Object methodSecond = cache.get(roundKey);
                            if (methodSecond == null) {
                                char classSeed = (char) ExpandableListView.getPackedPositionType(0L);
                                int nameLength = 19 - MotionEvent.axisFromString("");
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) ReflectCache.loadClass(classSeed, nameLength,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 890);
                                byte nameOffset = (byte) -1;
                                byte nameSeed = (byte) -nameOffset;
                                Object[] name = new Object[1];
                                decodeString(nameOffset, nameSeed, (byte) (nameSeed - 1), name);
                                methodSecond = type.getMethod((String) name[0], intType, intType, intType, intType);
                                cache.put(roundKey, methodSecond);
                            }
                            secondHalf = (Character) ((Method) methodSecond).invoke(null, argsSecond);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        block[0] = secondHalf;
                        // sum is lowered only after both halves have used the same value.
                        sum -= 40503;
                        round++;
                        loopCounter = (loopSeed + 7) % 128;
                        continue;
                    }
                    // After 16 rounds both halves are written back at the block's position, before
                    // the advance call runs.
                    int index = holder.position;
                    dest[index] = block[0];
                    dest[index + 1] = block[1];
                    try {
                        // The advance method receives holder in both slots. It is the only step
                        // here that can change holder.position.
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Map cache = ReflectCache.methodCache;
                        Object method = cache.get(advanceKey);
                        if (method == null) {
                            char classSeed = (char) (KeyEvent.getDeadChar(0, 0) + 20472);
                            int nameLength = 18 - TextUtils.indexOf("", "", 0);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectCache.loadClass(classSeed, nameLength,
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 597);
                            byte nameOffset = (byte) -1;
                            byte nameSeed = (byte) (nameOffset + 1);
                            Object[] name = new Object[1];
                            decodeString(nameOffset, nameSeed, nameSeed, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(advanceKey, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    loopSeed = (loopCounter + 45) % 128;
                    continue blocks;
                }
                // Reflection wraps the target's exception in InvocationTargetException, so its
                // cause is rethrown when present. Otherwise the failure itself is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The first length chars of dest become the result, which is interned. The one-element
            // array only carries the value.
            String result = ((String) (new Object[]{new String(dest, 0, length)})[0]).intern();
            callCounter = (MelSdsEntityInserter.callSeed + 87) % 128;
            return result;
        } catch (Throwable thrown) {
            // Checked throwables from reflection escape through sneakyThrow, since createQuery
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object item) {
        int seed = MelSdsEntityInserter.callSeed;
        callCounter = (seed + 75) % 128;
        // item must be a MelSdsEntity, otherwise the cast throws ClassCastException.
        MelSdsEntity entity = (MelSdsEntity) item;
        callCounter = (seed + 125) % 128;
        // SQLite parameters are 1-based, and positions 1 to 4 must match the placeholders in
        // createQuery's text. Null strings go through bindNull because bindString rejects null.
        if (entity.getId() == null) {
            MelSdsEntityInserter.callSeed = (callCounter + 97) % 128;
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.getId());
            MelSdsEntityInserter.callSeed = (callCounter + 97) % 128;
        }
        int entitySeed = MelSdsEntity.tokenSeed;
        // event is read as a field while the other columns use getters. In both cases a null
        // becomes SQL NULL.
        String event = entity.event;
        MelSdsEntity.tokenCounter = (entitySeed + 1) % 128;
        if (event == null) {
            stmt.bindNull(2);
        } else {
            MelSdsEntity.tokenCounter = (MelSdsEntity.tokenSeed + 1) % 128;
            stmt.bindString(2, event);
        }
        // The timestamp is bound as a long and has no null case.
        stmt.bindLong(3, entity.getTimestamp());
        if (entity.getPayload() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getPayload());
        }
        callCounter = (MelSdsEntityInserter.callSeed + 11) % 128;
    }

    /**
     * EntityInsertionAdapter uses the database to prepare its insert statement from createQuery's
     * text and to reuse it.
     */
    public MelSdsEntityInserter(RoomDatabase database) {
        super(database);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
