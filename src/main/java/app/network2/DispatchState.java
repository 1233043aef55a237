/*
 * Holds a position and an optional ecosystem string, with one static dispatch entry that routes by
 * selector to getters and checks on those values. Each dispatch call also rewrites the shared
 * static counters cursor and index, reduced % 128. Some branches read the parity of those values
 * to choose which constants to compare against. Selector 1 works by calling dispatch again with
 * selector 2 on the position.
 */
package app.network2;

import org.jetbrains.annotations.Nullable;

import app.keys.wallet.MathUtils;

public final class DispatchState
 {
  /**
   * Both counters are shared by every instance and every call; cursor starts at 0 and index at 1,
   * and each feeds the other's next value across calls.
   */
  public static int cursor;
  public static int index = 1;
  public final int position;
  @Nullable
  public final String ecosystem;

  public DispatchState(int position, @Nullable String ecosystem)
   {
     this.position = position;
     this.ecosystem = ecosystem;
   }

  // Branches on a selector computed from the three keys: 1 checks the position as a status code,
  // 2 checks the status code in args[0], 3 returns the position, 4 returns the ecosystem,
  // anything else tells whether the ecosystem is non-empty.
  public static Object dispatch(Object[] args, int first, int second, int third)
   {
     int notSecond = ~second;
     // Reduces to first + second: checking all eight bit combinations of first, second and third
     // gives that value, so third never changes the branch. The recursive call below uses
     // 1312359859 + -1312359857 = 2.
     int selector = (~(~first | third) | notSecond) * 301
             + ((~(notSecond | third) | ~(~third | first)) * -301 + (~(first | second | third) * -301 + (second * 302 + first * -300)));
    if (selector != 1) {
      if (selector != 2) {
        if (selector != 3) {
          if (selector != 4) {
             DispatchState instance = (DispatchState) args[0];
             int counter = cursor;
             int masked = counter & 0x25;
             int mixed = (counter | 0x25) & ~masked;
             int shifted = -(-(masked << 1));
             int next = (mixed ^ shifted) + ((mixed & shifted) << 1);
             index = next % 128;
             int parity = next % 2;
             String text = instance.ecosystem;
             if (parity == 0) {
               throw null;
             }
             if (text.length() == 0) {
               int counter2 = cursor;
               int next2 = ((counter2 | 0x39) << 1) - (counter2 ^ 0x39);
               index = next2 % 128;
               if (next2 % 2 == 0) {
                 throw null;
               }
               return Boolean.FALSE;
             }
             int counter2 = cursor;
             index = (((counter2 | 3) << 1) - (counter2 ^ 3)) % 128;
             return Boolean.TRUE;
          }
           DispatchState instance = (DispatchState) args[0];
           int current = index;
           cursor = MathUtils.subtractAndMod(current ^ 0x43, ~((current & 0x43) << 1), 1, 128);
           String text = instance.ecosystem;
           // The cursor written by subtractAndMod above is replaced at once by index + 13, reduced
           // % 128.
           int next = current + 13;
           cursor = next % 128;
           if (next % 2 != 0) {
             int unused = 74 / 0;
           }
           return text;
        }
         DispatchState instance = (DispatchState) args[0];
         int counter = cursor;
         int masked = counter & 0x37;
         int mixed = counter ^ 0x37 | masked;
         int next = ((masked & mixed) + (mixed | masked)) % 128;
         index = next;
         int position = instance.position;
         int next2 = (next & 0x20) + (next | 0x20) - 1;
         cursor = next2 % 128;
         if (next2 % 2 != 0) {
           throw null;
         }
         return position;
      }
       // args[0] must be a Number; its int value is the status code compared below.
       int code = ((Number) args[0]).intValue();
       int counter = cursor;
       // (counter & 3) + (counter | 3) equals counter + 3, so with cursor at 0 the step is 3,
       // which is odd, and the first test compares against 200.
       int step = (counter & 3) + (counter | 3);
       index = step % 128;
       if (step % 2 == 0 ? code != 24377 : code != 200) {
         int shiftedA = (counter ^ 0x47 | counter & 0x47) << 1;
         int shiftedB = -(counter & ~0x47 | ~counter & 0x47);
         index = (((shiftedA | shiftedB) << 1) - (shiftedA ^ shiftedB)) % 128;
         if (code != 201) {
           int masked = counter & 0x17;
           int doubled = (counter ^ 0x17 | masked) << 1;
           int negated = -(~masked & (counter | 0x17));
           // Likewise this sum equals counter + 23; with cursor at 0 it is odd, so codes 200, 201,
           // 202 and 204 return TRUE and any other code, 203 included, returns FALSE.
           int sum = (doubled ^ negated) + ((doubled & negated) << 1);
           int next = sum % 128;
           index = next;
           if ((sum % 2 == 0 ? code != 11272 : code != 202) && code != 204) {
             int masked2 = next & 0x45;
             int widened = -(-(next | 0x45));
             int total = (masked2 & widened) + (masked2 | widened);
             cursor = total % 128;
             if (total % 2 != 0) {
               throw null;
             }
             return Boolean.FALSE;
           }
         }
       }
       int mixed = counter ^ 0x13;
       int shifted = -(-((counter & 0x13) << 1));
       index = ((mixed ^ shifted) + ((mixed & shifted) << 1)) % 128;
       return Boolean.TRUE;
    }
     // Wraps the position in a one-element array so the recursive selector-2 call reads it as the
     // status code in args[0].
     Object[] nested = new Object[1];
     DispatchState instance = (DispatchState) args[0];
     int counter = cursor;
     int widened = counter | 0x21;
     int doubled = widened << 1;
     int negated = -(~(counter & 0x21) & widened);
     index = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
     int position = instance.position;
     nested[0] = position;
     Boolean result = (Boolean) dispatch(nested, 1312359859, -1312359857, position);
     int next = index + 63;
     cursor = next % 128;
     if (next % 2 != 0) {
       throw null;
     }
     return result;
  }
}
