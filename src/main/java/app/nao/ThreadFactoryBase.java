/*
 * Abstract platform thread factory that runs each function on a new named daemon thread;
 * subclasses supply the main-thread checks and posting.
 */
package app.nao;

import com.telmeno.naosdk.api.IPlatformThreadFactory;
import com.telmeno.naosdk.api.ThreadFunc;

public abstract class ThreadFactoryBase extends IPlatformThreadFactory {

	@Override
	public final void createThread(String name, ThreadFunc func) {
		Thread thread = new Thread(new ThreadRunnable(func), name);
		// Daemon threads do not keep the JVM from exiting.
		thread.setDaemon(true);
		thread.start();
	}

	private final static class ThreadRunnable implements Runnable {
		private final ThreadFunc func;

		public ThreadRunnable(ThreadFunc func) {
			this.func = func;
		}
		@Override
		public final void run() {
			func.run();
		}
	}
}
