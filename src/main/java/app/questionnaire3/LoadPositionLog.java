/*
 * Lazy log message giving the load position, formatted by LongLogFormatter with a fixed prefix
 * when invoke runs.
 */
package app.questionnaire3;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class LoadPositionLog implements Function0 {

  public final long position;

  public LoadPositionLog(final long position1) {
    position = position1;
  }

  @Override
  public Object invoke() {
    return LongLogFormatter.format(this.position, "load: position = ");
  }
}
