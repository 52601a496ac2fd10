/*
 * Holds a schema, its info string and its object array, and decodes integer flags from the info
 * string's leading characters.
 */
package unnamed;

public final class RawSchemaInfo {
   public final MessageSchema schema;
   public final String info;
   public final Object[] objects;
   public final int flags;

   public final Object[] getObjects() {
      return this.objects;
   }

   public final ProtoMessage getSchema() {
      return this.schema;
   }

   public final String getInfo() {
      return this.info;
   }

   public final int getSyntax() {
      // Bit 0 of flags chooses the syntax: set gives 1 and clear gives 2.
      return (this.flags & 1) != 1 ? 2 : 1;
   }

   public RawSchemaInfo(MessageSchema schema, String info, Object[] objects) {
      this.schema = schema;
      this.info = info;
      this.objects = objects;
      // info must be non-empty, because charAt(0) throws otherwise.
      char current = info.charAt(0);
      if (current < '\ud800') {
         this.flags = current;
      } else {
         // Flags span several chars at or above U+D800, 13 bits each
         int result = current & 0x1fff;
         int index = 1;
         int shift = 13;

         while (true) {
            int nextIndex = index + 1;
            current = info.charAt(index);
            if (current < '\ud800') {
               break;
            }

            result |= (current & 0x1fff) << shift;
            shift += 13;
            index = nextIndex;
         }

         // The first char below U+D800 ends the run and supplies the top bits; for example, U+E001
         // then U+0002 gives 1 | (2 << 13) = 16385.
         this.flags = result | current << shift;
      }
   }
}
