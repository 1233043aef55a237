/*
 * Provides a range-based trigger whose callbacks, like those of the base host's trigger, all route
 * through one static dispatch keyed by the sum of two constants. Scans produce actions from the
 * OpeningTriggerHandler given at construction, with each reader wrapped in a new ReaderWrapper,
 * and isInRange answers Boolean.TRUE. Lifecycle cases call the superclass method and the matching
 * static track method of OpeningTriggerHost, so those outer counters are shared with the base
 * trigger. RangeTrigger also keeps its own static centerSpacing and handle pair, which every case
 * advances modulo 128.
 */
package ble.trigger;

import com.assaabloy.mobilekeys.api.ble.BleScanner;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.RangeBasedOpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.selbevia.origo.api.ble.OrigoOpeningStatus;
import com.selbevia.origo.api.ble.OrigoOpeningTriggerAction;
import com.selbevia.origo.api.ble.OrigoOpeningType;

public abstract class RangeTriggerHost extends OpeningTriggerHost {

    /**
     * The static centerSpacing declared here hides the inherited OpeningTriggerHost.centerSpacing
     * inside this class. The RangeTrigger prefix in dispatch therefore selects this class's copy,
     * not the one the track methods change. Both of its counters start at 0 and 1.
     */
    public final class RangeTrigger extends RangeBasedOpeningTrigger {
        public static int centerSpacing;
        public static int handle = 1;
        /**
         * Set once in the constructor; the default (scan) case calls its createAction.
         */
        public final OpeningTriggerHandler handler;

        public RangeTrigger(OpeningTriggerHandler handler) {
            // The superclass receives a fixed 10000L and the PROXIMITY opening type.
            super(10000L, OpeningType.PROXIMITY);
            this.handler = handler;
        }

