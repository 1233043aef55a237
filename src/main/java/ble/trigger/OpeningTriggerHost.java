/*
 * Adapts the BLE opening-trigger callbacks to an abstract host. The inner HostTrigger overrides
 * each lifecycle and scan callback, and every override funnels into one static dispatch method
 * that picks a case from two selector constants. Each case calls the matching superclass method
 * where there is one and updates the outer class's static counters through a track method, while
 * also advancing HostTrigger's own pair of static counters. Scans are answered by the subclass's
 * createAction, which receives a new ReaderWrapper around the scanned reader. All counters are
 * static, so every host and trigger instance in the process shares them.
 */
package ble.trigger;

import com.assaabloy.mobilekeys.api.ble.BleScanner;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.selbevia.origo.api.ble.OrigoOpeningStatus;
import com.selbevia.origo.api.ble.OrigoOpeningTriggerAction;
import com.selbevia.origo.api.ble.OrigoOpeningType;

/**
 * Subclasses supply createTrigger and createAction. centerSpacing and moveHandle form a static
 * pair: each track method reads one of them and rewrites the other modulo 128, so a written value
 * stays in 0..127 as long as the inputs are non-negative, which holds from the initial 0 and 1.
 */
public abstract class OpeningTriggerHost {
    /**
     * Starts at 0. It is written only by trackNoReadersInRange, trackStart and trackStop, and read
     * by trackCreate, trackDestroy, trackReadersInRange and trackSessionFinished.
     */
    public static int centerSpacing;
    /**
     * Starts at 1. It is written by trackCreate, trackDestroy, trackReadersInRange and
     * trackSessionFinished, and read by the other three track methods.
     */
    public static int moveHandle = 1;

    public OpeningTriggerHost() {
        new HostTrigger();
    }

    /**
     * The XOR with the mask plus the doubled shared bits is a full addition, so moveHandle becomes
     * (centerSpacing + 77) % 128. From the initial 0 this yields 77; from 60 it yields 137 % 128 =
     * 9.
     */
    public static void trackCreate() {
        int counter = centerSpacing;
        int mixed = counter & ~0x4d | ~counter & 0x4d;
        int carry = (counter & 0x4d) << 1;
        moveHandle = ((mixed & carry) + (carry | mixed)) % 128;
    }

