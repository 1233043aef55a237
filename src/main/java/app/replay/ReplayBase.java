/*
 * Shared state for timer-driven replays: the listener, a Handler on the main looper for callbacks,
 * the running flag, the replay position and the file path, which is getFileName() resolved under
 * .nao in the app's external files directory.
 */
package app.replay;

import android.content.ContextWrapper;
import android.os.Handler;

import java.io.File;
import java.util.Timer;

public abstract class ReplayBase
 {
   public final Handler mainHandler;
  public final Object listener;
   public boolean running;
   public int position;
   public final String filePath;
   public Timer timer;

  public abstract String getFileName();

  public abstract boolean start();

  public abstract void stop();

  public ReplayBase(Object listener, ContextWrapper wrapper) {
    this.listener = listener;
    File dir = wrapper.getExternalFilesDir(".nao");
    this.mainHandler = new Handler(wrapper.getApplicationContext().getMainLooper());
    this.running = false;
    // getFileName() runs here inside the constructor, before any subclass field is assigned, so
    // overrides must not read their own fields.
    File file = new File(dir, this.getFileName());
    this.filePath = file.getAbsolutePath();
  }
}
