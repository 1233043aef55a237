/*
 * Four mutable static int font ids, consecutive from 2131296256 to 2131296259.
 */
package app.di;

public final class FontRes {
  public static int inter = 2131296256;

  public static int inter_bold = 2131296257;

  public static int inter_regular = 2131296258;

  public static int inter_semi_bold = 2131296259;
}
