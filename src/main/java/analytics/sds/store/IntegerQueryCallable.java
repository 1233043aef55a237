/*
 * Runs a Room query and returns the integer in column 0 of its first row. It returns null when the
 * cursor has no rows or that value is NULL. call wraps the instance in an array and enters the
 * static execute. execute first takes a forwarding branch, which re-enters itself with a selector
 * pair that picks the query branch. query and holder must be set before call, because the query
 * branch reads them without checks. The static tokenCounter and tokenSeed are shared by all
 * instances with no synchronization, and both branches rewrite them modulo 128.
 */
package analytics.sds.store;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;

public final class IntegerQueryCallable implements Callable {

    /**
     * Shared by every instance and thread. Each branch of execute rewrites it from tokenSeed or
     * from its own value.
     */
    public static int tokenCounter;
    public static int tokenSeed = 1;
    /**
     * Released back to Room's query pool at the end of a run, on the normal paths and when reading
     * the cursor fails. It should not be executed again after that.
     */
    public RoomSQLiteQuery query;
    public SdsDaoImpl holder;

    // The selector pair decides between the forwarding path and the path that runs the query.
    public static Integer execute(int selector, int complement, int hash, Object[] args) {
        try {
            int notSelector = ~selector;
            // The whole expression reduces to selector + complement for any hash, so the test is
            // whether the pair sums to 1. call passes -634334509 and 634334509, which sum to 0, so
            // a call from call lands in this forwarding branch.
            if ((~(selector | hash) | complement) * 272 + ((~(notSelector | hash) | ~(notSelector | complement)) * -272
                    + ((~(~complement | notSelector | ~hash) | ~(selector | complement | hash)) * -272
                    + (complement * -271 + selector * 273))) != 1) {
                Object[] forwarded = new Object[1];
                IntegerQueryCallable task = (IntegerQueryCallable) args[0];
                forwarded[0] = task;
                int counter = IntegerQueryCallable.tokenCounter;
                // These lines compute (counter + 65) % 128. doubled is 2*(counter | 0x41), negated
                // is -(counter ^ 0x41), and the add-with-carry sums them. For counter 10 the seed
                // becomes 75.
                int doubled = (counter ^ 0x41 | counter & 0x41) << 1;
                int negated = -(~counter & 0x41 | counter & ~0x41);
                IntegerQueryCallable.tokenSeed = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                // 1463443316 + (-1463443315) is 1, so this recursive call runs the query branch,
                // and its result is returned unchanged.
                Integer result = execute(1463443316, -1463443315, System.identityHashCode(task), forwarded);
                int seed = IntegerQueryCallable.tokenSeed;
                // Same pattern with 0x23: tokenCounter becomes (seed + 35) % 128.
                int doubledAfter = (seed | 0x23) << 1;
                int negatedAfter = -(~seed & 0x23 | seed & ~0x23);
                IntegerQueryCallable.tokenCounter = ((doubledAfter ^ negatedAfter) + ((negatedAfter & doubledAfter) << 1)) % 128;
                return result;
            }
            IntegerQueryCallable task = (IntegerQueryCallable) args[0];
            // tokenCounter + 29 feeds both the new seed and the parity that picks the cursor flag
            // below.
            int next = IntegerQueryCallable.tokenCounter + 29;
            IntegerQueryCallable.tokenSeed = next % 128;
            int parity = next % 2;
            Integer result = null;
            Cursor cursor;
            done: {
                empty: {
                    Throwable failure;
                    // The two branches differ only in the third argument passed to DBUtil.query.
                    // The row handling that follows is the same for both.
                    if (parity == 0) {
                        cursor = DBUtil.query(task.holder.database, task.query, true);
                        try {
                            // With no first row the code jumps past the read to the empty-cursor
                            // block, so result stays null.
                            if (!cursor.moveToFirst()) {
                                break empty;
                            }
                        } catch (Throwable thrown) {
                            // A read failure skips the normal cleanup below, so the cursor is
                            // closed and the query released here before rethrowing.
                            failure = thrown;
                            cursor.close();
                            task.query.release();
                            throw failure;
                        }
                    } else {
                        cursor = DBUtil.query(task.holder.database, task.query, false);
                        try {
                            if (!cursor.moveToFirst()) {
                                break empty;
                            }
                        } catch (Throwable thrown) {
                            failure = thrown;
                            cursor.close();
                            task.query.release();
                            throw failure;
                        }
                    }
                    read: {
                        nullValue: {
                            try {
                                // NULL is checked before getInt because getInt's result on a NULL
                                // column is implementation-defined. This way a NULL value yields
                                // null instead.
                                if (cursor.isNull(0)) {
                                    break nullValue;
                                }
                                result = cursor.getInt(0);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                cursor.close();
                                task.query.release();
                                throw failure;
                            }
                            int seed = IntegerQueryCallable.tokenSeed;
                            // (seed ^ 0x65) + ((seed & 0x65) << 1) is seed + 101, stored modulo
                            // 128.
                            IntegerQueryCallable.tokenCounter = ((seed ^ 0x65) + ((seed & 0x65) << 1)) % 128;
                            break read;
                        }
                        // NULL-value path: the counter becomes (tokenSeed + 29) % 128, and the
                        // seed becomes that value plus 39, modulo 128.
                        int counter = (IntegerQueryCallable.tokenSeed + 29) % 128;
                        IntegerQueryCallable.tokenCounter = counter;
                        IntegerQueryCallable.tokenSeed = ((counter ^ 0x27) + ((counter & 0x27) << 1)) % 128;
                    }
                    int seed = IntegerQueryCallable.tokenSeed;
                    // (seed & 0x26) + (seed | 0x26) equals seed + 38, so this stores (seed + 37) %
                    // 128.
                    IntegerQueryCallable.tokenCounter = ((seed & 0x26) + (seed | 0x26) - 1) % 128;
                    break done;
                }
                int counter = IntegerQueryCallable.tokenCounter;
                // Empty-cursor path: the next lines split counter and 3 into or and xor parts.
                // Together they compute counter + 3, which is stored modulo 128 as tokenSeed.
                int shared = counter & 3;
                int doubled = (counter ^ 3 | shared) << 1;
                int negated = -((counter | 3) & ~shared);
                IntegerQueryCallable.tokenSeed = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
            }
            // The row, NULL and empty paths all reach this point, so each of them closes the
            // cursor and releases the query exactly once.
            cursor.close();
            task.query.release();
            int seed = IntegerQueryCallable.tokenSeed;
            // Add-with-carry form of seed + 21.
            int nextAfter = (seed ^ 0x15) + ((seed & 0x15) << 1);
            IntegerQueryCallable.tokenCounter = nextAfter % 128;
            if (nextAfter % 2 != 0) {
                int trap = 71 / 0;
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through sneakyThrow, so callers get it
            // unwrapped even though execute declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object call() throws Exception {
        Object[] args = {this};
        // The identity hash fills the third argument, but it does not change which branch runs.
        return execute(-634334509, 634334509, System.identityHashCode(this), args);
    }

    public IntegerQueryCallable() {
        throw null;
    }

    /**
     * The argument is ignored. query and holder stay null until the caller assigns them.
     */
    public IntegerQueryCallable(int i) {}

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
