/*
 * Lazy log message giving the image width during a details update, formatted by IntLogFormatter
 * with a fixed prefix.
 */
package app.booking.ui;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class ImageWidthLog implements Function0 {

  public final int width;

  public ImageWidthLog(final int width1) {
    width = width1;
  }

  public Object invoke() {
    return IntLogFormatter.format(this.width, "updateDetails: imageWidth = ");
  }
}
