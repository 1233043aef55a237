/*
 * Reads and writes versioned fields directly on an Android Parcel. Each written field gets a
 * two-int header, its length and its id, followed by the value. Writers call n before each field,
 * and n first back-fills the previous field's length through patchLength. Readers call h to seek a
 * field id and then read the value from where the parcel is left. Reads stay within startPosition
 * and endPosition, and a() opens a nested window on the same Parcel.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {
   public final Parcel parcel;
   public final int startPosition;
   public final int endPosition;
   public final String prefix;
   /**
    * Offset of the next unread field header; h advances it by each header's stored length.
    */
   public int readPosition;
   /**
    * Maps each written field id to the offset of its length slot, which patchLength later
    * overwrites.
    */
   public final SparseIntArray offsets = new SparseIntArray();
   /**
    * Id of the field most recently opened by n, or -1 while no field is open.
    */
   public int lastKey = -1;
   /**
    * Id from the last header h read, or -1 before any header has been read.
    */
   public int currentKey = -1;

   public ParcelVersionedParcel(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap<String, Method> methodCache, ArrayMap<String, Method> secondMethodCache, ArrayMap<String, Class> classCache) {
      super(methodCache, secondMethodCache, classCache);
      this.parcel = parcel;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.readPosition = startPosition;
      this.prefix = prefix;
   }

   public ParcelVersionedParcel(Parcel parcel) {
      // Covers the rest of the parcel, from its current position to its data size, with an empty
      // prefix and new empty maps.
      this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
   }

   @Override
   public final ParcelVersionedParcel a() {
      Parcel parcel = this.parcel;
      int currentPosition = parcel.dataPosition();
      // The child window ends at the next unread header, or at this window's end if nothing has
      // been read yet.
      int end = this.readPosition;
      if(end == this.startPosition) {
         end = this.endPosition;
      }

      StringBuilder builder = new StringBuilder();
      String prefixString = this.prefix + "  ";
      ArrayMap<String, Method> methodCache = this.b;
      ArrayMap<String, Class> classCache = this.c;
      return new ParcelVersionedParcel(parcel, currentPosition, end, prefixString, this.a, methodCache, classCache);
   }

   @Override
   public final boolean e() {
      boolean result = true;
      if(this.parcel.readInt() == 0) {
         result = false;
      }

      return result;
   }

   @Override
   public final byte[] f() {
      Parcel parcel = this.parcel;
      int length = parcel.readInt();
      byte[] bytes;
      if(length < 0) {
         bytes = null;
      } else {
         bytes = new byte[length];
         parcel.readByteArray(bytes);
      }

      return bytes;
   }

   @Override
   public final CharSequence g() {
      return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
   }

   // Walks the field headers (length, id) until the requested field id is reached.
   @Override
   public final boolean h(int fieldId) {
      while(true) {
         int current = this.readPosition;
         if(current < this.endPosition) {
            current = this.currentKey;
            if(current != fieldId) {
               Parcel parcel = this.parcel;
               // Stops once the current id's decimal string sorts after the requested one. This is
               // string order, not numeric order: id 10 sorts before 9.
               if(String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                  break;
               }

               // Example: a header at 100 holding length 12 and id 3 sets currentKey to 3 and
               // readPosition to 112, and leaves the parcel at 108, where that field's value
               // starts.
               parcel.setDataPosition(this.readPosition);
               int length = parcel.readInt();
               this.currentKey = parcel.readInt();
               this.readPosition += length;
               continue;
            }
         }

         if(this.currentKey == fieldId) {
            return true;
         }

         return false;
      }

      return false;
   }

   @Override
   public final int i() {
      return this.parcel.readInt();
   }

   @Override
   public final <T extends Parcelable> T k() {
      return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
   }

   @Override
   public final String l() {
      return this.parcel.readString();
   }

   @Override
   public final void n(int fieldId) {
      this.patchLength();
      this.lastKey = fieldId;
      int position = this.parcel.dataPosition();
      this.offsets.put(fieldId, position);
      // Writes a placeholder length of 0 and then the id; patchLength overwrites the placeholder
      // when the next field is opened.
      this.r(0);
      this.r(fieldId);
   }

   @Override
   public final void o(boolean value) {
      Parcel parcel = this.parcel;
      byte flag = 0;
      if(value) {
         flag = 1;
      }

      parcel.writeInt(flag);
   }

   @Override
   public final void p(byte[] bytes) {
      Parcel parcel = this.parcel;
      if(bytes != null) {
         parcel.writeInt(bytes.length);
         parcel.writeByteArray(bytes);
      } else {
         // -1 marks a null array, which f turns back into null.
         parcel.writeInt(-1);
      }
   }

   @Override
   public final void q(CharSequence text) {
      TextUtils.writeToParcel(text, this.parcel, 0);
   }

   @Override
   public final void r(int value) {
      this.parcel.writeInt(value);
   }

   @Override
   public final void t(Parcelable parcelable) {
      this.parcel.writeParcelable(parcelable, 0);
   }

   @Override
   public final void u(String value) {
      this.parcel.writeString(value);
   }

   // Writes the length of the last opened field into its header slot.
   public final void patchLength() {
      int fieldId = this.lastKey;
      if(fieldId >= 0) {
         int start = this.offsets.get(fieldId);
         Parcel parcel = this.parcel;
         int position = parcel.dataPosition();
         parcel.setDataPosition(start);
         // The stored length runs from the length slot to the current position, so it covers both
         // header ints and the value: 112 - 100 = 12.
         parcel.writeInt(position - start);
         parcel.setDataPosition(position);
      }

   }
}