        // Every callback passes a selector pair that picks its case below.
        public static Object dispatch(Object[] args, int first, int second, int hash) {
            // Only the in-range case returns this value.
            Boolean inRange = Boolean.TRUE;
            // As in the base trigger, the selector reduces to first + second for every bit
            // pattern, and hash has no effect. isInRange passes 1245832496 and -1245832488, which
            // sum to 8.
            int notFirst = ~first;
            int notSecond = ~second;
            switch (~(first | notSecond) * 69 + ((~(second | hash) | (~(notFirst | hash) | ~(notFirst | second))) * -69
                    + ((~(notFirst | notSecond | hash) | ~(first | second | hash)) * 69 + (second * -68 + first * 70)))) {
                // Superclass scan handling (selector 1). centerSpacing becomes (handle + 97) %
                // 128, the superclass onScanReceived supplies the action, and handle then becomes
                // (centerSpacing + 85) % 128.
                case 1:
                    {
                        RangeBasedOpeningTrigger trigger = (RangeTrigger) args[0];
                        Reader reader = (Reader) args[1];
                        int seed = RangeTrigger.handle;
                        int step = ((seed | 0x61) << 1) - (seed ^ 0x61);
                        RangeTrigger.centerSpacing = step % 128;
                        int parity = step % 2;
                        OpeningTriggerAction action = ((RangeTrigger) trigger).callSuperOnScanReceived(reader);
                        if (parity != 0) {
                            int unused = 38 / 0;
                        }
                        RangeTrigger.handle = (RangeTrigger.centerSpacing + 85) % 128;
                        return action;
                    }
                // Create (selector 2). (c ^ 50) + 2·(c & 50) - 1 equals c + 49, so handle becomes
                // (centerSpacing + 49) % 128. The superclass onCreate runs before trackCreate.
                case 2:
                    {
                        OpeningTrigger trigger = (RangeTrigger) args[0];
                        int counter = RangeTrigger.centerSpacing;
                        int step = (counter ^ 0x32) + ((counter & 0x32) << 1) - 1;
                        RangeTrigger.handle = step % 128;
                        if (step % 2 == 0) {
                            ((RangeTrigger) trigger).callSuperOnCreate();
                            OpeningTriggerHost.trackCreate();
                            throw null;
                        }
                        ((RangeTrigger) trigger).callSuperOnCreate();
                        OpeningTriggerHost.trackCreate();
                        return null;
                    }
                // Stop (selector 3). centerSpacing becomes (handle + 35) % 128, and trackStop runs
                // before the superclass onStop. handle then becomes (centerSpacing + 71) % 128.
                case 3:
                    {
                        RangeTrigger trigger = (RangeTrigger) args[0];
                        int seed = RangeTrigger.handle;
                        RangeTrigger.centerSpacing = ((seed & 0x23) + (seed | 0x23)) % 128;
                        OpeningTriggerHandler handler = trigger.handler;
                        OpeningTriggerHost.trackStop();
                        trigger.callSuperOnStop();
                        int counter = RangeTrigger.centerSpacing;
                        int low = counter & 0x47;
                        int mixed = counter ^ 0x47 | low;
                        RangeTrigger.handle = ((low & mixed) + (mixed | low)) % 128;
                        return null;
                    }
                // Destroy (selector 4). centerSpacing becomes (handle + 103) % 128 before
                // trackDestroy and then the superclass onDestroy run.
                case 4:
                    {
                        RangeTrigger trigger = (RangeTrigger) args[0];
                        int seed = RangeTrigger.handle;
                        int low = seed & 0x67;
                        int mixed = seed ^ 0x67 | low;
                        RangeTrigger.centerSpacing = ((low & mixed) + (mixed | low)) % 128;
                        OpeningTriggerHandler handler = trigger.handler;
                        OpeningTriggerHost.trackDestroy();
                        trigger.callSuperOnDestroy();
                        int next = RangeTrigger.handle;
                        // This overwrites the centerSpacing set above, using the static a helper.
                        // Its first two operands, handle ^ 2 and 2·(handle & 2), add up to handle
                        // + 2.
                        RangeTrigger.centerSpacing = com.assaabloy.mobilekeys.api.analytics.e.a.f_2.a(next ^ 2, (next & 2) << 1, 1, 128);
                        return null;
                    }
                // Session end (selector 5). handle becomes (centerSpacing + 5) % 128, status and
                // type go through their static converters, and trackSessionFinished records the
                // event. centerSpacing then becomes (handle + 17) % 128, and the superclass is not
                // called.
                case 5:
                    {
                        RangeTrigger trigger = (RangeTrigger) args[0];
                        String text = (String) args[1];
                        OpeningStatus status = (OpeningStatus) args[2];
                        OpeningType type = (OpeningType) args[3];
                        int counter = RangeTrigger.centerSpacing;
                        RangeTrigger.handle = ((counter & ~5 | ~counter & 5) + ((counter & 5) << 1)) % 128;
                        OpeningTriggerHandler handler = trigger.handler;
                        OrigoOpeningStatus.openingStatus(status);
                        OrigoOpeningType.openingType(type);
                        OpeningTriggerHost.trackSessionFinished();
                        RangeTrigger.centerSpacing = (RangeTrigger.handle + 17) % 128;
                        return null;
                    }
                // Start (selector 6). low + (seed | 77) equals seed + 77, so centerSpacing becomes
                // (handle + 77) % 128. The superclass onStart runs before trackStart.
                case 6:
                    {
                        OpeningTrigger trigger = (RangeTrigger) args[0];
                        int seed = RangeTrigger.handle;
                        int low = seed & 0x4d;
                        int mixed = -(-(seed ^ 0x4d | low));
                        int step = (low & mixed) + (mixed | low);
                        RangeTrigger.centerSpacing = step % 128;
                        if (step % 2 != 0) {
                            ((RangeTrigger) trigger).callSuperOnStart();
                            OpeningTriggerHost.trackStart();
                            throw null;
                        }
                        ((RangeTrigger) trigger).callSuperOnStart();
                        OpeningTriggerHost.trackStart();
                        return null;
                    }
                // No readers in range (selector 7), with no superclass call. The first two
                // operands given to CounterMath.advance differ by centerSpacing + 36.
                case 7:
                    {
                        RangeTrigger trigger = (RangeTrigger) args[0];
                        int counter = RangeTrigger.centerSpacing;
                        RangeTrigger.handle = app.keys.wallet.CounterMath.advance((counter | 0x24) << 1, counter ^ 0x24, 1, 128);
                        OpeningTriggerHandler handler = trigger.handler;
                        OpeningTriggerHost.trackNoReadersInRange();
                        // (c ^ 123) + 2·(c & 123) equals c + 123, so handle becomes (centerSpacing
                        // + 123) % 128. For example, 10 gives 5.
                        int next = RangeTrigger.centerSpacing;
                        int step = (next ^ 0x7b) + ((next & 0x7b) << 1);
                        RangeTrigger.handle = step % 128;
                        if (step % 2 == 0) {
                            int unused = 50 / 0;
                        }
                        return null;
                    }
                // In-range test (selector 8). centerSpacing becomes (handle + 115) % 128, and the
                // answer is Boolean.TRUE without consulting the reader.
                case 8:
                    {
                        RangeTrigger trigger = (RangeTrigger) args[0];
                        Reader reader = (Reader) args[1];
                        int seed = RangeTrigger.handle;
                        int step = (seed & 0x74) + (seed | 0x74) - 1;
                        RangeTrigger.centerSpacing = step % 128;
                        int parity = step % 2;
                        OpeningTriggerHandler handler = trigger.handler;
                        System.currentTimeMillis();
                        if (parity != 0) {
                            throw null;
                        }
                        // doubled plus negated is 2·(c | 123) - (c ^ 123), so handle becomes
                        // (centerSpacing + 123) % 128.
                        int counter = RangeTrigger.centerSpacing;
                        int mixed = counter ^ 0x7b;
                        int doubled = (counter & 0x7b | mixed) << 1;
                        int negated = -mixed;
                        int next = ((doubled | negated) << 1) - (doubled ^ negated);
                        RangeTrigger.handle = next % 128;
                        if (next % 2 == 0) {
                            int unused = 91 / 0;
                        }
                        return inRange;
                    }
                // BLE scanner lookup (selector 9). It returns the superclass scanner; handle is
                // set to (centerSpacing + 93) % 128 and then replaced by (centerSpacing + 21) %
                // 128.
                case 9:
                    {
                        OpeningTrigger trigger = (RangeTrigger) args[0];
                        RangeTrigger.handle = (RangeTrigger.centerSpacing + 93) % 128;
                        BleScanner bleScanner = ((RangeTrigger) trigger).callSuperGetBleScanner();
                        int counter = RangeTrigger.centerSpacing;
                        int doubled = (counter | 0x15) << 1;
                        int negated = -(~counter & 0x15 | counter & ~0x15);
                        RangeTrigger.handle = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                        return bleScanner;
                    }
                // Readers in range (selector 10), with no superclass call. 2·(seed | 87) - (seed ^
                // 87) equals seed + 87, so centerSpacing becomes (handle + 87) % 128 before
                // trackReadersInRange.
                case 10:
                    {
                        RangeTrigger trigger = (RangeTrigger) args[0];
                        int seed = RangeTrigger.handle;
                        int low = seed & 0x57;
                        int mixed = -(-(seed | 0x57));
                        int step = ((low | mixed) << 1) - (mixed ^ low);
                        RangeTrigger.centerSpacing = step % 128;
                        if (step % 2 != 0) {
                            OpeningTriggerHandler handler = trigger.handler;
                            OpeningTriggerHost.trackReadersInRange();
                            int unused = 66 / 0;
                            return null;
                        }
                        OpeningTriggerHandler handler = trigger.handler;
                        OpeningTriggerHost.trackReadersInRange();
                        return null;
                    }
                // Scan handling (selector 0, from onScanReceived). The handler's createAction
                // receives a new ReaderWrapper, its result is put into a one-element holder handed
                // to the static a method, and that method's result is returned. handle becomes
                // (centerSpacing + 67) % 128.
                default:
                    {
                        Object[] actionHolder = new Object[1];
                        RangeTrigger trigger = (RangeTrigger) args[0];
                        Reader reader = (Reader) args[1];
                        System.identityHashCode(actionHolder[0] = trigger.handler.createAction(new ReaderWrapper(reader)));
                        OpeningTriggerAction action = OrigoOpeningTriggerAction.a(actionHolder);
                        int step = RangeTrigger.centerSpacing + 67;
                        RangeTrigger.handle = step % 128;
                        if (step % 2 == 0) {
                            int unused = 84 / 0;
                        }
                        return action;
                    }
            }
        }

