/*
 * Declares the operations a schema supplies for each message: merging from a reader with an
 * extension registry, sizing, copying, writing, comparing for equality, hashing, creating
 * instances, checking initialization and making messages immutable.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
   void mergeFrom(Object message, MessageReader reader, ExtensionRegistry registry) throws IOException;

   int getSerializedSize(GeneratedMessage message);

   void copyFields(GeneratedMessage target, GeneratedMessage source);

   void writeTo(Object message, CaptureCallback writer) throws IOException;

   boolean equalsMessage(GeneratedMessage message, Object other);

   int hashMessage(AbstractMessage message);

   Object newInstance();

   boolean isInitialized(Object message);

   void makeImmutable(Object message);
}