    /**
     * (c & 12) + (c | 12) equals c + 12, so with the trailing -1 moveHandle becomes (centerSpacing
     * + 11) % 128. For example, 0 gives 11.
     */
    public static void trackDestroy() {
        int counter = centerSpacing;
        int step = (counter & 0xc) + (counter | 0xc) - 1;
        moveHandle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * doubled is 2·(seed | 31) and negated is -(seed ^ 31), and the final expression is just their
     * sum, so centerSpacing becomes (moveHandle + 31) % 128. The initial moveHandle of 1 gives 32.
     */
    public static void trackNoReadersInRange() {
        int seed = moveHandle;
        int doubled = (seed ^ 0x1f | seed & 0x1f) << 1;
        int negated = -(~seed & 0x1f | seed & ~0x1f);
        int step = ((doubled | negated) << 1) - (negated ^ doubled);
        centerSpacing = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * moveHandle becomes (centerSpacing + 17) % 128. For example, 0 gives 17 and 120 gives 9.
     */
    public static void trackReadersInRange() {
        int step = centerSpacing + 17;
        moveHandle = step % 128;
        if (step % 2 == 0) {
            int unused = 51 / 0;
        }
    }

    /**
     * Subtracting ~x and then 1 is the same as adding x, and (c & 23) + (c | 23) equals c + 23. So
     * moveHandle becomes (centerSpacing + 23) % 128.
     */
    public static void trackSessionFinished() {
        int counter = centerSpacing;
        int low = counter & 0x17;
        int step = low - ~(counter ^ 0x17 | low) - 1;
        moveHandle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * The first two operands handed to CounterMath.advance are 2·(moveHandle | 40) and moveHandle
     * ^ 40, and their difference is moveHandle + 40.
     */
    public static void trackStart() {
        int seed = moveHandle;
        centerSpacing = app.keys.wallet.CounterMath.advance((seed | 0x28) << 1, seed ^ 0x28, 1, 128);
    }

    /**
     * rest is seed ^ 13 and carry is the doubled shared bits, and the final expression is their
     * sum. So centerSpacing becomes (moveHandle + 13) % 128; for example, 1 gives 14.
     */
    public static void trackStop() {
        int seed = moveHandle;
        int low = seed & 0xd;
        int rest = (seed | 0xd) & ~low;
        int carry = low << 1;
        centerSpacing = (((rest | carry) << 1) - (rest ^ carry)) % 128;
    }

    public abstract OpeningTrigger createTrigger();

    /**
     * Called from HostTrigger's scan case with a fresh ReaderWrapper for every scan. The returned
     * object goes into the one-element holder that produces the scan's OpeningTriggerAction.
     */
    public abstract OrigoOpeningTriggerAction createAction(ReaderWrapper reader);

    /**
     * A non-static inner class, so each instance is bound to the OpeningTriggerHost that created
     * it and reaches it through host(). stepCount and stepSeed are its own static counter pair,
     * separate from the outer class's pair.
     */
    public final class HostTrigger extends OpeningTrigger {
        public static int stepCount;
        public static int stepSeed = 1;

        // Every callback passes a selector pair that picks its case below.
        public static Object dispatch(Object[] args, int first, int second, int hash) {
            // The selector expression reduces to first + second, because the bitwise terms cancel
            // for every combination of bits, so the hash argument never changes the case. For
            // example, onCreate passes 1954821364 and -1954821356, which sum to 8 and select the
            // create case.
            int notSecond = ~second;
            int notHash = ~hash;
            int mixedKey = ~(notSecond | first);
            switch ((~(first | hash) | mixedKey) * 464
                    + ((notSecond | (~first | hash)) * -464 + ((~(notHash | first) | (~(notSecond | notHash) | mixedKey)) * 464 + (second * -463 + first * 465)))) {
                // Session end, reached from onSessionFinished, whose constants sum to 1.
                case 1:
                    {
                        HostTrigger trigger = (HostTrigger) args[0];
                        String text = (String) args[1];
                        OpeningStatus status = (OpeningStatus) args[2];
                        OpeningType type = (OpeningType) args[3];
                        // low is contained in mixed, so doubling their OR and subtracting their
                        // XOR adds the mask: stepCount becomes (stepSeed + 81) % 128.
                        int seed = HostTrigger.stepSeed;
                        int low = seed & 0x51;
                        int mixed = seed ^ 0x51 | low;
                        int step = ((low | mixed) << 1) - (mixed ^ low);
                        stepCount = step % 128;
                        if (step % 2 == 0) {
                            OpeningTriggerHost host = trigger.host();
                            // Status and type pass through their static converters before
                            // trackSessionFinished records the event. No superclass method is
                            // called for this callback.
                            OrigoOpeningStatus.openingStatus(status);
                            OrigoOpeningType.openingType(type);
                            OpeningTriggerHost.trackSessionFinished();
                            int next = HostTrigger.stepSeed;
                            // This is the same add-by-parts pattern: nextStep is stepSeed + 37.
                            int nextStep = ((next | 0x25) << 1) - (next ^ 0x25);
                            stepCount = nextStep % 128;
                            if (nextStep % 2 != 0) {
                                throw null;
                            }
                            break;
                        }
                        OpeningTriggerHost host = trigger.host();
                        OrigoOpeningStatus.openingStatus(status);
                        OrigoOpeningType.openingType(type);
                        OpeningTriggerHost.trackSessionFinished();
                        throw null;
                    }
                // Scan handling (selector 2). Every scan builds a new ReaderWrapper and asks the
                // outer host's createAction for the action.
                case 2:
                    {
                        Object[] actionHolder = new Object[1];
                        HostTrigger trigger = (HostTrigger) args[0];
                        Reader reader = (Reader) args[1];
                        // The identity hash is discarded; the call only carries the assignment
                        // that stores the created object in the holder. That holder is then handed
                        // to the static a method, whose result is returned.
                        System.identityHashCode(actionHolder[0] = trigger.host().createAction(new ReaderWrapper(reader)));
                        OpeningTriggerAction action = OrigoOpeningTriggerAction.a(actionHolder);
                        int counter = stepCount;
                        int mixed = counter ^ 0x3f;
                        // The double negation leaves carry unchanged, and XOR plus the doubled AND
                        // is an addition, so stepSeed becomes (stepCount + 63) % 128.
                        int carry = -(-((counter & 0x3f) << 1));
                        int step = (mixed ^ carry) + ((carry & mixed) << 1);
                        HostTrigger.stepSeed = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        return action;
                    }
                // Start (selector 3). (c ^ 119) minus ~(2·(c & 119)) minus 1 equals c + 119, so
                // stepSeed becomes (stepCount + 119) % 128. The superclass onStart runs before
                // trackStart.
                case 3:
                    {
                        OpeningTrigger trigger = (HostTrigger) args[0];
                        int counter = stepCount;
                        int step = (counter ^ 0x77) - ~((counter & 0x77) << 1) - 1;
                        HostTrigger.stepSeed = step % 128;
                        if (step % 2 == 0) {
                            ((HostTrigger) trigger).callSuperOnStart();
                            OpeningTriggerHost.trackStart();
                            int unused = 71 / 0;
                        } else {
                            ((HostTrigger) trigger).callSuperOnStart();
                            OpeningTriggerHost.trackStart();
                        }
                        // (s & 121) + (s | 121) equals s + 121, so stepCount becomes (stepSeed +
                        // 121) % 128.
                        int seed = HostTrigger.stepSeed;
                        int low = seed & 0x79;
                        stepCount = (low + (seed ^ 0x79 | low)) % 128;
                        return null;
                    }
                // No readers in range (selector 4), with no superclass call. stepSeed is first set
                // to (stepCount + 31) % 128, then overwritten with (stepCount + 75) % 128 after
                // trackNoReadersInRange.
                case 4:
                    {
                        HostTrigger trigger = (HostTrigger) args[0];
                        int counter = stepCount;
                        int mixed = counter & ~0x1f | ~counter & 0x1f;
                        int carry = (counter & 0x1f) << 1;
                        HostTrigger.stepSeed = (((mixed | carry) << 1) - (carry ^ mixed)) % 128;
                        OpeningTriggerHost host = trigger.host();
                        OpeningTriggerHost.trackNoReadersInRange();
                        HostTrigger.stepSeed = (stepCount + 75) % 128;
                        return null;
                    }
                // Destroy (selector 5). low + (seed | 117) equals seed + 117, so stepCount becomes
                // (stepSeed + 117) % 128. Unlike create and start, the outer counter is updated
                // before the superclass onDestroy runs.
                case 5:
                    {
                        HostTrigger trigger = (HostTrigger) args[0];
                        int seed = HostTrigger.stepSeed;
                        int low = seed & 0x75;
                        int mixed = -(-(seed ^ 0x75 | low));
                        int step = (low ^ mixed) + ((mixed & low) << 1);
                        stepCount = step % 128;
                        if (step % 2 != 0) {
                            OpeningTriggerHost host = trigger.host();
                            OpeningTriggerHost.trackDestroy();
                            trigger.callSuperOnDestroy();
                            int unused = 85 / 0;
                            return null;
                        }
                        OpeningTriggerHost host = trigger.host();
                        OpeningTriggerHost.trackDestroy();
                        trigger.callSuperOnDestroy();
                        return null;
                    }
                // Stop (selector 6). -2 - ~x equals x - 1, so step is stepSeed + 59. trackStop
                // runs before the superclass onStop.
                case 6:
                    {
                        HostTrigger trigger = (HostTrigger) args[0];
                        int step = -2 - ~(HostTrigger.stepSeed + 60);
                        stepCount = step % 128;
                        if (step % 2 != 0) {
                            OpeningTriggerHost host = trigger.host();
                            OpeningTriggerHost.trackStop();
                            trigger.callSuperOnStop();
                            throw null;
                        }
                        OpeningTriggerHost host = trigger.host();
                        OpeningTriggerHost.trackStop();
                        trigger.callSuperOnStop();
                        // The same split into XOR and doubled AND again gives stepCount =
                        // (stepSeed + 59) % 128.
                        int seed = HostTrigger.stepSeed;
                        int low = seed & 0x3b;
                        int rest = (seed | 0x3b) & ~low;
                        int carry = -(-(low << 1));
                        int next = ((rest | carry) << 1) - (rest ^ carry);
                        stepCount = next % 128;
                        if (next % 2 != 0) {
                            throw null;
                        }
                        break;
                    }
                // BLE scanner lookup (selector 7). It returns the superclass getBleScanner result,
                // with stepCount set to (stepSeed + 99) % 128 and then stepSeed to (stepCount +
                // 87) % 128.
                case 7:
                    {
                        OpeningTrigger trigger = (HostTrigger) args[0];
                        stepCount = (HostTrigger.stepSeed + 99) % 128;
                        BleScanner bleScanner = ((HostTrigger) trigger).callSuperGetBleScanner();
                        int counter = stepCount;
                        HostTrigger.stepSeed = ((counter ^ 0x57) + ((counter & 0x57) << 1)) % 128;
                        return bleScanner;
                    }
                // Create (selector 8). stepSeed becomes (stepCount + 75) % 128, and the superclass
                // onCreate runs before trackCreate.
                case 8:
                    {
                        OpeningTrigger trigger = (HostTrigger) args[0];
                        int counter = stepCount;
                        int low = counter & 0x4b;
                        int mixed = counter ^ 0x4b | low;
                        int step = ((low | mixed) << 1) - (mixed ^ low);
                        HostTrigger.stepSeed = step % 128;
                        if (step % 2 == 0) {
                            ((HostTrigger) trigger).callSuperOnCreate();
                            OpeningTriggerHost.trackCreate();
                            int unused = 60 / 0;
                        } else {
                            ((HostTrigger) trigger).callSuperOnCreate();
                            OpeningTriggerHost.trackCreate();
                        }
                        // rest is seed ^ 45 and carry is the doubled shared bits, and (rest &
                        // carry) + (rest | carry) is their sum, so stepCount becomes (stepSeed +
                        // 45) % 128.
                        int seed = HostTrigger.stepSeed;
                        int high = seed & 0x2d;
                        int rest = (seed | 0x2d) & ~high;
                        int carry = -(-(high << 1));
                        stepCount = ((rest & carry) + (rest | carry)) % 128;
                        return null;
                    }
                // Readers in range (selector 0, from onReadersInRange). ~sum + 2·sum equals sum -
                // 1, so stepCount is first (stepSeed + 79) % 128. No superclass method is called.
                default:
                    {
                        HostTrigger trigger = (HostTrigger) args[0];
                        int seed = HostTrigger.stepSeed;
                        int sum = (seed & 0x50) + (seed | 0x50);
                        stepCount = (~sum + (sum << 1)) % 128;
                        OpeningTriggerHost host = trigger.host();
                        OpeningTriggerHost.trackReadersInRange();
                        // doubled plus negated is 2·(next | 49) - (next ^ 49), so stepCount
                        // becomes (stepSeed + 49) % 128.
                        int next = HostTrigger.stepSeed;
                        int doubled = (next ^ 0x31 | next & 0x31) << 1;
                        int negated = -(~next & 0x31 | next & ~0x31);
                        int step = (doubled & negated) + (negated | doubled);
                        stepCount = step % 128;
                        if (step % 2 != 0) {
                            throw null;
                        }
                        break;
                    }
            }
            // Cases that break instead of returning yield null, which the void callbacks ignore.
            return null;
        }

        @Override
        public final void onCreate() {
            // The constants sum to 8, which selects the create case; the identity hash is passed
            // along but does not affect the choice.
            dispatch(new Object[]{this}, 1954821364, -1954821356, System.identityHashCode(this));
        }

        @Override
        public final void onDestroy() {
            dispatch(new Object[]{this}, -306040128, 306040133, System.identityHashCode(this));
        }

        @Override
        public final void onNoReadersInRange() {
            dispatch(new Object[]{this}, 1349516194, -1349516190, System.identityHashCode(this));
        }

        @Override
        public final void onReadersInRange() {
            // The two constants cancel to 0, so this callback falls through to the default case.
            dispatch(new Object[]{this}, 719338385, -719338385, System.identityHashCode(this));
        }

        @Override
        public final OpeningTriggerAction onScanReceived(Reader reader) {
            // The constants sum to 2, the scan case, which returns the action built from
            // createAction, so the cast matches.
            return (OpeningTriggerAction) dispatch(new Object[]{this, reader}, -2005723079, 2005723081,
                    System.identityHashCode(this));
        }

        @Override
        public final void onSessionFinished(String text, OpeningStatus status, OpeningType type) {
            // The constants sum to 1; all four values travel in the argument array.
            dispatch(new Object[]{this, text, status, type}, 490035664, -490035663, System.identityHashCode(this));
        }

        @Override
        public final void onStart() {
            dispatch(new Object[]{this}, -981403218, 981403221, System.identityHashCode(this));
        }

        @Override
        public final void onStop() {
            dispatch(new Object[]{this}, -478500618, 478500624, System.identityHashCode(this));
        }

        /**
         * Returns the enclosing host instance, which gives the static dispatch access to that
         * host's createAction.
         */
        private OpeningTriggerHost host() {
            return OpeningTriggerHost.this;
        }

        /**
         * These helpers let the static dispatch reach the superclass implementations that the
         * final overrides would otherwise hide from it.
         */
        private void callSuperOnStart() {
            super.onStart();
        }

        private void callSuperOnDestroy() {
            super.onDestroy();
        }

        private void callSuperOnStop() {
            super.onStop();
        }

        private BleScanner callSuperGetBleScanner() {
            return super.getBleScanner();
        }

        private void callSuperOnCreate() {
            super.onCreate();
        }
    }
}
