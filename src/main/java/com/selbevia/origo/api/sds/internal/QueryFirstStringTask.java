/*
 * Runs the Room query stored on a task and returns column 0 of the first row as a String, or null
 * when there is no row or that value is NULL. call() wraps the task in a one-element array and
 * enters readFirstString. There, a predicate on the first two int arguments picks either the
 * cursor work or a re-entry with new arguments. Once the cursor is open, it is closed and the
 * query released on return and when a cursor call fails.
 */
package com.selbevia.origo.api.sds.internal;

import android.database.Cursor;

import com.assaabloy.mobilekeys.api.analytics.internal.counter.CounterMath;

import java.util.concurrent.Callable;

import app.keys.wallet.MathUtils;
import dbutil.RoomDatabaseUtils;
import androidx.room.RoomSQLiteQuery;

/**
 * The query and dao fields must be assigned before call(), since the cursor path dereferences
 * both.
 */
public final class QueryFirstStringTask implements Callable {
    /**
     * Shared by every instance and rewritten during each call, as is state below.
     */
    public static int counter;
    public static int state = 1;
    /**
     * The cursor path releases this query once the cursor closes.
     */
    public RoomSQLiteQuery query;
    /**
     * Only its db field is read, as the database handed to the query helper.
     */
    public OrigoSdsDao_Impl dao;

    // Reads the first column of the first row, or null; the predicate picks direct work or a forwarding call.
    public static String readFirstString(int left, int right, int hash, Object[] args) {
        try {
            int leftOnly = ~(~left | right);
            int notRight = ~right;
            int rightOnly = ~(notRight | left);
            // The sum reduces to left + right whatever hash is, so the cursor work runs unless the
            // first two arguments add up to 1. call() passes -288927482 and 288927483, which sum
            // to 1, and lands in the forwarding branch. That branch passes -1066224470 and
            // 1066224470, which sum to 0, and so reaches the cursor work.
            if ((~(~hash | notRight) | leftOnly | rightOnly) * 398
                    + ((left | right) * -1194 + ((leftOnly | rightOnly | ~(notRight | hash)) * 398 + (right * 399 + left * 399))) != 1) {
                // args[0] must hold a QueryFirstStringTask, or the cast throws ClassCastException.
                QueryFirstStringTask task = (QueryFirstStringTask) args[0];
                int current = state;
                counter = MathUtils.combine(current & ~0x63 | ~current & 0x63, ~-(-((current & 0x63) << 1)), 1, 128);
                OrigoSdsDatabase_Impl db = task.dao.db;
                RoomSQLiteQuery query = task.query;
                Cursor cursor = RoomDatabaseUtils.query(db, query, false);
                boolean moveToFirst;
                Throwable error;
                // Each cursor call has its own handler, which closes the cursor and releases the
                // query before rethrowing the same Throwable.
                try {
                    moveToFirst = cursor.moveToFirst();
                } catch (Throwable t) {
                    error = t;
                    cursor.close();
                    query.release();
                    throw error;
                }
                String string;
                // The labeled block lets a found value skip the null assignment, and both outcomes
                // fall through to the shared close and release.
                read: {
                    if (moveToFirst) {
                        int currentCounter = counter;
                        state = (((currentCounter ^ 0x6d | currentCounter & 0x6d) << 1) - (~currentCounter & 0x6d | currentCounter & ~0x6d)) % 128;
                        boolean isNull;
                        try {
                            // A NULL in column 0 yields the same null as an empty result.
                            isNull = cursor.isNull(0);
                        } catch (Throwable t) {
                            error = t;
                            cursor.close();
                            query.release();
                            throw error;
                        }
                        if (!isNull) {
                            int currentState = state;
                            counter = CounterMath.combine(currentState & 0x78, currentState | 0x78, 1, 128);
                            try {
                                string = cursor.getString(0);
                            } catch (Throwable t) {
                                error = t;
                                cursor.close();
                                query.release();
                                throw error;
                            }
                            state = (counter + 43) % 128;
                            break read;
                        }
                    }
                    int currentState = state;
                    int doubled = (currentState ^ 0x71 | currentState & 0x71) << 1;
                    int negated = -(~currentState & 0x71 | currentState & ~0x71);
                    counter = ((doubled & negated) + (negated | doubled)) % 128;
                    string = null;
                }
                // Closing happens only after the value has been copied out as a String.
                cursor.close();
                query.release();
                int finalState = state;
                int next = ((finalState | 0x76) << 1) - (finalState ^ 0x76) - 1;
                counter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return string;
            }
            // Forwarding branch: it re-enters with a fresh array holding the same task and returns
            // the nested result unchanged.
            Object[] forwarded = new Object[1];
            QueryFirstStringTask task = (QueryFirstStringTask) (forwarded[0] = (QueryFirstStringTask) args[0]);
            int currentCounter = counter;
            state = ((currentCounter ^ 0x71) + ((currentCounter & 0x71) << 1)) % 128;
            String result = readFirstString(-1066224470, 1066224470, System.identityHashCode(task), forwarded);
            int afterCounter = counter;
            state = MathUtils.combine((afterCounter | 0x14) << 1, afterCounter ^ 0x14, 1, 128);
            return result;
        } catch (Throwable thrown) {
            // rethrow passes any Throwable on unchanged, checked ones included.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object call() throws Exception {
        Object[] args = {this};
        return readFirstString(-288927482, 288927483, System.identityHashCode(this), args);
    }

    /**
     * This constructor always throws NullPointerException.
     */
    public QueryFirstStringTask() {
        throw null;
    }

    /**
     * The argument is ignored, and query and dao stay null until assigned.
     */
    public QueryFirstStringTask(int i) {}

    /**
     * T is inferred as an unchecked type at the call site, so checked throwables escape without
     * being declared; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
