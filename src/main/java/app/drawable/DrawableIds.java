/*
 * Holds one drawable resource identifier as a mutable static int.
 */
package app.drawable;

public final class DrawableIds {

    public static int abc_vector_test = 0x7f08007c;
}
