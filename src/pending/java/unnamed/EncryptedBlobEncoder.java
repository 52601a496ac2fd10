/*
 * Writes a BlobPair into an EncoderContext as two fields: its clear bytes under the key named
 * clearBlob, then its encrypted bytes under encryptedBlob.
 */
package unnamed;

import java.io.IOException;

public final class EncryptedBlobEncoder implements ValueEncoder {

  public static final EncryptedBlobEncoder instance = new EncryptedBlobEncoder();
  public static final FieldKey clearBlobKey = FieldKey.of("clearBlob");
  public static final FieldKey encryptedBlobKey = FieldKey.of("encryptedBlob");

  @Override
  public final void encode(Object value, Object context) throws IOException {
    EncryptedBlob encryptedBlob = (EncryptedBlob) value;
    EncoderContext dataEncoderContext = (EncoderContext) context;
    // The value must be a BlobPair; any other EncryptedBlob fails here with ClassCastException
    // before anything is written.
    BlobPair clearEncryptedBlob = (BlobPair) encryptedBlob;
    byte[] clearBlob = clearEncryptedBlob.clearBlob;
    dataEncoderContext.add(clearBlobKey, clearBlob);
    dataEncoderContext.add(encryptedBlobKey, clearEncryptedBlob.encryptedBlob);
  }
}
