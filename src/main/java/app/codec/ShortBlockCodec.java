package app.codec;

import app.crypto.BlockCipher;

/**
 * Every parameter and most results are short, so callers must keep offsets, lengths and counters
 * within -32768..32767. A value such as 40000 cast to short wraps to -25536 before it reaches any
 * of these methods.
 */
public interface ShortBlockCodec extends BlockCipher {
   byte computeByte(short first, short second);

   byte computeByteWide(short first, short second, short third, short fourth, short fifth);

   short readShort();

   short processBlock(short first, short second, byte[] buffer, short third, short fourth);

   short transformBlock(byte[] buffer, short first, short second, short third, short fourth);

   void writeState(short first, short second, short third, short fourth, short fifth, short sixth);

   void writeBuffer(short first, short second, short third, byte[] buffer, short fourth);

   short computeShort(short first, short second);

   void setLimit(short limit);

   byte checkBlock(byte[] buffer, short first, short second, short third, short fourth);

   short measureShort(short first, short second, short third, short fourth, short fifth);

   short checkArray(byte[] buffer, short first, short second);

   void resetCounter(short first, short second);

   void resetRange(short first, short second, short third);

   short peekShort();

   short lookupShort(short first, short second);

   short lookupRange(short first, short second, short third, short fourth);

   short lookupBlock(short first, short second, byte[] buffer, short third, short fourth);

   short nextShort();

   short combineShort(short first, short second);

   short applyByte(short first, short second, byte value);

   short combineRange(short first, short second, short third);

   /**
    * The buffer comes before the offset here, while several other methods put the buffer between
    * short arguments, so argument order differs by method.
    */
   void loadBuffer(byte[] buffer, short offset);

   short mergeShort(short first, short second);

   short foldShort(short first, short second);

   void reset();

   short lastShort();
}
