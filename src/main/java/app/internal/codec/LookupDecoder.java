/*
 * Converts a string into bytes, five bits per symbol. Each char, offset from '0', indexes
 * lookupTable, and entries of 255 are skipped. The resulting 5-bit values are packed
 * most-significant first into an array of length*5/8 bytes. The static counter is read and
 * advanced during decoding and keeps its value between calls.
 */
package app.internal.codec;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

public final class LookupDecoder {
  /**
   * Shared across calls: decode tests its parity when choosing a branch and stores an advanced
   * value back.
   */
  public static int counter = 1;
  public static final int[] lookupTable;

  static {
    initTables();
    Color.red(0);
    ViewConfiguration.getWindowTouchSlop();
    View.resolveSizeAndState(0, 0, 0);
    lookupTable = new int[] {255, 255, 26, 27, 28, 29, 30, 31, 255, 255, 255, 255, 255, 255, 255, 255, 255, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 255, 255, 255, 255, 255, 255, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 255, 255, 255, 255, 255};
    if ((counter + 99) % 2 != 0) {
      throw null;
    }
  }

  public static void initTables() {}

  // Packs 5-bit symbols (characters offset from '0', 255 in the table = skipped) into bytes.
  public static byte[] decode(String str) {
    // The length rounds down: 16 chars give 10 bytes and 3 chars give 1 byte, and leftover bits
    // are dropped.
    int outputLength = (str.length() * 5) / 8;
    byte[] output = new byte[outputLength];
    int bitOffset = 0;
    int outputIndex = 0;
    for (int i = 0; i < str.length(); i++) {
      // Chars below '0' give a negative symbol and are ignored, as are symbols past the table's
      // end.
      int symbol = str.charAt(i) - 48;
      if (symbol >= 0) {
        int state = counter;
        int parity = (state + 107) % 2;
        int[] table = lookupTable;
        if (parity != 0) {
          int length = table.length;
          int trap = 59 / 0;
          if (symbol >= length) {
            continue;
          }
        } else if (symbol >= table.length) {
          continue;
        }
        int value = table[symbol];
        if (value != 255) {
          int next = state + 87;
          int nextCounter = next % 128;
          // Decides whether the five bits still fit in the current byte or must spill into the
          // next one.
          if (next % 2 != 0 ? bitOffset <= 4 : bitOffset <= 3) {
            nextCounter += 25;
            counter = nextCounter % 128;
            bitOffset += 5;
            bitOffset %= 8;
            // A new offset of 0 means the value fills the byte's low bits exactly and completes
            // it, as when offset 3 gains five bits.
            if (bitOffset == 0) {
              output[outputIndex] = (byte) (value | output[outputIndex]);
              if (++outputIndex >= outputLength) {
                return output;
              }
            } else {
              // The value is shifted up so its five bits end at the new offset; from offset 0 it
              // lands in bits 7 to 3.
              output[outputIndex] = (byte) (value << 8 - bitOffset | output[outputIndex]);
            }
          } else {
            bitOffset += 5;
            bitOffset %= 8;
            // Spill case: from offset 5 the new offset is 2, so the top three of the five bits
            // fill the current byte's low bits.
            output[outputIndex] |= value >>> bitOffset;
            // Decoding stops as soon as the last byte is reached, so any further input is ignored.
            if (++outputIndex >= outputLength) {
              return output;
            }
            state += 63;
            if (state % 2 != 0) {
              output[outputIndex] |= bitOffset * 55 + value;
            } else {
              // The remaining low bits go to the top of the next byte; for example, at offset 2
              // the value shifts left by 6.
              output[outputIndex] = (byte) (value << 8 - bitOffset | output[outputIndex]);
            }
          }
        }
      }
    }
    return output;
  }
}
