/*
 * Lazily produces the "bind: imageHeight = " log message by handing the stored height to
 * IntLogFormatter.format.
 */
package app.ui.list;

import kotlin.jvm.functions.Function0;
import strings.IntLogFormatter;

public final class ImageHeightBindLog implements Function0 {
   public final int height;

   public ImageHeightBindLog(int height) {
      this.height = height;
   }

   @Override
   public Object invoke() {
      return IntLogFormatter.format(height, "bind: imageHeight = ");
   }
}
