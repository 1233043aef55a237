/*
 * Runs a shared UPDATE or DELETE statement from SdsDaoImpl for one long key inside a Room
 * transaction, and returns kotlin's Unit. call enters execute with a selector pair summing to 0,
 * which takes the forwarding branch. That branch re-enters execute with a pair summing to 1, which
 * binds id and runs the statement. holder must be set before call. The static tokenCounter and
 * tokenSeed are shared with no synchronization and are rewritten modulo 128 on both branches.
 */
package analytics.sds.store;

import androidx.room.RoomDatabase;

import app.keys.wallet.CounterMath;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LongKeyTransaction implements Callable {

    public static int tokenCounter;
    public static int tokenSeed = 1;
    /**
     * Bound as the statement's first parameter.
     */
    public long id;
    public SdsDaoImpl holder;

    // The selector pair decides between the forwarding path and the path that runs the statement.
    public static Unit execute(int selector, int complement, int hash, Object[] args) {
        int notComplement = ~complement;
        int notSelector = ~selector;
        int notHash = ~hash;
        // The expression reduces to selector + complement for every hash. Only a sum of 1 reaches
        // the statement branch further down.
        if ((~(selector | complement) | (~(notHash | complement) | ~(notComplement | notSelector))) * 494
                + ((complement | notSelector | notHash) * 494
                + ((selector | notComplement) * -988 + (complement * -493 + selector * 495))) != 1) {
            Object[] forwarded = new Object[1];
            LongKeyTransaction task = (LongKeyTransaction) args[0];
            forwarded[0] = task;
            int seed = LongKeyTransaction.tokenSeed;
            tokenCounter = CounterMath.combine(seed & 0x48, seed | 0x48, 1, 128);
            // 2140673942 + (-2140673941) is 1, so this recursive call binds id and runs the
            // statement.
            Unit unit = execute(2140673942, -2140673941, System.identityHashCode(task), forwarded);
            // The values that follow depend only on task's identity hash and the listed constants.
            // The comparison at the end decides whether the inner call's Unit is returned.
            int identity = System.identityHashCode(task);
            int t6 = ~identity;
            int t7 = ~0x80002 & t6;
            int t8 = (0xfff7fffd | t6) & ~t7;
            int t9 = ~(t8 & t7 | t8 ^ t7);
            int t10 = ~(0xfcbf4edb & identity | 0xfcbf4edb ^ identity);
            int t11 = ~t10 & t9 | ~t9 & t10;
            int t12 = t9 & t10;
            int t13 = t12 & t11 | t11 ^ t12;
            int t14 = 0xeffabb66 ^ identity;
            int t15 = 0xeffabb66 & identity;
            int t16 = ~(t15 & t14 | t14 ^ t15);
            int t17 = -(-((t13 & t16 | t13 ^ t16) * 765));
            int t18 = 0x7b3d3576 & t17;
            int t19 = ~(0xfcb74ed9 ^ t6 | 0xfcb74ed9 & t6);
            int t20 = 0x80002 & t19;
            int t21 = (t19 | 0x80002) & ~t20;
            int t22 = 0xfcb74ed9 ^ identity;
            int t23 = 0xfcb74ed9 & identity;
            int t24 = ~(t22 & t23 | t22 ^ t23);
            int t25 = (identity | t6) & t6;
            int t26 = ~t25 & 0xeff2bb64 | 0x100d449b & t25;
            int t27 = t25 & 0xeff2bb64;
            int t28 = t27 & t26 | t26 ^ t27;
            int t29 = t28 & 0xfcb74ed9 | ~t28 & 0x348b126;
            int t30 = t28 & 0x348b126;
            int t31 = ~(t30 & t29 | t29 ^ t30);
            int t32 = (t31 & t24 | t24 ^ t31) * 765 + (((0x7b3d3576 ^ t17 | t18) << 1) - ((t17 | 0x7b3d3576) & ~t18)
                    - ~-~-(-((t21 & t20 | t21 ^ t20) * 1530)) - 2);
            int identityAgain = System.identityHashCode(task);
            int t33 = ~identityAgain;
            int t34 = 0xbc59c1a4 & t33;
            int t35 = 0xbc59c1a4 ^ t33 | t34;
            int t36 = ~t35;
            int t37 = (t35 | t36) & t36;
            int t38 = 0xc545e95c ^ t37;
            int t39 = t37 & 0xc545e95c;
            int t40 = -(-((t39 & t38 | t38 ^ t39) * 226));
            int t41 = ~t40 & 0x18ae9ff0 | 0xe751600f & t40;
            int t42 = -(-((t40 & 0x18ae9ff0) << 1));
            int t43 = (t41 ^ t42) + ((t42 & t41) << 1);
            int t44 = ~(0x3aba16a3 & identityAgain | (0x3aba16a3 & t33 | identityAgain & 0xc545e95c));
            int t45 = ~t44 & 0x8441c104 | 0x7bbe3efb & t44;
            int t46 = t44 & 0x8441c104;
            int t47 = t46 & t45 | t45 ^ t46;
            int t48 = (t33 | 0xbc59c1a4) & ~t34;
            int t49 = t48 & t34 | t48 ^ t34;
            int t50 = t49 & 0xc545e95c | t49 ^ 0xc545e95c;
            int t51 = ~t50;
            int t52 = (t50 | t51) & t51;
            int t53 = (t52 & t47 | (~t52 & t47 | ~t47 & t52)) * -113;
            int t54 = (t43 ^ t53) + ((t53 & t43) << 1);
            int t55 = identityAgain & 0xbc59c1a4 | 0xbc59c1a4 ^ identityAgain;
            int t56 = ~t55;
            int t57 = -~(((t55 | t56) & t56) * 113);
            if (t32 <= (t54 & t57) + (t57 | t54) - 1) {
                throw null;
            }
            return unit;
        }
        LongKeyTransaction task = (LongKeyTransaction) args[0];
        int seed = LongKeyTransaction.tokenSeed;
        // (seed & 0x57) + (seed | 0x57) equals seed + 87. For seed 1 the counter becomes 88.
        tokenCounter = ((seed & 0x57) + (seed | 0x57)) % 128;
        // The statement comes from the holder's SharedSQLiteStatement and has to go back to it.
        // The release happens in the finally block below.
        SupportSQLiteStatement stmt = task.holder.idStatement.acquire();
        stmt.bindLong(1, task.id);
        SdsDaoImpl holder = task.holder;
        RoomDatabase database = holder.database;
        SharedSQLiteStatement statementHolder = holder.idStatement;
        // The transaction is marked successful only after executeUpdateDelete returns. If the
        // statement throws, endTransaction runs without that mark and the change is rolled back.
        database.beginTransaction();
        Unit unit;
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is handed back, on success and on failure
            // alike.
            database.endTransaction();
            statementHolder.release(stmt);
        }
        int counter = tokenCounter;
        // shared and differing split counter and 0x55 into carry bits and sum bits, so next is
        // counter + 85. For counter 88 that is 173, and the seed becomes 45.
        int shared = counter & 0x55;
        int differing = (counter | 0x55) & ~shared;
        int carry = shared << 1;
        int next = (differing ^ carry) + ((differing & carry) << 1);
        LongKeyTransaction.tokenSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return unit;
    }

    @Override
    public final Object call() throws Exception {
        Object[] args = {this};
        // 1036958513 + (-1036958513) is 0, which selects the forwarding branch first.
        return execute(1036958513, -1036958513, System.identityHashCode(this), args);
    }

    public LongKeyTransaction() {
        throw null;
    }

    /**
     * Leaves id at 0 and holder null until the caller assigns them.
     */
    public LongKeyTransaction(int i) {}
}
