/*
 * Wraps an ImageReader2 so that close reaches the target at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleCloseWrapper extends ForwardingCloseable {
   public final AtomicBoolean closed = new AtomicBoolean(false);

   public SingleCloseWrapper(ImageReader2 target) {
      super(target);
   }

   @Override
   public final void close() {
      // getAndSet lets only the first of repeated or concurrent calls forward.
      if (!this.closed.getAndSet(true)) {
         super.close();
      }
   }
}
