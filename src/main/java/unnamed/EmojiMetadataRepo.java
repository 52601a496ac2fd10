/*
 * Construction reads the metadata buffer at once through MetadataRepo.create, so a malformed
 * buffer fails here with IOException and no instance is created.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.emoji2.text.MetadataRepo;

import java.io.IOException;
import java.nio.ByteBuffer;

/** The emoji font's typeface with the emoji metadata read from its buffer (emoji2's MetadataRepo). */
public class EmojiMetadataRepo {
    public final MetadataRepo repo;

    public EmojiMetadataRepo(Typeface typeface, ByteBuffer metadata) throws IOException {
        repo = MetadataRepo.create(typeface, metadata);
    }
}
