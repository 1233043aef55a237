/*
 * Implements the SLF4J Logger interface by sending every call through one static dispatch. Each
 * override packs the receiver and its own arguments into an Object[] and passes two ints whose sum
 * picks a case. That case unpacks the array by position and calls the matching LogWriter method on
 * the adapter's LogBackend. Marker arguments are cast but never passed on, so marker variants
 * write like their marker-free counterparts, and the marker level checks answer FALSE; the five
 * marker-free level checks all end in case 13, which takes its answer from LogWriter.dispatch.
 * Along the way the handlers step two static ints, phase and counter, mostly by adding a constant
 * to the other one and keeping the remainder of 128; every instance shares them and they are
 * updated without locking.
 */
package com.selbevia.origo.api.logger;

import app.keys.wallet.CounterMath;
import org.slf4j.Logger;
import org.slf4j.Marker;

/**
 * Every Logger override is a single call to dispatch with args laid out as {this, then the
 * method's parameters in declaration order}. The handler for each case reads args by that fixed
 * position, so changing an override's packing without changing its case breaks the casts.
 */
public final class LogAdapter implements Logger {

    /**
     * Built once in the constructor from the adapter's name. Each write case hands it as the first
     * argument to a LogWriter call and never uses it any other way.
     */
    public final LogBackend backend;
    /**
     * Read only by fetchName (case 33), which is how getName returns it; it is also the value
     * passed to the LogBackend constructor.
     */
    public final String name;
    /**
     * Static, so one value is shared by all LogAdapter instances and all threads. It starts at 1,
     * and handlers overwrite it with sums such as (counter + 13) % 128; the % keeps the stored
     * value between -127 and 127, and at or above 0 whenever the sum is.
     */
    public static int phase = 1;
    /**
     * Static partner of phase, starting at 0. Handlers set it from phase in the same
     * add-a-constant-then-% 128 way, so the two values leapfrog each other as calls arrive.
     */
    public static int counter = 0;

    /**
     * The backend is created eagerly here, so any constructed adapter has a non-null backend
     * before any dispatch case reads adapter.backend.
     */
    public LogAdapter(String name) {
        this.name = name;
        this.backend = new LogBackend(name);
    }

    /**
     * Case 4, reached from isInfoEnabled(). Sets phase through CounterMath.combine, gets the
     * enabled flag from a nested dispatch, then sets counter from the new phase. args[0] must be a
     * LogAdapter because of the cast, even though the adapter is not used afterwards.
     */
    public static Boolean checkEnabled(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        int current = counter;
        phase = CounterMath.combine(current ^ 0x18, (current & 0x18) << 1, 1, 128);
        // -884619991 + 884620004 = 13, so the nested call runs isLoggingEnabled. The array is
        // empty because case 13 reads no arguments, and the time value only fills the noise slot,
        // which does not affect the case.
        Boolean enabled = (Boolean) dispatch(new Object[0], -884619991, 884620004, (int) System.currentTimeMillis());
        // Calling getClass on the result throws a NullPointerException here if the nested call
        // returned null, instead of later when the caller unboxes it.
        enabled.getClass();
        int next = phase;
        // (next ^ 0x39) plus twice (next & 0x39) equals next + 57. For example, phase 10 gives 67,
        // and counter stores 67 % 128 = 67.
        int mixed = (next & ~0x39 | ~next & 0x39) + ((next & 0x39) << 1);
        counter = mixed % 128;
        if (mixed % 2 != 0) {
            int trap = 16 / 0;
        }
        return enabled;
    }

