/*
 * Value key that pairs a Resources object with a Theme, and is equal and hashed on both fields
 * together.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourceThemeKey {
   public final Resources resources;
   public final Resources.Theme theme;

   public ResourceThemeKey(Resources resources, Resources.Theme theme) {
      this.resources = resources;
      this.theme = theme;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && ResourceThemeKey.class == other.getClass()) {
         ResourceThemeKey key = (ResourceThemeKey)other;
         // resources is dereferenced here, so it must not be null; theme may be null on either
         // side, and two null themes match.
         if(this.resources.equals(key.resources) && Objects.equals(this.theme, key.theme)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Hashes the same two fields that equals compares, so equal keys always share a hash.
      return Objects.hash(new Object[]{this.resources, this.theme});
   }
}
