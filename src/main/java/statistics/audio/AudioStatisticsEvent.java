/*
 * Statistics event that hands its event type and key-value entries straight to b_2. Static helper
 * data is set up once, when the class loads. The static block fills keyBytes before codeTable, and
 * decodeString reads keyBytes.
 */
package statistics.audio;

import android.media.AudioTrack;

import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.b_2;

import java.util.Map;

public final class AudioStatisticsEvent extends b_2 {
    public static int[] codeTable = null;
    public static byte[] keyBytes = null;

    /**
     * Replaces codeTable with a new array of 18 fixed ints.
     */
    public static void initCodeTable() {
        int[] vals = new int[18];
        vals[0] = 23582763;
        vals[1] = 115510295;
        vals[2] = 1335748803;
        vals[3] = -1920632601;
        vals[4] = 1113485886;
        vals[5] = 1729482527;
        vals[6] = -554479139;
        vals[7] = 672095764;
        vals[8] = -438851227;
        vals[9] = 123515962;
        vals[10] = -1935987062;
        vals[11] = 1957769520;
        vals[12] = 1350010082;
        vals[13] = 2018538141;
        vals[14] = 1927185658;
        vals[15] = -95313497;
        vals[16] = 1470212740;
        vals[17] = -367715047;

        codeTable = vals;
    }

    // Decodes an obfuscated string from keyBytes into out[0].
    public static void decodeString(byte lengthSeed, byte offsetSeed, byte indexSeed, Object[] out) {
        int writeIndex;
        int keyIndex = indexSeed + 4;
        int length = (lengthSeed * 2) + 1;
        int offset = offsetSeed + 113;
        byte[] decoded = new byte[length];
        byte[] key = keyBytes;
        if (key == null) {
            offset = length + keyIndex;
            writeIndex = 0;
        } else {
            writeIndex = 0;
        }

        while (true) {
            int storeIndex = writeIndex + 1;
            decoded[writeIndex] = (byte) offset;
            keyIndex++;
            // The loop ends right after the last byte is written, so when length is 1 no key byte
            // is read.
            if (storeIndex == length) {
                // The two-argument String constructor takes each byte as a char's low byte, with 0
                // as its high byte.
                out[0] = new String(decoded, 0);
                return;
            }

            offset += key[keyIndex];
            writeIndex = storeIndex;
        }
    }

    /**
     * keyBytes holds four fixed bytes.
     */
    public static void initKeyBytes() {
        byte[] myInt;

        myInt = new byte[4];
        myInt[0] = (byte) 75;
        myInt[1] = (byte) -55;
        myInt[2] = (byte) -56;
        myInt[3] = (byte) -106;

        keyBytes = myInt;
    }

    public AudioStatisticsEvent(StatisticsEvent.EventType eventType, Map.Entry<String, String>[] entryArr) {
        super(eventType, entryArr);
    }

    static {
        initKeyBytes();
        initCodeTable();
        AudioTrack.getMinVolume();
    }
}
