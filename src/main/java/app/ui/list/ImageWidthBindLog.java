/*
 * Lazily produces the "bind: imageWidth = " log message by handing the stored width to
 * IntLogFormatter.format.
 */
package app.ui.list;

import kotlin.jvm.functions.Function0;
import strings.IntLogFormatter;

public final class ImageWidthBindLog implements Function0 {
   public final int width;

   public ImageWidthBindLog(int width) {
      this.width = width;
   }

   @Override
   public Object invoke() {
      return IntLogFormatter.format(width, "bind: imageWidth = ");
   }
}
