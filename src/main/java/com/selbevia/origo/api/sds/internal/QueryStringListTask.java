/*
 * Runs the Room query stored on a task and gathers column 0 of every row, via getString, into an
 * ArrayList. The list's capacity is taken from the cursor's row count. call() wraps the task in a
 * one-element array and enters readStrings, whose predicate on its first two arguments picks
 * either the cursor loop or a re-entry with new arguments. A failure in any cursor call after the
 * cursor opens stops the work, closes the cursor, releases the query and rethrows the same
 * Throwable.
 */
package com.selbevia.origo.api.sds.internal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.keys.wallet.MathUtils;
import dbutil.RoomDatabaseUtils;
import androidx.room.RoomSQLiteQuery;

/**
 * The query and dao fields must be assigned before call(), because the loop path dereferences
 * both.
 */
public final class QueryStringListTask implements Callable {
    /**
     * Shared by every instance and rewritten as rows are read, as is state below.
     */
    public static int counter;
    public static int state = 1;
    public RoomSQLiteQuery query;
    public OrigoSdsDao_Impl dao;

    // Collects the first column of every row; the predicate picks direct work or a forwarding call.
    public static List readStrings(int left, int right, int hash, Object[] args) {
        try {
            int notLeft = ~left;
            int notHash = ~hash;
            int notRight = ~right;
            int notBoth = notLeft | notRight;
            // Checked bit by bit, the sum equals left + right for any hash, so the loop runs
            // unless the first two arguments add up to 1. call() passes -626410372 and 626410373,
            // which sum to 1, and so forwards. The forwarding call passes -1506305816 and
            // 1506305816, which sum to 0, and so reaches the loop.
            if ((~(left | notRight | hash) | (~(right | notLeft | hash) | ~(notBoth | notHash))) * 867 + ((~notBoth | ~(notLeft | hash) | ~(notRight | hash)) * -1734
                    + ((~(notLeft | notHash) | ~(notRight | notHash)) * -867 + (right * 868 + left * 868))) != 1) {
                QueryStringListTask task = (QueryStringListTask) args[0];
                OrigoSdsDatabase_Impl db = task.dao.db;
                RoomSQLiteQuery query = task.query;
                Cursor cursor = RoomDatabaseUtils.query(db, query, false);
                ArrayList list;
                Throwable error;
                try {
                    // Sizing from getCount fits every row without regrowth. An empty result
                    // returns an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                } catch (Throwable t) {
                    error = t;
                    cursor.close();
                    query.release();
                    throw error;
                }
                int current = state;
                counter = MathUtils.combine(current & 0x13, ~-(-(current | 0x13)), 1, 128);
                // The loop leaves either by returning after the last row or by break on a failure,
                // which drops to the close, release and rethrow after it.
                while (true) {
                    boolean moveToNext;
                    try {
                        moveToNext = cursor.moveToNext();
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    if (moveToNext) {
                        // Both results are discarded; these calls change neither the list nor the
                        // cursor.
                        System.identityHashCode(task);
                        System.identityHashCode(task);
                        try {
                            list.add(cursor.getString(0));
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        int currentCounter = counter;
                        int mixed = currentCounter ^ 0x1d;
                        int carry = (currentCounter & 0x1d) << 1;
                        state = ((mixed & carry) + (carry | mixed)) % 128;
                        continue;
                    }
                    // Normal end: cleanup happens here, so the failure cleanup after the loop is
                    // not reached twice.
                    cursor.close();
                    query.release();
                    int next = counter + 115;
                    state = next % 128;
                    if (next % 2 == 0) {
                        int trap = 82 / 0;
                    }
                    return list;
                }
                // Here error holds the Throwable from moveToNext, getString or add.
                cursor.close();
                query.release();
                throw error;
            }
            // Forwarding branch: it re-enters with a fresh array holding the same task and passes
            // on the nested list.
            QueryStringListTask task = (QueryStringListTask) args[0];
            int next = state + 113;
            counter = next % 128;
            List list;
            if (next % 2 != 0) {
                Object[] forwarded = {task};
                list = readStrings(-1506305816, 1506305816, System.identityHashCode(task), forwarded);
                int trap = 84 / 0;
            } else {
                Object[] forwarded = {task};
                list = readStrings(-1506305816, 1506305816, System.identityHashCode(task), forwarded);
            }
            return list;
        } catch (Throwable thrown) {
            // rethrow passes any Throwable on unchanged, checked ones included.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object call() throws Exception {
        Object[] args = {this};
        // The self-reference packed here is what the cursor loop casts back out of args[0].
        return readStrings(-626410372, 626410373, System.identityHashCode(this), args);
    }

    /**
     * This constructor always throws NullPointerException.
     */
    public QueryStringListTask() {
        throw null;
    }

    /**
     * The argument is ignored, and query and dao stay null until assigned.
     */
    public QueryStringListTask(int i) {}

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