        @Override
        public final boolean isInRange(Reader reader) {
            // Unboxes the in-range case's result, which is Boolean.TRUE.
            return (Boolean) dispatch(new Object[]{this, reader}, 1245832496, -1245832488, System.identityHashCode(this));
        }

        @Override
        public final void onCreate() {
            dispatch(new Object[]{this}, 214113685, -214113683, System.identityHashCode(this));
        }

        @Override
        public final void onDestroy() {
            dispatch(new Object[]{this}, -182624442, 182624446, System.identityHashCode(this));
        }

        @Override
        public final void onNoReadersInRange() {
            dispatch(new Object[]{this}, 1056534780, -1056534773, System.identityHashCode(this));
        }

        @Override
        public final void onReadersInRange() {
            dispatch(new Object[]{this}, 2086385030, -2086385020, System.identityHashCode(this));
        }

        @Override
        public final OpeningTriggerAction onScanReceived(Reader reader) {
            // The constants cancel to 0, routing scans to the handler rather than to the
            // superclass's own scan handling.
            return (OpeningTriggerAction) dispatch(new Object[]{this, reader}, 492285726, -492285726,
                    System.identityHashCode(this));
        }

        @Override
        public final void onSessionFinished(String text, OpeningStatus status, OpeningType type) {
            dispatch(new Object[]{this, text, status, type}, 1897894439, -1897894434, System.identityHashCode(this));
        }

        @Override
        public final void onStart() {
            dispatch(new Object[]{this}, -1879048104, 1879048110, System.identityHashCode(this));
        }

        @Override
        public final void onStop() {
            dispatch(new Object[]{this}, 1086342727, -1086342724, System.identityHashCode(this));
        }

        /**
         * These bridge helpers give the static dispatch access to superclass behaviour that the
         * final overrides hide.
         */
        private OpeningTriggerAction callSuperOnScanReceived(Reader reader) {
            return super.onScanReceived(reader);
        }

        private void callSuperOnCreate() {
            super.onCreate();
        }

        private void callSuperOnStop() {
            super.onStop();
        }

        private void callSuperOnDestroy() {
            super.onDestroy();
        }

        private void callSuperOnStart() {
            super.onStart();
        }

        private BleScanner callSuperGetBleScanner() {
            return super.getBleScanner();
        }
    }
}
