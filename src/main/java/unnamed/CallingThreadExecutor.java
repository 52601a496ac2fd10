/*
 * A single-instance Executor that runs each task at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum CallingThreadExecutor implements Executor {
   INSTANCE;

   @Override
   public final void execute(Runnable runnable) {
      runnable.run();
   }
}
