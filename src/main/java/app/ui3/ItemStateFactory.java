/*
 * Creates a fresh PageCountPagerState on each invoke. It starts at the stored index, with 0.0f as
 * the second argument and a lambda as the third.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class ItemStateFactory implements Function0 {

  public final Object invoke() {
    // Static read kept so the state class is initialised first
    Object saver = PageCountPagerState.Saver;
    int offset = this.offset;
    // The lambda returns the stored offset boxed as an Integer and is read each time the state
    // calls it.
    Function0 pageCount = () -> Integer.valueOf(offset);
    return new PageCountPagerState(index, 0.0f, pageCount);
  }

  public ItemStateFactory(int index, int offset) {
    this.index = index;
    this.offset = offset;
  }

  public final int index;
  public final int offset;
}
