package unnamed;

import java.io.IOException;

public abstract class AbstractMessage {
   protected int memoizedHashCode;

   /**
    * -1 marks a size not yet computed. The first call stores the computed size. The cast requires
    * a LiteMessage subclass.
    */
   public final int serializedSize(MessageSchema schema) {
      LiteMessage cast = (LiteMessage)this;
      int size = cast.memoizedSerializedSize;
      if (size == -1) {
         cast.memoizedSerializedSize = size = computeSerializedSize();
      }

      return size;
   }
   public abstract int computeSerializedSize();

   public abstract void writeTo(CodedOutput output) throws IOException;
}