    /**
     * Case 1, the target of warn(String). Writes the message with LogWriter.warn on the adapter's
     * backend. It also sets counter twice, and only the second value, based on phase, is kept.
     */
    public static void writeMessage(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        String message = (String) args[1];
        int current = phase;
        int shared = current & 0x43;
        int either = -(-(current | 0x43));
        // shared | either is current | 0x43 and either ^ shared is current ^ 0x43, so the
        // expression is 2·(current | 0x43) − (current ^ 0x43) = current + 67. From the initial
        // phase 1, counter briefly becomes 68.
        counter = (((shared | either) << 1) - (either ^ shared)) % 128;
        LogWriter.warn(adapter.backend, message);
        // The kept value is (phase + 73) % 128. On a first call with phase 1 this is 74, which
        // replaces the 68 set above.
        int next = phase + 73;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Handler for selector 2, with args {adapter, marker}. Nothing is written to the backend; only
     * phase and counter change. The cast still rejects an args[1] that is not a Marker.
     */
    public static void handleMarker(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        Marker marker = (Marker) args[1];
        int current = counter;
        int shared = current & 0xd;
        // doubled equals 2·(current | 0xd), and negated below equals -(current ^ 0xd). Their sum,
        // which the next line produces, is current + 13.
        int doubled = (current ^ 0xd | shared) << 1;
        int negated = -((current | 0xd) & ~shared);
        // phase becomes (counter + 13) % 128, and then counter becomes (phase + 87) % 128.
        // Starting from counter 0, phase is 13 and counter is 100.
        int next = (phase = (((doubled | negated) << 1) - (negated ^ doubled)) % 128) + 87;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Case 8, reached from isInfoEnabled(Marker). The marker is only cast, so a null marker is
     * accepted, and every return statement yields Boolean.FALSE. The only state change is phase =
     * (counter + 79) % 128.
     */
    public static Boolean isMarkerEnabled(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        Marker marker = (Marker) args[1];
        int current = counter;
        // The left term is 2·(current | 0x4f) and the right term is current ^ 0x4f, so mixed =
        // current + 79. With counter 0, phase becomes 79.
        int mixed = ((current ^ 0x4f | current & 0x4f) << 1) - (~current & 0x4f | current & ~0x4f);
        phase = mixed % 128;
        if (mixed % 2 == 0) {
            int trap = 22 / 0;
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    // The selector reduces to left + right; noise does not change it.
    public static Object dispatch(Object[] args, int left, int right, int noise) {
        // One shared FALSE instance is returned by the marker level checks in cases 2, 3 and 39.
        Boolean falseValue = Boolean.FALSE;
        int notNoise = ~noise;
        int notRight = ~right;
        // For example, warn(String) passes -1425579928 and 1425579929. Their sum is 1, so it
        // selects writeMessage. Every pair in this class has opposite signs, so the int sum cannot
        // wrap. A sum of 0, or any sum outside 1 to 61, falls to default.
        switch ((~(left | notNoise | right) | (~(noise | notRight) | ~(~left | notRight))) * 164
                + ((left | noise) * 164 + ((~(notNoise | right) | left) * -328 + (right * -163 + left * 165)))) {
            // Case 1 is warn(String). It returns null, which the void override discards.
            case 1:
                writeMessage(args);
                return null;
            // Case 2 is isTraceEnabled(Marker). handleMarker only moves phase and counter, and the
            // answer is the shared FALSE.
            case 2:
                handleMarker(args);
                return falseValue;
            // Case 3 is isDebugEnabled(Marker). It writes nothing and answers FALSE after setting
            // counter from phase.
            case 3:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    int current = phase;
                    int shared = current & 0x2b;
                    // (current & 0x2b) + (current | 0x2b) equals current + 43, so counter becomes
                    // (phase + 43) % 128. For example, phase 90 gives 133 % 128 = 5.
                    counter = (shared + (current ^ 0x2b | shared)) % 128;
                    return falseValue;
                }
            // Case 4 is isInfoEnabled(). The Boolean comes from checkEnabled, which asks case 13.
            case 4:
                return checkEnabled(args);
            // Case 5 is debug(Marker, String, Throwable), handled by writeError.
            case 5:
                writeError(args);
                return null;
            // Case 6 is trace(Marker, String, Object). The single argument is wrapped in a
            // one-element array. The write goes through LogWriter.dispatch using the pair
            // -809774896/809774896 and a {backend, message, Object[]} call array, which is the
            // same pair and layout that the other argument-taking trace cases use.
            case 6:
                {
                    Object[] call = new Object[3];
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Object[] formatArgs = {args[3]};
                    int current = counter;
                    // (current & 0x71) + (current | 0x71) = current + 113, so phase becomes
                    // (counter + 113) % 128.
                    phase = ((current & 0x71) + (current | 0x71)) % 128;
                    call[0] = adapter.backend;
                    call[1] = message;
                    call[2] = formatArgs;
                    LogWriter.dispatch(-809774896, 809774896, (int) System.currentTimeMillis(), call);
                    int next = phase;
                    int sum = (next & 0x50) + (next | 0x50);
                    // ~sum equals −sum − 1, so ~sum + 2·sum = sum − 1 and counter becomes (phase +
                    // 79) % 128. For example, phase 10 gives 89.
                    counter = (~sum + (sum << 1)) % 128;
                    return null;
                }
            // Case 7 is debug(String, Object, Object). Both arguments go in order to
            // LogWriter.debug as a two-element array.
            case 7:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Object[] formatArgs = {args[2], args[3]};
                    int current = phase;
                    counter = CounterMath.advance(current & ~0x43 | ~current & 0x43, ~((current & 0x43) << 1), 1, 128);
                    LogWriter.debug(adapter.backend, message, formatArgs);
                    int next = phase;
                    // The flipped bits plus twice the shared bits equal next + 111, so counter
                    // becomes (phase + 111) % 128. This overwrites the CounterMath.advance result
                    // computed before the write.
                    counter = ((next & ~0x6f | ~next & 0x6f) + ((next & 0x6f) << 1)) % 128;
                    return null;
                }
            // Case 8 is isInfoEnabled(Marker), which always answers FALSE.
            case 8:
                return isMarkerEnabled(args);
            // Case 9 is trace(Marker, String, Object, Object). The marker is dropped, and the two
            // arguments go to LogWriter.dispatch under the trace pair.
            case 9:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Object first = args[3];
                    Object second = args[4];
                    int current = phase;
                    int shared = current & 0x77;
                    int either = -(-(current ^ 0x77 | shared));
                    // shared + either = current + 119, so counter = (phase + 119) % 128. The
                    // parity of that sum picks which of the two array-building paths below runs,
                    // and both put first and second in slots 0 and 1.
                    int next = (shared ^ either) + ((either & shared) << 1);
                    counter = next % 128;
                    if (next % 2 != 0) {
                        Object[] call = new Object[3];
                        call[0] = adapter.backend;
                        call[1] = message;
                        Object[] formatArgs = new Object[3];
                        formatArgs[0] = first;
                        formatArgs[1] = second;
                        call[2] = formatArgs;
                        LogWriter.dispatch(-809774896, 809774896, (int) System.currentTimeMillis(), call);
                        return null;
                    }
                    // The even path builds the call array in one expression, with exactly two
                    // format arguments.
                    Object[] call = {adapter.backend, message, new Object[]{first, second}};
                    LogWriter.dispatch(-809774896, 809774896, (int) System.currentTimeMillis(), call);
                    return null;
                }
            // Case 10 is debug(String, Object...).
            case 10:
                writeWithArgs(args);
                return null;
            // Case 11 is info(Marker, String).
            case 11:
                writeSimple(args);
                return null;
            // Case 12 is error(Marker, String, Object, Object). The marker is dropped, and the
            // write is chosen by the parity of phase + 73.
            case 12:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Object first = args[3];
                    Object second = args[4];
                    // counter = (phase + 73) % 128. For example, phase 2 gives 75, which is odd,
                    // and phase 1 gives 74, which is even and takes the two-argument
                    // LogWriter.error call below.
                    int next = phase + 73;
                    counter = next % 128;
                    if (next % 2 != 0) {
                        LogBackend backend = adapter.backend;
                        Object[] formatArgs = new Object[5];
                        formatArgs[1] = first;
                        formatArgs[0] = second;
                        LogWriter.error(backend, message, formatArgs);
                    } else {
                        LogWriter.error(adapter.backend, message, first, second);
                    }
                    int current = phase;
                    // 2·(current | 0x7e) − (current ^ 0x7e) is current + 126, and the trailing −1
                    // leaves current + 125. For example, phase 3 gives 128 % 128 = 0.
                    counter = (((current | 0x7e) << 1) - (current ^ 0x7e) - 1) % 128;
                    return null;
                }
            // Case 13 is not the target of any override. It is reached only through the nested
            // dispatch in the five marker-free level checks, and it ignores args.
            case 13:
                return isLoggingEnabled();
            // Case 14 is info(String). Both parity branches make the same LogWriter.info call, so
            // only phase depends on the branch condition.
            case 14:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    int current = counter;
                    int shared = current & 0x39;
                    // −~x equals x + 1, so next = shared + (current | 0x39) = current + 57, and
                    // phase becomes (counter + 57) % 128.
                    int next = shared - ~(current ^ 0x39 | shared) - 1;
                    phase = next % 128;
                    if (next % 2 == 0) {
                        LogWriter.info(adapter.backend, message);
                        return null;
                    }
                    LogWriter.info(adapter.backend, message);
                    return null;
                }
            // Case 15 is trace(Marker, String, Object...). The caller's varargs array is placed
            // into the call array by reference, not rebuilt.
            case 15:
                {
                    Object[] call = new Object[3];
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Object[] formatArgs = (Object[]) args[3];
                    int current = counter;
                    int shared = current & 0x3b;
                    // 2·(current | 0x3b) − (current ^ 0x3b) = current + 59, so phase = (counter +
                    // 59) % 128.
                    phase = (((current ^ 0x3b | shared) << 1) - ((current | 0x3b) & ~shared)) % 128;
                    call[0] = adapter.backend;
                    call[1] = message;
                    call[2] = formatArgs;
                    LogWriter.dispatch(-809774896, 809774896, (int) System.currentTimeMillis(), call);
                    int next = phase;
                    // The same identity with 0x3d gives counter = (phase + 61) % 128.
                    counter = (((next | 0x3d) << 1) - (next ^ 0x3d)) % 128;
                    return null;
                }
            // Case 16 is trace(Marker, String). It passes an empty format array, so the trace pair
            // receives the same three-slot layout as the argument-taking trace cases.
            case 16:
                {
                    Object[] call = new Object[3];
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    int current = phase;
                    // counter = (phase + 77) % 128, and then phase = (counter + 75) % 128. From
                    // phase 1 this gives counter 78, then 153 % 128 = 25.
                    counter = ((current & 0x4d) + (current | 0x4d)) % 128;
                    call[0] = adapter.backend;
                    call[1] = message;
                    call[2] = new Object[0];
                    LogWriter.dispatch(-809774896, 809774896, (int) System.currentTimeMillis(), call);
                    int next = counter;
                    phase = ((next & 0x4b) + (next | 0x4b)) % 128;
                    return null;
                }
            // Case 17 is info(Marker, String, Object), handled by writeOneArg.
            case 17:
                writeOneArg(args);
                return null;
            // Case 18 is warn(String, Object). The parity of phase + 13 picks the write, and on
            // the even path the single value goes to the one-argument LogWriter.warn overload.
            case 18:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Object value = args[2];
                    int current = phase;
                    int shared = current & 0xd;
                    int either = -(-(current ^ 0xd | shared));
                    // Per the usual identity, this is current + 13. For example, phase 1 gives 14,
                    // which is even, so the call in the else branch runs.
                    int next = ((shared | either) << 1) - (either ^ shared);
                    counter = next % 128;
                    if (next % 2 != 0) {
                        LogBackend backend = adapter.backend;
                        Object[] formatArgs = new Object[1];
                        formatArgs[1] = value;
                        LogWriter.warn(backend, message, formatArgs);
                    } else {
                        LogWriter.warn(adapter.backend, message, value);
                    }
                    System.identityHashCode(adapter);
                    System.identityHashCode(adapter);
                    return null;
                }
            // Case 19 is info(String, Object, Object), handled by writeTwoArgs.
            case 19:
                writeTwoArgs(args);
                return null;
            // Case 20 is debug(Marker, String, Object...). The marker is dropped, and the caller's
            // array goes straight to LogWriter.debug.
            case 20:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Object[] formatArgs = (Object[]) args[3];
                    int current = phase;
                    // counter = (phase + 75) % 128. The write does not read it, and the line after
                    // the write replaces it with (phase + 89) % 128.
                    counter = (((current | 0x4b) << 1) - (current ^ 0x4b)) % 128;
                    LogWriter.debug(adapter.backend, message, formatArgs);
                    int next = phase;
                    counter = ((next & 0x59) + (next | 0x59)) % 128;
                    return null;
                }
            // Case 21 is info(Marker, String, Object...). It writes with LogWriter.info and the
            // caller's array.
            case 21:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Object[] formatArgs = (Object[]) args[3];
                    int current = counter;
                    int shared = current & 0x1d;
                    int either = -(-(current ^ 0x1d | shared));
                    // shared + either = current + 29, so phase = (counter + 29) % 128. The second
                    // assignment after the write rereads counter and stores (counter + 101) % 128.
                    phase = ((shared & either) + (either | shared)) % 128;
                    LogWriter.info(adapter.backend, message, formatArgs);
                    int next = counter;
                    int nextShared = next & 0x65;
                    int nextEither = next ^ 0x65 | nextShared;
                    phase = ((nextShared & nextEither) + (nextEither | nextShared)) % 128;
                    return null;
                }
            // Case 22 is warn(Marker, String, Object...), handled by writeFormatted.
            case 22:
                writeFormatted(args);
                return null;
            // Case 23 is warn(String, Throwable), handled by writeThrowable.
            case 23:
                writeThrowable(args);
                return null;
            // Case 24 is trace(Marker, String, Throwable). The throwable is passed through
            // LogWriter.dispatch with the pair 1581684842/-1581684839, which case 60 also uses for
            // trace(String, Throwable).
            case 24:
                {
                    Object[] call = new Object[3];
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Throwable throwable = (Throwable) args[3];
                    int current = phase;
                    int either = current | 0x5b;
                    int doubled = either << 1;
                    int negated = -(~(current & 0x5b) & either);
                    // doubled is 2·(current | 0x5b) and negated is −(current ^ 0x5b), so the sum
                    // is current + 91 and counter = (phase + 91) % 128.
                    counter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                    call[0] = adapter.backend;
                    call[1] = message;
                    call[2] = throwable;
                    LogWriter.dispatch(1581684842, -1581684839, (int) System.currentTimeMillis(), call);
                    int next = phase;
                    int sum = (next & 8) + (next | 8);
                    // sum is next + 8, and ~sum + 2·sum = sum − 1, so counter = (phase + 7) % 128.
                    counter = (~sum + (sum << 1)) % 128;
                    return null;
                }
            // Case 25 is warn(Marker, String), handled by writeArgs.
            case 25:
                writeArgs(args);
                return null;
            // Case 26 is debug(Marker, String), handled by writeMessageOnly.
            case 26:
                writeMessageOnly(args);
                return null;
            // Case 27 is debug(String, Object). The argument is wrapped in a one-element array for
            // LogWriter.debug.
            case 27:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Object[] formatArgs = {args[2]};
                    // phase = (counter + 17) % 128 before the write. After it, phase is reset from
                    // counter: (counter & 0x40) + (counter | 0x40) is counter + 64, and −2 − ~x is
                    // x − 1, so phase = (counter + 63) % 128.
                    phase = (counter + 17) % 128;
                    LogWriter.debug(adapter.backend, message, formatArgs);
                    int current = counter;
                    phase = (-2 - ~((current & 0x40) + (current | 0x40))) % 128;
                    return null;
                }
            // Case 28 is debug(String, Throwable). It uses LogWriter.logThrowable, the same writer
            // that writeError uses for the marker form in case 5.
            case 28:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Throwable throwable = (Throwable) args[2];
                    int current = phase;
                    int shared = current & 0x61;
                    counter = CounterMath.advance((current | 0x61) & ~shared, ~(shared << 1), 1, 128);
                    LogWriter.logThrowable(adapter.backend, message, throwable);
                    int next = phase;
                    int nextShared = next & 0x49;
                    int nextEither = next ^ 0x49 | nextShared;
                    // nextShared ^ nextEither plus twice their AND is their sum, which is next +
                    // 73, so counter = (phase + 73) % 128.
                    counter = ((nextShared ^ nextEither) + ((nextEither & nextShared) << 1)) % 128;
                    return null;
                }
            // Case 29 is warn(Marker, String, Throwable). It uses LogWriter.warnThrowable, the
            // same writer as writeThrowable.
            case 29:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Throwable throwable = (Throwable) args[3];
                    int current = phase;
                    int shared = current & 0x6b;
                    // The xor part plus twice the shared bits equals current + 107, so counter =
                    // (phase + 107) % 128. For example, phase 1 gives 108, which is even, and that
                    // leads to the final warnThrowable call and return.
                    int next = ((current | 0x6b) & ~shared) + (shared << 1);
                    counter = next % 128;
                    if (next % 2 != 0) {
                        LogWriter.warnThrowable(adapter.backend, message, throwable);
                        throw null;
                    }
                    LogWriter.warnThrowable(adapter.backend, message, throwable);
                    return null;
                }
            // Case 30 is warn(String, Object...). The caller's array is passed to LogWriter.warn
            // unchanged.
            case 30:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Object[] formatArgs = (Object[]) args[2];
                    int current = phase;
                    // counter = (phase + 33) % 128. The line after the write sets phase = (counter
                    // + 30 − 1) % 128 = (counter + 29) % 128.
                    counter = ((current & ~0x21 | ~current & 0x21) + ((current & 0x21) << 1)) % 128;
                    LogWriter.warn(adapter.backend, message, formatArgs);
                    int next = counter;
                    phase = (-2 - ~((next ^ 0x1e) + ((next & 0x1e) << 1))) % 128;
                    return null;
                }
            // Case 31 is warn(Marker, String, Object, Object). The marker is dropped, and both
            // arguments go in order as a two-element array.
            case 31:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Object[] formatArgs = {args[3], args[4]};
                    int current = phase;
                    int flipped = current ^ 0x29;
                    int doubled = -(-((current & 0x29) << 1));
                    // flipped plus twice the shared bits is current + 41, so counter = (phase +
                    // 41) % 128. Afterwards phase = (counter + 55) % 128.
                    counter = ((flipped ^ doubled) + ((doubled & flipped) << 1)) % 128;
                    LogWriter.warn(adapter.backend, message, formatArgs);
                    int next = counter;
                    int nextShared = next & 0x37;
                    phase = (nextShared + (next ^ 0x37 | nextShared)) % 128;
                    return null;
                }
            // Case 32 is error(Marker, String, Object...), handled by writeFormattedArgs.
            case 32:
                writeFormattedArgs(args);
                return null;
            // Case 33 is getName(). The String returned by fetchName is the adapter's name field.
            case 33:
                return fetchName(args);
            // Case 34 is warn(Marker, String, Object). The one argument is wrapped in an array for
            // LogWriter.warn.
            case 34:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Object[] formatArgs = {args[3]};
                    int current = phase;
                    int sum = (current ^ 0x72) + ((current & 0x72) << 1);
                    // sum is current + 114, and ~sum + 2·sum = sum − 1, so counter = (phase + 113)
                    // % 128.
                    counter = (~sum + (sum << 1)) % 128;
                    LogWriter.warn(adapter.backend, message, formatArgs);
                    int next = counter;
                    int nextShared = next & 0x31;
                    // The three unary operators reduce to ~(next | 0x31), so step = nextShared +
                    // (next | 0x31) = counter + 49. For example, counter 0 gives phase 49.
                    int step = nextShared - ~-(-(next ^ 0x31 | nextShared)) - 1;
                    phase = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    return null;
                }
            // Case 35 is error(String, Object). The parity of phase + 15 chooses the write, and
            // the even path calls the one-argument LogWriter.error overload.
            case 35:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Object value = args[2];
                    int current = phase;
                    int shared = current & 0xf;
                    int either = -(-(current ^ 0xf | shared));
                    // Per the usual identity, this is current + 15. For example, phase 1 gives 16,
                    // which is even, so the final LogWriter.error(backend, message, value) runs.
                    int next = ((shared | either) << 1) - (either ^ shared);
                    counter = next % 128;
                    if (next % 2 != 0) {
                        LogBackend backend = adapter.backend;
                        Object[] formatArgs = new Object[0];
                        formatArgs[1] = value;
                        LogWriter.error(backend, message, formatArgs);
                        return null;
                    }
                    LogWriter.error(adapter.backend, message, value);
                    return null;
                }
            // Case 36 is info(Marker, String, Throwable). It uses LogWriter.recordThrowable, the
            // same writer that case 52 uses for info(String, Throwable).
            case 36:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Throwable throwable = (Throwable) args[3];
                    int current = phase;
                    int shared = current & 0x5d;
                    // The xor part plus twice the shared bits is current + 93, so counter = (phase
                    // + 93) % 128.
                    int next = ((current | 0x5d) & ~shared) + (shared << 1);
                    counter = next % 128;
                    if (next % 2 != 0) {
                        LogWriter.recordThrowable(adapter.backend, message, throwable);
                        int trap = 57 / 0;
                    } else {
                        LogWriter.recordThrowable(adapter.backend, message, throwable);
                    }
                    return null;
                }
            // Case 37 is debug(String). The parity of phase + 123 decides whether LogWriter.debug
            // gets an array holding one null or the message alone.
            case 37:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    int current = phase;
                    int shared = current & 0x7b;
                    int doubled = (current ^ 0x7b | shared) << 1;
                    int negated = -((current | 0x7b) & ~shared);
                    // doubled is 2·(current | 0x7b) and negated is −(current ^ 0x7b), so next =
                    // current + 123. For example, phase 1 gives 124, which is even, so the
                    // message-only overload runs.
                    int next = (doubled & negated) + (negated | doubled);
                    counter = next % 128;
                    if (next % 2 != 0) {
                        LogWriter.debug(adapter.backend, message, new Object[1]);
                        return null;
                    }
                    LogWriter.debug(adapter.backend, message);
                    return null;
                }
            // Case 38 is info(String, Object). The argument is wrapped in a one-element array for
            // LogWriter.info.
            case 38:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Object[] formatArgs = {args[2]};
                    int current = counter;
                    int shared = current & 0x61;
                    int either = -(-(current ^ 0x61 | shared));
                    // shared + either = current + 97, so phase = (counter + 97) % 128. After the
                    // write, counter is recomputed through CounterMath.advance.
                    phase = ((shared & either) + (either | shared)) % 128;
                    LogWriter.info(adapter.backend, message, formatArgs);
                    int next = phase;
                    int nextShared = next & 0x61;
                    counter = CounterMath.advance((next ^ 0x61 | nextShared) << 1, ~-((next | 0x61) & ~nextShared), 1, 128);
                    return null;
                }
            // Case 39 is isWarnEnabled(Marker). It sets phase = (counter + 1) % 128 and answers
            // FALSE.
            case 39:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    int current = counter;
                    int shared = current & 1;
                    int either = -(-(current ^ 1 | shared));
                    phase = ((shared & either) + (either | shared)) % 128;
                    return falseValue;
                }
            // Case 40 is isWarnEnabled(). It steps counter and then takes its Boolean from the
            // nested case 13.
            case 40:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    int current = phase;
                    // The xor plus twice the AND equals current + 13. For example, phase 1 gives
                    // 14, so parity is 0 and the return path at the bottom of this case runs.
                    int next = (current ^ 0xd) + ((current & 0xd) << 1);
                    counter = next % 128;
                    int parity = next % 2;
                    Object[] noArgs = new Object[0];
                    long now = System.currentTimeMillis();
                    if (parity != 0) {
                        ((Boolean) dispatch(noArgs, -884619991, 884620004, (int) now)).getClass();
                        throw null;
                    }
                    Boolean enabled = (Boolean) dispatch(noArgs, -884619991, 884620004, (int) now);
                    enabled.booleanValue();
                    return enabled;
                }
            // Case 41 is error(Marker, String). The marker is dropped and the message goes to
            // LogWriter.error. The identity-hash calls return values that are discarded.
            case 41:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    System.identityHashCode(adapter);
                    System.identityHashCode(adapter);
                    LogWriter.error(adapter.backend, message);
                    int current = counter;
                    int doubled = (current | 0x1d) << 1;
                    int negated = -(~current & 0x1d | current & ~0x1d);
                    // doubled is 2·(current | 0x1d) and negated is −(current ^ 0x1d), so the
                    // result is current + 29 and phase = (counter + 29) % 128.
                    phase = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                    return null;
                }
            // Case 42 is error(String). Both parity branches make the same LogWriter.error call,
            // so the branch only affects phase, which is then overwritten with (counter + 1) %
            // 128.
            case 42:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    int current = counter;
                    // This is current + 111. For example, counter 0 gives phase 111, which is odd,
                    // so the else branch runs.
                    int next = (current & ~0x6f | ~current & 0x6f) + ((current & 0x6f) << 1);
                    phase = next % 128;
                    if (next % 2 == 0) {
                        LogWriter.error(adapter.backend, message);
                    } else {
                        LogWriter.error(adapter.backend, message);
                    }
                    phase = (counter + 1) % 128;
                    return null;
                }
            // Case 43 is isErrorEnabled(Marker). Both branches set odd to false, so the answer is
            // FALSE whatever the counter values are.
            case 43:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    int current = phase;
                    int shared = current & 0x45;
                    int rest = (current | 0x45) & ~shared;
                    int doubled = shared << 1;
                    // rest + doubled = (current ^ 0x45) + 2·(current & 0x45) = current + 69, so
                    // counter = (phase + 69) % 128.
                    int sum = (rest & doubled) + (rest | doubled);
                    int reduced = sum % 128;
                    counter = reduced;
                    boolean odd;
                    if (sum % 2 != 0) {
                        odd = false;
                    } else {
                        odd = false;
                    }
                    // The unary chain turns the subtraction into adding (reduced | 0x19) + 1, and
                    // the −1 cancels that +1, so next = reduced + 25.
                    int next = (reduced & 0x19) - ~-(-(reduced | 0x19)) - 1;
                    phase = next % 128;
                    if (next % 2 == 0) {
                        int trap = 17 / 0;
                        return odd;
                    }
                    return odd;
                }
            // Case 44 is debug(Marker, String, Object, Object). The parity of counter + 27 picks
            // the write, and the odd path calls the two-argument LogWriter.debug overload.
            case 44:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Object first = args[3];
                    Object second = args[4];
                    // For example, counter 0 gives 27, which is odd, so LogWriter.debug(backend,
                    // message, first, second) runs.
                    int next = counter + 27;
                    phase = next % 128;
                    if (next % 2 == 0) {
                        LogBackend backend = adapter.backend;
                        Object[] formatArgs = new Object[4];
                        formatArgs[1] = first;
                        formatArgs[1] = second;
                        LogWriter.debug(backend, message, formatArgs);
                    } else {
                        LogWriter.debug(adapter.backend, message, first, second);
                    }
                    int current = phase;
                    int shared = current & 0x41;
                    int either = -(-(current ^ 0x41 | shared));
                    // shared ^ either plus twice their AND is their sum, which is current + 65, so
                    // counter = (phase + 65) % 128.
                    counter = ((shared ^ either) + ((either & shared) << 1)) % 128;
                    return null;
                }
            // Case 45 is error(Marker, String, Throwable). It uses LogWriter.errorThrowable, the
            // same writer as case 61.
            case 45:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Throwable throwable = (Throwable) args[3];
                    int current = counter;
                    int shared = current & 0x2b;
                    int either = current ^ 0x2b | shared;
                    // This is current + 43, so phase = (counter + 43) % 128. For example, counter
                    // 0 gives 43, which is odd, and that path ends by setting phase = (counter +
                    // 53) % 128.
                    int next = (shared ^ either) + ((either & shared) << 1);
                    phase = next % 128;
                    if (next % 2 == 0) {
                        LogWriter.errorThrowable(adapter.backend, message, throwable);
                        throw null;
                    }
                    LogWriter.errorThrowable(adapter.backend, message, throwable);
                    int later = counter;
                    int laterShared = later & 0x35;
                    int doubled = (later ^ 0x35 | laterShared) << 1;
                    int negated = -((later | 0x35) & ~laterShared);
                    phase = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                    return null;
                }
            // Case 46 is isTraceEnabled(). counter = (phase + 19) % 128, and the answer comes from
            // the nested case 13.
            case 46:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    int current = phase;
                    int shared = current & 0x13;
                    int either = -(-(current ^ 0x13 | shared));
                    int next = ((shared | either) << 1) - (either ^ shared);
                    counter = next % 128;
                    int parity = next % 2;
                    Object[] noArgs = new Object[0];
                    boolean enabled;
                    if (parity != 0) {
                        enabled = (Boolean) dispatch(noArgs, -884619991, 884620004, (int) System.currentTimeMillis());
                        int trap = 98 / 0;
                    } else {
                        enabled = (Boolean) dispatch(noArgs, -884619991, 884620004, (int) System.currentTimeMillis());
                    }
                    return enabled;
                }
            // Case 47 is error(Marker, String, Object). The one argument is wrapped in an array,
            // and the case exits with break, so the method reaches the final return null.
            case 47:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Object[] formatArgs = {args[3]};
                    int current = phase;
                    // 2·(current | 0x67) − (current ^ 0x67) = current + 103.
                    counter = (((current | 0x67) << 1) - (current ^ 0x67)) % 128;
                    LogWriter.error(adapter.backend, message, formatArgs);
                    int next = phase;
                    // The same identity with 0xa, minus 1, gives step = phase + 9.
                    int step = ((next | 0xa) << 1) - (next ^ 0xa) - 1;
                    counter = step % 128;
                    if (step % 2 != 0) {
                        int trap = 70 / 0;
                    }
                    break;
                }
            // Case 48 is isErrorEnabled(). counter = (phase + 97) % 128, the Boolean comes from
            // case 13, and then phase = (counter + 39) % 128.
            case 48:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    int current = phase;
                    int shared = current & 0x61;
                    int doubled = (current ^ 0x61 | shared) << 1;
                    int negated = -((current | 0x61) & ~shared);
                    // doubled + negated = current + 97. For example, phase 1 gives 98, which is
                    // even, so parity is 0.
                    int next = (doubled & negated) + (negated | doubled);
                    counter = next % 128;
                    int parity = next % 2;
                    Object[] noArgs = new Object[0];
                    if (parity != 0) {
                        ((Boolean) dispatch(noArgs, -884619991, 884620004, (int) System.currentTimeMillis())).getClass();
                        throw null;
                    }
                    Boolean enabled = (Boolean) dispatch(noArgs, -884619991, 884620004, (int) System.currentTimeMillis());
                    enabled.getClass();
                    int step = counter + 39;
                    phase = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    return enabled;
                }
            // Case 49 is trace(String, Object, Object). It goes to LogWriter.dispatch with the
            // trace pair.
            case 49:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Object first = args[2];
                    Object second = args[3];
                    int current = phase;
                    // 2·(current | 0x78) − (current ^ 0x78) − 1 = current + 119, so counter =
                    // (phase + 119) % 128.
                    int next = ((current | 0x78) << 1) - (current ^ 0x78) - 1;
                    counter = next % 128;
                    if (next % 2 != 0) {
                        Object[] call = new Object[3];
                        call[0] = adapter.backend;
                        call[1] = message;
                        Object[] formatArgs = new Object[4];
                        formatArgs[0] = first;
                        formatArgs[0] = second;
                        call[2] = formatArgs;
                        LogWriter.dispatch(-809774896, 809774896, (int) System.currentTimeMillis(), call);
                        return null;
                    }
                    // On this path the format array is exactly {first, second}, in order.
                    Object[] call = {adapter.backend, message, new Object[]{first, second}};
                    LogWriter.dispatch(-809774896, 809774896, (int) System.currentTimeMillis(), call);
                    return null;
                }
            // Case 50 is info(String, Object...). The caller's array is passed to LogWriter.info.
            case 50:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Object[] formatArgs = (Object[]) args[2];
                    int current = phase;
                    // counter = (phase + 15) % 128. After the write, sum = counter + 96, and ~sum
                    // + 2·sum gives phase = (counter + 95) % 128.
                    counter = ((current ^ 0xf) + ((current & 0xf) << 1)) % 128;
                    LogWriter.info(adapter.backend, message, formatArgs);
                    int next = counter;
                    int sum = ((next | 0x60) << 1) - (next ^ 0x60);
                    phase = (~sum + (sum << 1)) % 128;
                    return null;
                }
            // Case 51 is trace(String). The parity of counter + 25 picks between a format array
            // holding one null and an empty array, and both go under the trace pair.
            case 51:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    int current = counter;
                    int shared = current & 0x19;
                    // shared + (current | 0x19) = current + 25. For example, counter 0 gives 25,
                    // which is odd, so the empty-array call runs.
                    int next = shared + (current ^ 0x19 | shared);
                    phase = next % 128;
                    if (next % 2 == 0) {
                        Object[] call = {adapter.backend, message, new Object[1]};
                        LogWriter.dispatch(-809774896, 809774896, (int) System.currentTimeMillis(), call);
                    } else {
                        Object[] call = {adapter.backend, message, new Object[0]};
                        LogWriter.dispatch(-809774896, 809774896, (int) System.currentTimeMillis(), call);
                    }
                    int later = counter;
                    phase = CounterMath.advance(later ^ 0x77, ~-(-((later & 0x77) << 1)), 1, 128);
                    return null;
                }
            // Case 52 is info(String, Throwable). counter = (phase + 105) % 128, then
            // LogWriter.recordThrowable runs, then counter = (phase + 43) % 128. The case exits
            // through break to the final return null.
            case 52:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Throwable throwable = (Throwable) args[2];
                    int current = phase;
                    int shared = current & 0x69;
                    int either = -(-(current ^ 0x69 | shared));
                    counter = ((shared & either) + (either | shared)) % 128;
                    LogWriter.recordThrowable(adapter.backend, message, throwable);
                    int next = phase + 43;
                    counter = next % 128;
                    if (next % 2 != 0) {
                        int trap = 32 / 0;
                        return null;
                    }
                    break;
                }
            // Case 53 is trace(String, Object...). The caller's array goes into the trace call
            // array.
            case 53:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Object[] formatArgs = (Object[]) args[2];
                    // −2 − ~x equals x − 1, so next = counter + 65. For example, counter 0 gives
                    // 65, which is odd, so the second call and the phase = (counter + 23) % 128
                    // update run.
                    int next = -2 - ~(counter + 66);
                    phase = next % 128;
                    if (next % 2 == 0) {
                        Object[] call = {adapter.backend, message, formatArgs};
                        LogWriter.dispatch(-809774896, 809774896, (int) System.currentTimeMillis(), call);
                        throw null;
                    }
                    Object[] call = {adapter.backend, message, formatArgs};
                    LogWriter.dispatch(-809774896, 809774896, (int) System.currentTimeMillis(), call);
                    phase = (counter + 23) % 128;
                    return null;
                }
            // Case 54 is info(Marker, String, Object, Object). The parity of counter + 35 picks
            // the write, and the odd path calls the two-argument LogWriter.info overload.
            case 54:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Object first = args[3];
                    Object second = args[4];
                    int current = counter;
                    int shared = current & 0x23;
                    int either = -(-(current ^ 0x23 | shared));
                    // The identity gives current + 35. For example, counter 0 gives phase 35,
                    // which is odd.
                    int next = ((shared | either) << 1) - (either ^ shared);
                    phase = next % 128;
                    if (next % 2 == 0) {
                        LogBackend backend = adapter.backend;
                        Object[] formatArgs = new Object[2];
                        formatArgs[1] = first;
                        formatArgs[1] = second;
                        LogWriter.info(backend, message, formatArgs);
                    } else {
                        LogWriter.info(adapter.backend, message, first, second);
                    }
                    int later = phase;
                    // 2·(later | 0x72) − (later ^ 0x72) − 1 = later + 113, so counter = (phase +
                    // 113) % 128.
                    int step = ((later | 0x72) << 1) - (later ^ 0x72) - 1;
                    counter = step % 128;
                    if (step % 2 != 0) {
                        int trap = 34 / 0;
                        return null;
                    }
                    break;
                }
            // Case 55 is error(String, Object, Object). The odd path calls the two-argument
            // LogWriter.error overload.
            case 55:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Object first = args[2];
                    Object second = args[3];
                    int current = counter;
                    int flipped = current & ~0x35 | 0x35 & ~current;
                    int doubled = -(-((current & 0x35) << 1));
                    // flipped plus twice the shared bits is current + 53, so phase = (counter +
                    // 53) % 128.
                    int next = (flipped ^ doubled) + ((doubled & flipped) << 1);
                    phase = next % 128;
                    if (next % 2 == 0) {
                        LogBackend backend = adapter.backend;
                        Object[] formatArgs = new Object[2];
                        formatArgs[1] = first;
                        formatArgs[1] = second;
                        LogWriter.error(backend, message, formatArgs);
                    } else {
                        LogWriter.error(adapter.backend, message, first, second);
                    }
                    int later = counter;
                    // ~-(x) equals x − 1, so step = 2·(later | 0x77) − (later ^ 0x77) = later +
                    // 119, and phase = (counter + 119) % 128.
                    int step = ((later | 0x77) << 1) - ~-(later ^ 0x77) - 1;
                    phase = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    break;
                }
            // Case 56 is warn(String, Object, Object). Both arguments go in order to
            // LogWriter.warn as a two-element array.
            case 56:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Object[] formatArgs = {args[2], args[3]};
                    // counter = (phase + 111) % 128, and the line after the write sets phase =
                    // (counter + 115) % 128. From phase 1, counter is 112 and next is 227, so
                    // phase becomes 99.
                    counter = (phase + 111) % 128;
                    LogWriter.warn(adapter.backend, message, formatArgs);
                    int next = counter + 115;
                    phase = next % 128;
                    if (next % 2 == 0) {
                        int trap = 6 / 0;
                        return null;
                    }
                    break;
                }
            // Case 57 is trace(String, Object). Both parity branches build the same {backend,
            // message, {value}} call, so the branch only affects control flow.
            case 57:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Object value = args[2];
                    int current = phase;
                    int flipped = current ^ 0x1d;
                    // 2·(current | 0x1d) − (current ^ 0x1d) = current + 29, so counter = (phase +
                    // 29) % 128.
                    int next = ((current & 0x1d | flipped) << 1) - flipped;
                    counter = next % 128;
                    if (next % 2 != 0) {
                        Object[] call = {adapter.backend, message, new Object[]{value}};
                        LogWriter.dispatch(-809774896, 809774896, (int) System.currentTimeMillis(), call);
                        return null;
                    }
                    Object[] call = {adapter.backend, message, new Object[]{value}};
                    LogWriter.dispatch(-809774896, 809774896, (int) System.currentTimeMillis(), call);
                    return null;
                }
            // Case 58 is error(String, Object...). counter = (phase + 45) % 128, then
            // LogWriter.error runs with the caller's array, then counter = (phase + 59) % 128.
            case 58:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Object[] formatArgs = (Object[]) args[2];
                    counter = (phase + 45) % 128;
                    LogWriter.error(adapter.backend, message, formatArgs);
                    int next = phase + 59;
                    counter = next % 128;
                    if (next % 2 != 0) {
                        int trap = 39 / 0;
                        return null;
                    }
                    break;
                }
            // Case 59 is isDebugEnabled(). phase is stepped and the Boolean comes from the nested
            // case 13.
            case 59:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    int current = counter;
                    int shared = current & 0x2d;
                    int either = -(-(current | 0x2d));
                    // (current & 0x2d) + (current | 0x2d) = current + 45. For example, counter 0
                    // gives 45, which is odd, so the else branch runs.
                    int next = (shared & either) + (either | shared);
                    phase = next % 128;
                    int parity = next % 2;
                    Object[] noArgs = new Object[0];
                    boolean enabled;
                    if (parity == 0) {
                        enabled = (Boolean) dispatch(noArgs, -884619991, 884620004, (int) System.currentTimeMillis());
                        int trap = 89 / 0;
                    } else {
                        enabled = (Boolean) dispatch(noArgs, -884619991, 884620004, (int) System.currentTimeMillis());
                    }
                    return enabled;
                }
            // Case 60 is trace(String, Throwable). The throwable goes through LogWriter.dispatch
            // with the same pair as case 24.
            case 60:
                {
                    Object[] call = new Object[3];
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Throwable throwable = (Throwable) args[2];
                    int current = counter;
                    int flipped = current & ~0x5f | ~current & 0x5f;
                    int doubled = -(-((current & 0x5f) << 1));
                    // flipped plus twice the shared bits is current + 95, so phase = (counter +
                    // 95) % 128.
                    phase = ((flipped & doubled) + (doubled | flipped)) % 128;
                    call[0] = adapter.backend;
                    call[1] = message;
                    call[2] = throwable;
                    LogWriter.dispatch(1581684842, -1581684839, (int) System.currentTimeMillis(), call);
                    int later = phase;
                    int laterFlipped = later & ~0x6d | ~later & 0x6d;
                    int laterDoubled = -(-((later & 0x6d) << 1));
                    // By the same rule, step = phase + 109, and counter keeps its remainder of
                    // 128.
                    int step = (laterFlipped ^ laterDoubled) + ((laterDoubled & laterFlipped) << 1);
                    counter = step % 128;
                    if (step % 2 != 0) {
                        int trap = 47 / 0;
                        return null;
                    }
                    break;
                }
            // Case 61 is error(String, Throwable). It uses LogWriter.errorThrowable.
            case 61:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    String message = (String) args[1];
                    Throwable throwable = (Throwable) args[2];
                    int current = counter;
                    // 2·(current | 0x1a) − (current ^ 0x1a) − 1 = current + 25, so phase =
                    // (counter + 25) % 128.
                    int next = ((current | 0x1a) << 1) - (current ^ 0x1a) - 1;
                    phase = next % 128;
                    if (next % 2 == 0) {
                        LogWriter.errorThrowable(adapter.backend, message, throwable);
                        throw null;
                    }
                    LogWriter.errorThrowable(adapter.backend, message, throwable);
                    return null;
                }
            // Only debug(Marker, String, Object) lands here in this class, with a pair sum of 0.
            // Any other unmatched pair would also land here and must supply {adapter, marker,
            // message, value}.
            default:
                {
                    LogAdapter adapter = (LogAdapter) args[0];
                    Marker marker = (Marker) args[1];
                    String message = (String) args[2];
                    Object value = args[3];
                    int current = phase;
                    int shared = current & 0x15;
                    int doubled = (current ^ 0x15 | shared) << 1;
                    int negated = -((current | 0x15) & ~shared);
                    // doubled + negated = current + 21, so counter = (phase + 21) % 128. The even
                    // path calls the one-argument LogWriter.debug overload.
                    int next = (doubled ^ negated) + ((negated & doubled) << 1);
                    counter = next % 128;
                    if (next % 2 != 0) {
                        LogBackend backend = adapter.backend;
                        Object[] formatArgs = new Object[0];
                        formatArgs[1] = value;
                        LogWriter.debug(backend, message, formatArgs);
                        return null;
                    }
                    LogWriter.debug(adapter.backend, message, value);
                    return null;
                }
        }
        // Reached by the cases that exit with break (47, 52, 54, 55, 56, 58 and 60). Like the
        // other write cases, they return null.
        return null;
    }

    /**
     * Case 5, the target of debug(Marker, String, Throwable). The marker is dropped, and the
     * throwable is written with LogWriter.logThrowable, the same writer as case 28.
     */
    public static void writeError(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        Marker marker = (Marker) args[1];
        String message = (String) args[2];
        Throwable throwable = (Throwable) args[3];
        int current = counter;
        int shared = current & 7;
        // 2·(current | 7) − (current ^ 7) = current + 7, so phase = (counter + 7) % 128. For
        // example, counter 0 gives 7, which is odd, so the final logThrowable call runs.
        int next = ((current ^ 7 | shared) << 1) - ((current | 7) & ~shared);
        phase = next % 128;
        if (next % 2 == 0) {
            LogWriter.logThrowable(adapter.backend, message, throwable);
            throw null;
        }
        LogWriter.logThrowable(adapter.backend, message, throwable);
    }

    /**
     * Case 10, the target of debug(String, Object...). The caller's array goes to LogWriter.debug,
     * with counter set to (phase + 51) % 128 before the write and to (phase + 11) % 128 after it.
     */
    public static void writeWithArgs(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        String message = (String) args[1];
        Object[] formatArgs = (Object[]) args[2];
        counter = (phase + 51) % 128;
        LogWriter.debug(adapter.backend, message, formatArgs);
        int next = phase + 11;
        counter = next % 128;
        if (next % 2 != 0) {
            int trap = 87 / 0;
        }
    }

    /**
     * Case 13 is the single source of the answer for isTraceEnabled, isDebugEnabled,
     * isInfoEnabled, isWarnEnabled and isErrorEnabled. It returns the Boolean from
     * LogWriter.dispatch with the pair 562727543/-562727542 and no arguments.
     */
    public static Boolean isLoggingEnabled() {
        int current = phase;
        // (current & 0x4c) + (current | 0x4c) − 1 = current + 75. From phase 1 this gives 76,
        // which is even, so the path that returns the flag runs.
        int next = (current & 0x4c) + (current | 0x4c) - 1;
        counter = next % 128;
        if (next % 2 != 0) {
            Object[] noArgs = new Object[0];
            LogWriter.dispatch(562727543, -562727542, (int) System.currentTimeMillis(), noArgs).getClass();
            throw null;
        }
        Object[] noArgs = new Object[0];
        Boolean enabled = LogWriter.dispatch(562727543, -562727542, (int) System.currentTimeMillis(), noArgs);
        enabled.booleanValue();
        int later = counter;
        // 2·(later | 0x3b) − (later ^ 0x3b) = later + 59. For example, counter 76 gives 135 % 128
        // = 7 for phase.
        phase = (((later | 0x3b) << 1) - (later ^ 0x3b)) % 128;
        return enabled;
    }

    /**
     * Case 19, the target of info(String, Object, Object). The parity of phase + 39 picks the
     * write, and the even path calls the two-argument LogWriter.info overload.
     */
    public static void writeTwoArgs(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        String message = (String) args[1];
        Object first = args[2];
        Object second = args[3];
        int current = phase;
        // The xor plus twice the AND is current + 39. For example, phase 1 gives 40, which is
        // even.
        int next = (current ^ 0x27) + ((current & 0x27) << 1);
        counter = next % 128;
        if (next % 2 != 0) {
            LogBackend backend = adapter.backend;
            Object[] formatArgs = new Object[4];
            formatArgs[0] = first;
            formatArgs[0] = second;
            LogWriter.info(backend, message, formatArgs);
        } else {
            LogWriter.info(adapter.backend, message, first, second);
        }
        int later = phase;
        int doubled = (later ^ 0x69 | later & 0x69) << 1;
        int negated = -(~later & 0x69 | later & ~0x69);
        // doubled + negated = 2·(later | 0x69) − (later ^ 0x69) = later + 105, so counter = (phase
        // + 105) % 128.
        int step = (doubled & negated) + (negated | doubled);
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Case 11, the target of info(Marker, String). The marker is dropped, and the message goes to
     * the message-only LogWriter.info.
     */
    public static void writeSimple(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        Marker marker = (Marker) args[1];
        String message = (String) args[2];
        int current = phase;
        int shared = current & 0x61;
        int either = current ^ 0x61 | shared;
        // shared + either = current + 97, so counter = (phase + 97) % 128. The line after the
        // write sets phase = (counter + 117) % 128.
        counter = ((shared & either) + (either | shared)) % 128;
        LogWriter.info(adapter.backend, message);
        int later = counter;
        int next = ((later | 0x75) << 1) - (later ^ 0x75);
        phase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Case 17, the target of info(Marker, String, Object). The marker is dropped, and the argument
     * is wrapped in a one-element array.
     */
    public static void writeOneArg(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        Marker marker = (Marker) args[1];
        String message = (String) args[2];
        Object[] formatArgs = {args[3]};
        int current = counter;
        phase = CounterMath.combine(current & 0x5c, current | 0x5c, 1, 128);
        LogWriter.info(adapter.backend, message, formatArgs);
        // −2 − ~x equals x − 1, so next = phase + 3, which sets counter after the write.
        int next = -2 - ~(phase + 4);
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Case 26, the target of debug(Marker, String). The marker is dropped, and LogWriter.debug
     * gets only the message.
     */
    public static void writeMessageOnly(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        Marker marker = (Marker) args[1];
        String message = (String) args[2];
        // phase = (counter + 41) % 128, then counter = (phase + 69) % 128. From counter 0, phase
        // is 41 and counter is 110.
        phase = (counter + 41) % 128;
        LogWriter.debug(adapter.backend, message);
        int current = phase;
        int next = ((current | 0x45) << 1) - (current ^ 0x45);
        counter = next % 128;
        if (next % 2 != 0) {
            int trap = 31 / 0;
        }
    }

    /**
     * Case 23, the target of warn(String, Throwable). It writes through LogWriter.warnThrowable,
     * the same writer as case 29.
     */
    public static void writeThrowable(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        String message = (String) args[1];
        Throwable throwable = (Throwable) args[2];
        int current = counter;
        int flipped = current ^ 0x21;
        int doubled = (current & 0x21 | flipped) << 1;
        int negated = -flipped;
        // Here doubled is 2·(current | 0x21) and negated is −(current ^ 0x21), and the outer form
        // is their sum, so next = current + 33. For example, counter 0 gives 33, which is odd, so
        // the final path runs and then phase = (counter + 25) % 128.
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        phase = next % 128;
        if (next % 2 == 0) {
            LogWriter.warnThrowable(adapter.backend, message, throwable);
            throw null;
        }
        LogWriter.warnThrowable(adapter.backend, message, throwable);
        int later = counter;
        int shared = later & 0x19;
        phase = (((later | 0x19) & ~shared) + (shared << 1)) % 128;
    }

    /**
     * Case 25, the target of warn(Marker, String). The parity of phase + 77 decides between
     * LogWriter.warn with an array holding one null and LogWriter.warn with the message alone.
     */
    public static void writeArgs(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        Marker marker = (Marker) args[1];
        String message = (String) args[2];
        int next = phase + 77;
        counter = next % 128;
        if (next % 2 != 0) {
            LogWriter.warn(adapter.backend, message, new Object[1]);
        } else {
            LogWriter.warn(adapter.backend, message);
        }
        int current = counter;
        int shared = current & 0x7b;
        int either = -(-(current ^ 0x7b | shared));
        // shared + either = current + 123, so phase = (counter + 123) % 128. For example, counter
        // 78 gives 201 % 128 = 73.
        int step = (shared & either) + (either | shared);
        phase = step % 128;
        if (step % 2 == 0) {
            int trap = 98 / 0;
        }
    }

    /**
     * Case 22, the target of warn(Marker, String, Object...). The marker is dropped, and the
     * caller's array goes to LogWriter.warn.
     */
    public static void writeFormatted(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        Marker marker = (Marker) args[1];
        String message = (String) args[2];
        Object[] formatArgs = (Object[]) args[3];
        int current = counter;
        // (current & 2) + (current | 2) − 1 = current + 1, so phase = (counter + 1) % 128. For
        // example, counter 0 gives 1, which is odd, so the final warn call runs.
        int next = (current & 2) + (current | 2) - 1;
        phase = next % 128;
        if (next % 2 == 0) {
            LogWriter.warn(adapter.backend, message, formatArgs);
            throw null;
        }
        LogWriter.warn(adapter.backend, message, formatArgs);
    }

    /**
     * Case 32, the target of error(Marker, String, Object...). The marker is dropped, and the
     * caller's array goes to LogWriter.error.
     */
    public static void writeFormattedArgs(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        Marker marker = (Marker) args[1];
        String message = (String) args[2];
        Object[] formatArgs = (Object[]) args[3];
        int current = phase;
        // 2·(current | 0x72) − (current ^ 0x72) − 1 = current + 113. For example, phase 1 gives
        // 114, which is even, so the final error call runs.
        int next = ((current | 0x72) << 1) - (current ^ 0x72) - 1;
        counter = next % 128;
        if (next % 2 != 0) {
            LogWriter.error(adapter.backend, message, formatArgs);
            throw null;
        }
        LogWriter.error(adapter.backend, message, formatArgs);
        int later = phase;
        // The xor plus twice the AND, minus 1, is later + 125, so counter = (phase + 125) % 128.
        int step = (later ^ 0x7e) + ((later & 0x7e) << 1) - 1;
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Case 33, the target of getName(). It reads adapter.name and returns it after two counter
     * updates that do not affect the value.
     */
    public static String fetchName(Object[] args) {
        LogAdapter adapter = (LogAdapter) args[0];
        int current = phase;
        // (current & 0x1f) + (current | 0x1f) = current + 31. Five lines later this is overwritten
        // with current + 111, so phase 1 leaves counter at 112.
        counter = ((current & 0x1f) + (current | 0x1f)) % 128;
        String name = adapter.name;
        int doubled = (current ^ 0x6f | current & 0x6f) << 1;
        int negated = -(~current & 0x6f | current & ~0x6f);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return name;
    }

    /**
     * The pair sums to 10: writeWithArgs writes the caller's varargs array through
     * LogWriter.debug.
     */
    @Override
    public final void debug(String message, Object... arguments) {
        dispatch(new Object[]{this, message, arguments}, -1570443393, 1570443403, System.identityHashCode(this));
    }

    /**
     * The pair sums to 7: case 7 wraps the two arguments in a two-element array for
     * LogWriter.debug.
     */
    @Override
    public final void debug(String message, Object arg, Object arg2) {
        dispatch(new Object[]{this, message, arg, arg2}, -1480944457, 1480944464, System.identityHashCode(this));
    }

    /**
     * The pair sums to 61: case 61 writes through LogWriter.errorThrowable.
     */
    @Override
    public final void error(String message, Throwable throwable) {
        dispatch(new Object[]{this, message, throwable}, -1446657709, 1446657770, System.identityHashCode(this));
    }

    /**
     * The pair sums to 59: case 59 gets its answer from case 13. The booleanValue call unboxes
     * whatever Boolean that nested call returns.
     */
    @Override
    public final boolean isDebugEnabled() {
        return ((Boolean) dispatch(new Object[]{this}, -151541737, 151541796, System.identityHashCode(this))).booleanValue();
    }

    /**
     * The pair sums to 4: checkEnabled, which also reaches case 13.
     */
    @Override
    public final boolean isInfoEnabled() {
        return ((Boolean) dispatch(new Object[]{this}, -1969386722, 1969386726, System.identityHashCode(this))).booleanValue();
    }

    /**
     * The pair sums to 40: case 40, which reaches case 13.
     */
    @Override
    public final boolean isWarnEnabled() {
        return ((Boolean) dispatch(new Object[]{this}, -1150549359, 1150549399, System.identityHashCode(this))).booleanValue();
    }

    /**
     * The pair sums to 1: writeMessage.
     */
    @Override
    public final void warn(String message) {
        dispatch(new Object[]{this, message}, -1425579928, 1425579929, System.identityHashCode(this));
    }

    /**
     * The pair sums to 33: fetchName returns this adapter's name.
     */
    @Override
    public final String getName() {
        return (String) dispatch(new Object[]{this}, -489439803, 489439836, System.identityHashCode(this));
    }

    /**
     * The pair sums to 23: writeThrowable.
     */
    @Override
    public final void warn(String message, Throwable throwable) {
        dispatch(new Object[]{this, message, throwable}, -204261424, 204261447, System.identityHashCode(this));
    }

    /**
     * The pair sums to 27: case 27 wraps the argument in a one-element array.
     */
    @Override
    public final void debug(String message, Object arg) {
        dispatch(new Object[]{this, message, arg}, -602747919, 602747946, System.identityHashCode(this));
    }

    /**
     * The pair sums to 42: case 42 writes the message through LogWriter.error.
     */
    @Override
    public final void error(String message) {
        dispatch(new Object[]{this, message}, 1261338776, -1261338734, System.identityHashCode(this));
    }

    /**
     * The pair sums to 14: case 14 writes the message through LogWriter.info.
     */
    @Override
    public final void info(String message) {
        dispatch(new Object[]{this, message}, 1862120689, -1862120675, System.identityHashCode(this));
    }

    /**
     * The pair sums to 48: case 48, which reaches case 13.
     */
    @Override
    public final boolean isErrorEnabled() {
        return ((Boolean) dispatch(new Object[]{this}, 1827528639, -1827528591, System.identityHashCode(this))).booleanValue();
    }

    /**
     * The pair sums to 37: case 37, which writes through LogWriter.debug.
     */
    @Override
    public final void debug(String message) {
        dispatch(new Object[]{this, message}, 1066745208, -1066745171, System.identityHashCode(this));
    }

    /**
     * The pair sums to 35: case 35, which writes through LogWriter.error.
     */
    @Override
    public final void error(String message, Object arg) {
        dispatch(new Object[]{this, message, arg}, -1379209686, 1379209721, System.identityHashCode(this));
    }

    /**
     * The pair sums to 55: case 55, which writes through LogWriter.error.
     */
    @Override
    public final void error(String message, Object arg, Object arg2) {
        dispatch(new Object[]{this, message, arg, arg2}, -1953981341, 1953981396, System.identityHashCode(this));
    }

    /**
     * The pair sums to 46: case 46, which reaches case 13. All five marker-free level checks
     * therefore share one answer source.
     */
    @Override
    public final boolean isTraceEnabled() {
        return ((Boolean) dispatch(new Object[]{this}, 130231687, -130231641, System.identityHashCode(this))).booleanValue();
    }

    /**
     * Case 51 sends the message under the trace pair with an empty array or an array holding one
     * null, depending on parity.
     */
    @Override
    public final void trace(String message) {
        // The pair sums to 51.
        dispatch(new Object[]{this, message}, 637790689, -637790638, System.identityHashCode(this));
    }

    @Override
    public final void trace(String message, Object arg) {
        // The pair sums to 57.
        dispatch(new Object[]{this, message, arg}, 864875610, -864875553, System.identityHashCode(this));
    }

    @Override
    public final void trace(String message, Object arg, Object arg2) {
        // The pair sums to 49.
        dispatch(new Object[]{this, message, arg, arg2}, 1963001921, -1963001872, System.identityHashCode(this));
    }

    /**
     * Case 53 places the caller's array into the trace call array by reference.
     */
    @Override
    public final void trace(String message, Object... arguments) {
        // The pair sums to 53.
        dispatch(new Object[]{this, message, arguments}, -1303938719, 1303938772, System.identityHashCode(this));
    }

    /**
     * Case 60 shares its LogWriter.dispatch pair with trace(Marker, String, Throwable).
     */
    @Override
    public final void trace(String message, Throwable throwable) {
        // The pair sums to 60.
        dispatch(new Object[]{this, message, throwable}, -1866724923, 1866724983, System.identityHashCode(this));
    }

    /**
     * Case 28 writes through LogWriter.logThrowable, the same writer as the marker form in case 5.
     */
    @Override
    public final void debug(String message, Throwable throwable) {
        // The pair sums to 28.
        dispatch(new Object[]{this, message, throwable}, -716973269, 716973297, System.identityHashCode(this));
    }

    @Override
    public final void info(String message, Object arg) {
        // The pair sums to 38.
        dispatch(new Object[]{this, message, arg}, 1352338417, -1352338379, System.identityHashCode(this));
    }

    @Override
    public final void info(String message, Object arg, Object arg2) {
        // The pair sums to 19.
        dispatch(new Object[]{this, message, arg, arg2}, -1360066802, 1360066821, System.identityHashCode(this));
    }

    @Override
    public final void info(String message, Object... arguments) {
        // The pair sums to 50.
        dispatch(new Object[]{this, message, arguments}, 1759568439, -1759568389, System.identityHashCode(this));
    }

    /**
     * Case 52 writes through LogWriter.recordThrowable, as the marker form in case 36 does.
     */
    @Override
    public final void info(String message, Throwable throwable) {
        // The pair sums to 52.
        dispatch(new Object[]{this, message, throwable}, 1454187623, -1454187571, System.identityHashCode(this));
    }

    @Override
    public final void warn(String message, Object arg) {
        // The pair sums to 18.
        dispatch(new Object[]{this, message, arg}, 1180321675, -1180321657, System.identityHashCode(this));
    }

    @Override
    public final void warn(String message, Object arg, Object arg2) {
        // The pair sums to 56.
        dispatch(new Object[]{this, message, arg, arg2}, 1031519239, -1031519183, System.identityHashCode(this));
    }

    @Override
    public final void warn(String message, Object... arguments) {
        // The pair sums to 30.
        dispatch(new Object[]{this, message, arguments}, 676578491, -676578461, System.identityHashCode(this));
    }

    @Override
    public final void error(String message, Object... arguments) {
        // The pair sums to 58.
        dispatch(new Object[]{this, message, arguments}, 2116152840, -2116152782, System.identityHashCode(this));
    }

    /**
     * Case 2 only moves phase and counter, so the result is false for any marker, including null.
     */
    @Override
    public final boolean isTraceEnabled(Marker marker) {
        // The pair sums to 2.
        return ((Boolean) dispatch(new Object[]{this, marker}, 613098340, -613098338, System.identityHashCode(this))).booleanValue();
    }

    @Override
    public final void trace(Marker marker, String message) {
        // The pair sums to 16.
        dispatch(new Object[]{this, marker, message}, -1061119073, 1061119089, System.identityHashCode(this));
    }

    @Override
    public final void trace(Marker marker, String message, Object arg) {
        // The pair sums to 6.
        dispatch(new Object[]{this, marker, message, arg}, 645594958, -645594952, System.identityHashCode(this));
    }

    @Override
    public final void trace(Marker marker, String message, Object arg, Object arg2) {
        // The pair sums to 9.
        dispatch(new Object[]{this, marker, message, arg, arg2}, 104082762, -104082753, System.identityHashCode(this));
    }

    @Override
    public final void trace(Marker marker, String message, Object... arguments) {
        // The pair sums to 15.
        dispatch(new Object[]{this, marker, message, arguments}, 1852105180, -1852105165, System.identityHashCode(this));
    }

    @Override
    public final void trace(Marker marker, String message, Throwable throwable) {
        // The pair sums to 24.
        dispatch(new Object[]{this, marker, message, throwable}, 130928076, -130928052, System.identityHashCode(this));
    }

    /**
     * Case 3 returns the shared FALSE, whatever marker is passed.
     */
    @Override
    public final boolean isDebugEnabled(Marker marker) {
        // The pair sums to 3.
        return ((Boolean) dispatch(new Object[]{this, marker}, -1416556456, 1416556459, System.identityHashCode(this))).booleanValue();
    }

    @Override
    public final void debug(Marker marker, String message) {
        // The pair sums to 26.
        dispatch(new Object[]{this, marker, message}, 891374524, -891374498, System.identityHashCode(this));
    }

    /**
     * The default case requires this exact five-slot layout, with the single value at index 3.
     */
    @Override
    public final void debug(Marker marker, String message, Object arg) {
        // The pair sums to 0, outside 1 to 61: the default case.
        dispatch(new Object[]{this, marker, message, arg}, 2135870935, -2135870935, System.identityHashCode(this));
    }

    @Override
    public final void debug(Marker marker, String message, Object arg, Object arg2) {
        // The pair sums to 44.
        dispatch(new Object[]{this, marker, message, arg, arg2}, -2082848986, 2082849030, System.identityHashCode(this));
    }

    @Override
    public final void debug(Marker marker, String message, Object... arguments) {
        // The pair sums to 20.
        dispatch(new Object[]{this, marker, message, arguments}, 1201349223, -1201349203, System.identityHashCode(this));
    }

    @Override
    public final void debug(Marker marker, String message, Throwable throwable) {
        // The pair sums to 5.
        dispatch(new Object[]{this, marker, message, throwable}, -361584838, 361584843, System.identityHashCode(this));
    }

    /**
     * Case 8 answers FALSE, whatever marker is passed.
     */
    @Override
    public final boolean isInfoEnabled(Marker marker) {
        // The pair sums to 8.
        return ((Boolean) dispatch(new Object[]{this, marker}, 1356354365, -1356354357, System.identityHashCode(this))).booleanValue();
    }

    @Override
    public final void info(Marker marker, String message) {
        // The pair sums to 11.
        dispatch(new Object[]{this, marker, message}, -632621914, 632621925, System.identityHashCode(this));
    }

    @Override
    public final void info(Marker marker, String message, Object arg) {
        // The pair sums to 17.
        dispatch(new Object[]{this, marker, message, arg}, -597287419, 597287436, System.identityHashCode(this));
    }

    @Override
    public final void info(Marker marker, String message, Object arg, Object arg2) {
        // The pair sums to 54.
        dispatch(new Object[]{this, marker, message, arg, arg2}, 1208752872, -1208752818, System.identityHashCode(this));
    }

    @Override
    public final void info(Marker marker, String message, Object... arguments) {
        // The pair sums to 21.
        dispatch(new Object[]{this, marker, message, arguments}, -1384231590, 1384231611, System.identityHashCode(this));
    }

    @Override
    public final void info(Marker marker, String message, Throwable throwable) {
        // The pair sums to 36.
        dispatch(new Object[]{this, marker, message, throwable}, 70678821, -70678785, System.identityHashCode(this));
    }

    /**
     * Case 39 answers FALSE after setting phase = (counter + 1) % 128.
     */
    @Override
    public final boolean isWarnEnabled(Marker marker) {
        // The pair sums to 39.
        return ((Boolean) dispatch(new Object[]{this, marker}, 74526603, -74526564, System.identityHashCode(this))).booleanValue();
    }

    @Override
    public final void warn(Marker marker, String message) {
        // The pair sums to 25.
        dispatch(new Object[]{this, marker, message}, -1417529851, 1417529876, System.identityHashCode(this));
    }

    @Override
    public final void warn(Marker marker, String message, Object arg) {
        // The pair sums to 34.
        dispatch(new Object[]{this, marker, message, arg}, -1754718620, 1754718654, System.identityHashCode(this));
    }

    @Override
    public final void warn(Marker marker, String message, Object arg, Object arg2) {
        // The pair sums to 31.
        dispatch(new Object[]{this, marker, message, arg, arg2}, -1901814598, 1901814629, System.identityHashCode(this));
    }

    @Override
    public final void warn(Marker marker, String message, Object... arguments) {
        // The pair sums to 22.
        dispatch(new Object[]{this, marker, message, arguments}, -1656518917, 1656518939, System.identityHashCode(this));
    }

    @Override
    public final void warn(Marker marker, String message, Throwable throwable) {
        // The pair sums to 29.
        dispatch(new Object[]{this, marker, message, throwable}, 814071496, -814071467, System.identityHashCode(this));
    }

    /**
     * Case 43 answers false from both of its branches.
     */
    @Override
    public final boolean isErrorEnabled(Marker marker) {
        // The pair sums to 43.
        return ((Boolean) dispatch(new Object[]{this, marker}, -859769084, 859769127, System.identityHashCode(this))).booleanValue();
    }

    @Override
    public final void error(Marker marker, String message) {
        // The pair sums to 41.
        dispatch(new Object[]{this, marker, message}, -156963671, 156963712, System.identityHashCode(this));
    }

    @Override
    public final void error(Marker marker, String message, Object arg) {
        // The pair sums to 47.
        dispatch(new Object[]{this, marker, message, arg}, 56775462, -56775415, System.identityHashCode(this));
    }

    @Override
    public final void error(Marker marker, String message, Object arg, Object arg2) {
        // The pair sums to 12.
        dispatch(new Object[]{this, marker, message, arg, arg2}, 368723352, -368723340, System.identityHashCode(this));
    }

    @Override
    public final void error(Marker marker, String message, Object... arguments) {
        // The pair sums to 32.
        dispatch(new Object[]{this, marker, message, arguments}, 1747818846, -1747818814, System.identityHashCode(this));
    }

    /**
     * The marker is cast and then dropped. The throwable goes to LogWriter.errorThrowable exactly
     * as error(String, Throwable) sends it.
     */
    @Override
    public final void error(Marker marker, String message, Throwable throwable) {
        // The pair sums to 45.
        dispatch(new Object[]{this, marker, message, throwable}, 1174108363, -1174108318, System.identityHashCode(this));
    }
}
