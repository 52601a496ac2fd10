/*
 * Adds nothing to BaseViewHolder; it passes the listener and binding straight through.
 */
package unnamed;

public final class PhoneViewHolder extends BaseViewHolder {
   public PhoneViewHolder(ViewHolderParent listener, TaggedHolder binding) {
      super(listener, binding);
   }
}
