/*
 * Wraps a BLE Reader for action factories, exposing its address, signal strength and a connected
 * flag. Each getter also advances a static phase and seed counter pair shared by every wrapper,
 * with each step adding a fixed amount modulo 128.
 */
package ble.trigger;

import com.assaabloy.mobilekeys.api.ble.Reader;

public final class ReaderWrapper {
    /**
     * Both counters are static, so calls on any wrapper advance the same pair; phase starts at 0
     * and seed at 1.
     */
    public static int phase;
    public static int seed = 1;
    public final Reader reader;
    /**
     * Public and initially false; isConnected returns whatever value it holds.
     */
    public boolean connected = false;

    public ReaderWrapper(Reader reader) {
        this.reader = reader;
    }

    /**
     * seed becomes (phase + 81) % 128 before the address is read, and phase then becomes (seed +
     * 87) % 128.
     */
    public final String getAddress() {
        int value = ReaderWrapper.phase;
        int step = ((value | 0x51) << 1) - (value ^ 0x51);
        seed = step % 128;
        int parity = step % 2;
        Reader reader = this.reader;
        if (parity == 0) {
            reader.address();
            throw null;
        }
        String address = reader.address();
        int current = seed;
        int mixed = current ^ 0x57;
        int next = ((current & 0x57 | mixed) << 1) - mixed;
        ReaderWrapper.phase = next % 128;
        if (next % 2 != 0) {
            int unused = 7 / 0;
        }
        return address;
    }

    /**
     * phase becomes (seed + 91) % 128. The (n | 1) & ~lowBit plus 2·lowBit form adds 1, so seed
     * then becomes (phase + 1) % 128.
     */
    public final Reader getReader() {
        int current = seed;
        int low = current & 0x5b;
        int mixed = current ^ 0x5b | low;
        int step = (low & mixed) + (mixed | low);
        int next = step % 128;
        phase = next;
        if (step % 2 != 0) {
            int unused = 79 / 0;
        }
        int lowBit = next & 1;
        int nextStep = ((next | 1) & ~lowBit) + (lowBit << 1);
        seed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return reader;
    }

    /**
     * seed becomes (phase + 3) % 128 and phase then becomes (seed + 93) % 128; the flag is read
     * between the two updates.
     */
    public final boolean isConnected() {
        int value = ReaderWrapper.phase;
        int low = value & 3;
        int rest = (value | 3) & ~low;
        int carry = -(-(low << 1));
        int step = ((rest | carry) << 1) - (rest ^ carry);
        int next = step % 128;
        seed = next;
        if (step % 2 == 0) {
            throw null;
        }
        boolean connected = this.connected;
        ReaderWrapper.phase = ((next & 0x5d) + (next | 0x5d)) % 128;
        return connected;
    }

    /**
     * phase is recomputed through CounterMath.advance from seed & 115 and ~(seed | 115). After the
     * signal strength is read, seed becomes (phase + 103) % 128.
     */
    public final int getRssi() {
        int current = seed;
        int low = current & 0x73;
        ReaderWrapper.phase = app.keys.wallet.CounterMath.advance(low, ~-(-(current ^ 0x73 | low)), 1, 128);
        int rssi = reader.rssi();
        int value = ReaderWrapper.phase;
        int masked = value & 0x67;
        int step = masked + (value ^ 0x67 | masked);
        seed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return rssi;
    }
}
