/*
 * Provides the Android platform thread factory. It tells whether the caller runs on the main
 * looper, and it queues functions to run there through a handler bound to that looper.
 */
package app.nao;

import android.os.Handler;
import android.os.Looper;

import com.telmeno.naosdk.api.ThreadFunc;

public final class MainThreadFactory extends ThreadFactoryBase {

	public final static Looper mainLooper = Looper.getMainLooper();
	public final Handler handler = new Handler(mainLooper);

	@Override
	public final boolean isMainThread() {
		return Looper.myLooper() == mainLooper;
	}

	@Override
	public final void postToUIThread(ThreadFunc func) {
		// The function runs later on the main thread, not before this call returns.
		handler.post(new MainThreadRunnable(func));
	}

	private final static class MainThreadRunnable implements Runnable {
		private final ThreadFunc func;

		public MainThreadRunnable(ThreadFunc func) {
			this.func = func;
		}
		@Override
		public final void run() {
			func.run();
		}
	}
}
