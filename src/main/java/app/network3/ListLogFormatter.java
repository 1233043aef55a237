/*
 * Builds a log string by appending a list's toString after the prefix, which is the second
 * argument.
 */
package app.network3;

import java.util.ArrayList;

public final class ListLogFormatter {

  public static String appendList(final java.util.List<?> list, final String s) {
    return new StringBuilder(s).append(list).toString();
  }
}
