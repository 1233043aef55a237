/*
 * Runnable that forwards its dispatcher and text to DecryptDispatcher.dispatch. It passes two
 * fixed ints and the current time.
 */
package app.internal.codec;

public final class DecryptTask implements Runnable {

  public final DecryptDispatcher owner;
  public final String text;

  public DecryptTask(DecryptDispatcher decryptDispatcher, String text) {
    this.owner = decryptDispatcher;
    this.text = text;
  }

  @Override // java.lang.Runnable
  public final void run() {
    Object[] args = {this.owner, this.text};
    // The cast keeps only the low 32 bits of the millisecond clock.
    int currentTimeMillis = (int) System.currentTimeMillis();
    DecryptDispatcher.dispatch(125416900, -125416900, currentTimeMillis, args);
  }
}
