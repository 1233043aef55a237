/*
 * Runs the holder's shared statement for one name inside a Room transaction and returns kotlin's
 * Unit. Here the branch test is inverted compared with IntegerQueryCallable and
 * LongKeyTransaction. call passes a pair summing to 1, which takes the forwarding branch. That
 * branch re-enters execute with a pair summing to 0, which binds name and runs the statement.
 * holder must be set before call. The static tokenCounter and tokenSeed are shared and rewritten
 * modulo 128.
 */
package analytics.sds.store;

import androidx.room.RoomDatabase;

import app.keys.wallet.CounterMath;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionTask implements Callable {

    public static int tokenCounter;
    public static int tokenSeed = 1;
    public String name;
    public SdsDaoImpl holder;

    // The selector pair decides between the forwarding path and the path that runs the statement.
    public static Object execute(Object[] args, int selector, int complement, int hash) {
        int notComplement = ~complement;
        // Reduces to selector + complement for any hash, so every pair whose sum is not 1 runs the
        // statement in this branch.
        if ((~(~selector | hash) | notComplement) * 301
                + ((~(notComplement | hash) | ~(~hash | selector)) * -301
                + (~(selector | complement | hash) * -301 + (complement * 302 + selector * -300))) != 1) {
            TransactionTask task = (TransactionTask) args[0];
            int seed = TransactionTask.tokenSeed;
            int shared = seed & 0x61;
            // (seed & 0x61) + (seed | 0x61) is seed + 97, taken modulo 128.
            TransactionTask.tokenCounter = (shared + (seed ^ 0x61 | shared)) % 128;
            SdsDaoImpl holder = task.holder;
            SharedSQLiteStatement statementHolder = holder.nameStatement;
            SupportSQLiteStatement stmt = statementHolder.acquire();
            String name = task.name;
            // A null name is bound with bindNull, because bindString rejects null.
            if (name == null) {
                int counter = TransactionTask.tokenCounter;
                TransactionTask.tokenSeed = CounterMath.combine(counter & 0x16, counter | 0x16, 1, 128);
                stmt.bindNull(1);
                TransactionTask.tokenCounter = (TransactionTask.tokenSeed + 23) % 128;
            } else {
                stmt.bindString(1, name);
                int seedAfterBind = TransactionTask.tokenSeed;
                // differing and doubled are the sum and carry of seed and 0x51, so the counter
                // becomes (seed + 81) % 128.
                int differing = seedAfterBind & ~0x51 | ~seedAfterBind & 0x51;
                int doubled = -(-((seedAfterBind & 0x51) << 1));
                TransactionTask.tokenCounter = (((differing | doubled) << 1) - (doubled ^ differing)) % 128;
            }
            RoomDatabase database = holder.database;
            // The change commits only if executeUpdateDelete returned and setTransactionSuccessful
            // ran. The finally block ends the transaction and then releases the statement.
            database.beginTransaction();
            Unit unit;
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                database.endTransaction();
                statementHolder.release(stmt);
            }
            int seedAfterRun = TransactionTask.tokenSeed;
            int differingBits = seedAfterRun ^ 0x6d;
            // 2*(seed | 0x6d) - (seed ^ 0x6d) equals seed + 109.
            int next = ((seedAfterRun & 0x6d | differingBits) << 1) - differingBits;
            TransactionTask.tokenCounter = next % 128;
            if (next % 2 != 0) {
                int trap = 41 / 0;
            }
            return unit;
        }
        TransactionTask task = (TransactionTask) args[0];
        int counter = TransactionTask.tokenCounter;
        // counter + 51 in sum-and-carry form. Its parity selects the path below.
        int differing = counter & ~0x33 | ~counter & 0x33;
        int doubled = -(-((counter & 0x33) << 1));
        int next = (differing ^ doubled) + ((doubled & differing) << 1);
        TransactionTask.tokenSeed = next % 128;
        if (next % 2 == 0) {
            execute(new Object[]{task}, 2033792151, -2033792151, System.identityHashCode(task));
            throw null;
        }
        // 2033792151 + (-2033792151) is 0, so this call runs the statement branch and passes its
        // Unit back.
        Unit unit = (Unit) execute(new Object[]{task}, 2033792151, -2033792151, System.identityHashCode(task));
        int counterAfter = TransactionTask.tokenCounter;
        int shared = counterAfter & 0x41;
        // (c & 0x41) + (c | 0x41) is counterAfter + 65.
        int nextAfter = shared + (counterAfter ^ 0x41 | shared);
        TransactionTask.tokenSeed = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            int trap = 8 / 0;
        }
        return unit;
    }

    @Override
    public final Object call() throws Exception {
        // 347845229 + (-347845228) is 1, which execute routes to the forwarding branch.
        return execute(new Object[]{this}, 347845229, -347845228, System.identityHashCode(this));
    }

    public TransactionTask() {
        throw null;
    }

    /**
     * Leaves name and holder null until the caller assigns them.
     */
    public TransactionTask(int i) {}
}
