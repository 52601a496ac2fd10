/*
 * Holds field entries in an x80 map and writes single field values to a CodedOutput, picking the
 * encoding from the field type. writeField emits a tag and then the value, and wraps groups in
 * start and end tags instead. makeImmutable freezes the inner maps behind unmodifiable views and a
 * flag, and the int constructor builds an already frozen instance over a zero-capacity map. equals
 * and hashCode depend only on the entries.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSetMessage {
   public static final int defaultTag;
   /**
    * Set only by makeImmutable and never cleared; once true, later calls return at once.
    */
   public boolean immutable;
   public final x80 entries;

   static {
      defaultTag = 0;
      new FieldSetMessage(0);
   }

   public FieldSetMessage() {
      this.entries = new x80(16);
   }

   /**
    * pValue must be the boxed type that the ordinal's case casts to; a mismatch throws
    * ClassCastException.
    */
   public static void writeField(final CodedOutput pOutput, final Bl0 pType, final int pFieldNumber, final Object pValue) throws IOException {
      // Groups carry no length: a start tag with wire type 3, the body, then an end tag with wire
      // type 4 on the same field number.
      if (pType == Bl0.GROUP) {
         h6 group = (h6) pValue;
         pOutput.writeTag(pFieldNumber, 3);
         group.c(pOutput);
         pOutput.writeTag(pFieldNumber, 4);
      } else {
         // The tag's wire type comes from pType.b, and the value follows with no tag of its own.
         pOutput.writeTag(pFieldNumber, pType.b);
         // Values are written according to the field type's ordinal
         switch (pType.ordinal()) {
            // Floating-point values are written as their raw IEEE bit patterns, so NaN payloads
            // are kept bit for bit.
            case 0: pOutput.writeFixed64NoTag(Double.doubleToRawLongBits((Double) pValue)); break;
            case 1: pOutput.writeFixed32NoTag(Float.floatToRawIntBits((Float) pValue)); break;
            case 2: pOutput.writeUInt64NoTag((Long) pValue); break;
            case 3: pOutput.writeUInt64NoTag((Long) pValue); break;
            case 4: pOutput.writeInt32NoTag((Integer) pValue); break;
            case 5: pOutput.writeFixed64NoTag((Long) pValue); break;
            case 6: pOutput.writeFixed32NoTag((Integer) pValue); break;
            // A boolean takes one raw byte: 1 for true, 0 for false.
            case 7: pOutput.writeByte((byte) (((Boolean) pValue).booleanValue() ? 1 : 0)); break;
            case 8: if (pValue instanceof ej) {
               pOutput.writeBytesNoTag((ej) pValue);
            } else { pOutput.writeStringNoTag((String) pValue); } break;
            case 9: ((h6) pValue).c(pOutput); break;
            case 10: {
               h6 value = (h6) pValue;
               pOutput.writeUInt32NoTag(value.a());
               value.c(pOutput);
               break;
            }
            case 11: if(pValue instanceof ej) {
               pOutput.writeBytesNoTag((ej) pValue);
            } else {
               // Plain byte arrays are written as a varint length followed by the bytes
               // themselves.
               byte[] bytes = (byte[]) pValue;
               int length = bytes.length;
               pOutput.writeUInt32NoTag(length);
               pOutput.writeRawBytes(bytes, 0, length);
            } break;
            case 12: pOutput.writeUInt32NoTag((Integer) pValue); break;
            case 13: pOutput.writeInt32NoTag((Integer) pValue); break;
            case 14: pOutput.writeFixed32NoTag((Integer) pValue); break;
            case 15: pOutput.writeFixed64NoTag((Long) pValue); break;
            case 16: {
               int int32Value = (Integer) pValue;
               // Zigzag maps signed to unsigned so small negatives stay short: 0→0, -1→1, 1→2,
               // -2→3. For -1, -1>>31 is -1 and -1<<1 is -2, and -1 ^ -2 is 1.
               pOutput.writeUInt32NoTag(int32Value >> 31 ^ int32Value << 1);
               break;
            }
            case 17: {
               long int64Value = (Long) pValue;
               // The same zigzag mapping over 64 bits, with an arithmetic shift by 63.
               pOutput.writeUInt64NoTag(int64Value >> 63 ^ int64Value << 1);
               break;
            }
            // Ordinals above 17 write the tag with no value after it.
            default: break;
         }
      }
   }

   public final void makeImmutable() {
      if (this.immutable) {
         return;
      }
      x80 map = this.entries;
      if (!map.d) {
         if (map.b.size() > 0) {
            map.c(0).getKey().getClass();
            throw new ClassCastException();
         }
         Iterator iterator = map.d().iterator();
         if (iterator.hasNext()) {
            ((Map.Entry) iterator.next()).getKey().getClass();
            throw new ClassCastException();
         }
      }
      // The d flag makes this step run once per map, even across separate FieldSetMessage calls.
      if (!map.d) {
         // An empty map becomes the shared empty map; any other becomes an unmodifiable view over
         // the same map.
         map.c = map.c.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map.c);
         map.f = map.f.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map.f);
         map.d = true;
      }
      this.immutable = true;
   }

   @Override
   public final Object clone() {
      FieldSetMessage newClone = new FieldSetMessage();
      x80 map = this.entries;
      if (map.b.size() <= 0) {
         Iterator iterator = map.d().iterator();
         // With no entries at all, the clone is a fresh, empty and still mutable instance.
         if (!iterator.hasNext()) {
            return newClone;
         }
         Map.Entry entry = (Map.Entry) iterator.next();
         if(entry.getKey() == null) {
            entry.getValue();
            throw null;
         }
         throw new ClassCastException();
      }
      Map.Entry entry = map.c(0);
      if(entry.getKey() == null) {
         entry.getValue();
         throw null;
      }
      throw new ClassCastException();
   }

   @Override
   public final boolean equals(final Object pObject) {
      if (this == pObject) { return true; }
      if (!(pObject instanceof FieldSetMessage)) {
         return false;
      }
      return this.entries.equals(((FieldSetMessage) pObject).entries);
   }

   @Override
   public final int hashCode() {
      return this.entries.hashCode();
   }

   public FieldSetMessage(int i) {
      x80 map = new x80(0);
      this.entries = map;
      this.makeImmutable();
      // This second call returns at once, because the first has already set immutable.
      this.makeImmutable();
   }
}
