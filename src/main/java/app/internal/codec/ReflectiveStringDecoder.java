/*
 * Turns a slice of the static chars table into a String using three helper methods looked up by
 * reflection. One maps each char to a Long, one combines that Long with the position, the static
 * seed and a caller key, and one advances a shared DecodeState. The methods are cached in
 * ReflectCache.methodCache under fixed Integer keys, and their names come from decodeName. Results
 * come back through one-element Object arrays. The static initializer runs initKeys and then
 * initState before any call can read bytes, state, chars or seed.
 */
package app.internal.codec;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.codec.runtime.DecodeState;
import com.codec.runtime.reflect.ReflectCache;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectiveStringDecoder {
  /**
   * Source table: decrypt reads positions start through start + length - 1.
   */
  public static char[] chars;
  /**
   * Passed unchanged as the third argument of every mix call.
   */
  public static long seed;
  /**
   * Difference table that decodeName walks, subtracting each entry from its running value.
   */
  public static byte[] bytes = null;
  /**
   * Set to 197 by initKeys; its low two bits pick the seed byte for the mix method's name.
   */
  public static int state;
  public static int index;
  public static int offset;

  // Builds a name string from the byte table, starting at the given position.
  public static void decodeName(byte seedByte, short lengthByte, int start, Object[] result) {
    // The running value starts at 106 - 2*seedByte and drops by table[cursor] for each further
    // byte. The cursor begins at start*4 + 4.
    int current = 106 - seedByte * 2;
    int cursor = start * 4 + 4;
    int scaled = lengthByte * 3;
    // The size is 1 - 3*lengthByte, so lengthByte -2 gives seven bytes with last index 6 and
    // lengthByte 0 gives one byte. A positive lengthByte gives a negative size and a
    // NegativeArraySizeException.
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    byte[] table = bytes;
    int position;
    // With no table loaded, the first byte becomes cursor - last instead of the seeded value, and
    // the cursor skips one slot.
    if (table == null) {
      int first = cursor;
      position = 0;
      cursor++;
      current = first + -last;
    } else {
      position = 0;
    }
    while (true) {
      out[position] = (byte) current;
      // The byte at index last is written before this check, so last + 1 bytes are filled and the
      // table is read last times.
      if (position == last) {
        // The hibyte constructor gives each char zero high bits and the byte's unsigned value in
        // its low eight bits.
        result[0] = new String(out, 0);
        return;
      }
      byte delta = table[cursor];
      position++;
      cursor++;
      current += -delta;
    }
  }

  // Decodes a slice of the character table, resolving the helper methods reflectively and caching them.
  public static void decrypt(char key, int length, int start, Object[] result) {
    try {
      // Fixed cache keys for the mix, char and advance methods, shared by every call through
      // ReflectCache.methodCache.
      Integer mixKey = 423834831;
      Integer charKey = -1038763767;
      Integer advanceKey = 1025659173;
      DecodeState decodeState = new DecodeState();
      // Holds one mixed value per position before any char is produced; a length of 0 goes
      // straight to an empty String.
      long[] mixed = new long[length];
      // decodeState.position drives both passes and is reset again before the second one. Each
      // pass reads it back after calling the advance method, so a loop ends only if that method
      // moves it forward.
      decodeState.position = 0;
      Throwable error;
      while (true) {
        int position = decodeState.position;
        if (position >= length) {
          char[] decoded = new char[length];
          decodeState.position = 0;
          while (true) {
            int outPosition = decodeState.position;
            if (outPosition >= length) {
              result[0] = new String(decoded);
              return;
            }
            // The cast keeps only the low 16 bits of each mixed long.
            decoded[outPosition] = (char) (int) mixed[outPosition];
            try {
              Object[] advanceArgs = new Object[2];
              advanceArgs[1] = decodeState;
              advanceArgs[0] = decodeState;
              Map cache = ReflectCache.methodCache;
              Object advanceMethod = cache.get(advanceKey);
              // The class and name are resolved only on a cache miss; after that, every position
              // and every call reuses the cached Method.
              if (advanceMethod == null) {
                char classKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 3345);
                float maxVolume = AudioTrack.getMaxVolume();
                Class owner = (Class) ReflectCache.resolveClass(classKey,
                    19 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    AndroidCharacter.getMirror('0') + 531);
                byte seedByte = (byte) 0;
                byte lengthByte = (byte) seedByte;
                Object[] name = new Object[1];
                decodeName(seedByte, lengthByte, (byte) lengthByte, name);
                advanceMethod = owner.getMethod((String) name[0], Object.class, Object.class);
                cache.put(advanceKey, advanceMethod);
              }
              ((Method) advanceMethod).invoke(null, advanceArgs);
            } catch (Throwable thrown) {
              // Any failure ends the loops, and the shared code below rethrows it.
              error = thrown;
              break;
            }
          }
          break;
        }
        // The read is outside the inner try blocks, so a slice that runs past chars.length throws
        // ArrayIndexOutOfBoundsException, which leaves through the outer handler.
        char symbol = chars[start + position];
        Object[] charArgs;
        Map cache;
        Object charMethod;
        try {
          charArgs = new Object[] {(int) symbol};
          cache = ReflectCache.methodCache;
          charMethod = cache.get(charKey);
        } catch (Throwable thrown) {
          error = thrown;
          break;
        }
        Class<Integer> intClass = int.class;
        Long charValue;
        try {
          if (charMethod == null) {
            char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 5215);
            float complexToFloat = TypedValue.complexToFloat(0);
            Class owner = (Class) ReflectCache.resolveClass(classKey,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19,
                410 - TextUtils.lastIndexOf("", '0'));
            byte seedByte = (byte) bytes.length;
            byte lengthByte = (byte) (seedByte - 4);
            Object[] name = new Object[1];
            decodeName(seedByte, lengthByte, (byte) lengthByte, name);
            // The char method takes a single int, and its result must be a Long, since it is cast
            // before use.
            charMethod = owner.getMethod((String) name[0], intClass);
            cache.put(charKey, charMethod);
          }
          charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
          // getClass throws NullPointerException when the method returned null, and that exception
          // takes the error path.
          charValue.getClass();
        } catch (Throwable thrown) {
          error = thrown;
          break;
        }
        // The mix call gets the char value, this position, seed and key in that order, which
        // matches the long, long, long, int parameter list built below.
        long positionValue = decodeState.position;
        long seedValue = ReflectiveStringDecoder.seed;
        long mixedValue;
        try {
          Object[] mixArgs = new Object[4];
          mixArgs[3] = (int) key;
          mixArgs[2] = seedValue;
          mixArgs[1] = positionValue;
          mixArgs[0] = charValue;
          Object mixMethod = cache.get(mixKey);
          if (mixMethod == null) {
            Class owner = (Class) ReflectCache.resolveClass((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                19 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 466);
            // state is 197 after static initialization, so seedByte is 1 and lengthByte is 0,
            // which gives decodeName a one-byte name.
            byte seedByte = (byte) (state & 3);
            byte lengthByte = (byte) (seedByte - 1);
            Object[] name = new Object[1];
            decodeName(seedByte, lengthByte, (byte) lengthByte, name);
            String methodName = (String) name[0];
            Class[] parameterTypes = new Class[4];
            Class<Long> longClass = long.class;
            parameterTypes[0] = longClass;
            parameterTypes[1] = longClass;
            parameterTypes[2] = longClass;
            parameterTypes[3] = intClass;
            mixMethod = owner.getMethod(methodName, parameterTypes);
            cache.put(mixKey, mixMethod);
          }
          mixedValue = (Long) ((Method) mixMethod).invoke(null, mixArgs);
        } catch (Throwable thrown) {
          error = thrown;
          break;
        }
        // The value is stored only after the mix succeeds, and the advance call below then moves
        // to the next position.
        mixed[position] = mixedValue;
        try {
          Object[] advanceArgs = new Object[2];
          advanceArgs[1] = decodeState;
          advanceArgs[0] = decodeState;
          Object advanceMethod = cache.get(advanceKey);
          if (advanceMethod == null) {
            Class owner = (Class) ReflectCache.resolveClass((char) (3344 - (byte) KeyEvent.getModifierMetaStateMask()),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 18,
                (ViewConfiguration.getLongPressTimeout() >> 16) + 579);
            byte seedByte = (byte) 0;
            byte lengthByte = (byte) seedByte;
            Object[] name = new Object[1];
            decodeName(seedByte, lengthByte, (byte) lengthByte, name);
            advanceMethod = owner.getMethod((String) name[0], Object.class, Object.class);
            cache.put(advanceKey, advanceMethod);
          }
          ((Method) advanceMethod).invoke(null, advanceArgs);
          // Control returns to the top of the first pass, and the break below is reached only on
          // failure.
          continue;
        } catch (Throwable thrown) {
          error = thrown;
        }
        break;
      }
      // Reflection wraps a helper's exception in InvocationTargetException, so the cause is
      // rethrown when present to surface the helper's own exception.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // sneakyThrow rethrows the Throwable unchanged, including checked exceptions, without
      // decrypt declaring them.
      throw sneakyThrow(undeclared);
    }
  }

  public static void initKeys() {
    bytes = new byte[] {};
    state = 197;
  }

  public static void initState() {
    chars = new char[] {};
    seed = 7260671884882725975L;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // initKeys overwrites this zero with 197, and initState must run before decrypt reads chars or
    // seed.
    state = 0;
    initKeys();
    index = 0;
    offset = 1;
    initState();
    int next = index + 65;
    offset = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }
}
