/*
 * Provides one shared pool holding an empty list of HandlerThreads and a counter that starts at
 * zero.
 */
package app.threads;

import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class HandlerThreadPool {
    public ArrayList<HandlerThread> threads;
    public AtomicInteger counter;

    /**
     * The JVM runs this static initializer once, on first use of Holder, so every caller sees the
     * same instance.
     */
    public static final class Holder {
        public static final HandlerThreadPool instance;

        static {
            HandlerThreadPool pool = new HandlerThreadPool();
            pool.threads = new ArrayList<>();
            pool.counter = new AtomicInteger(0);
            instance = pool;
        }
    }
}
