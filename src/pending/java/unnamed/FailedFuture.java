/*
 * Holds the throwable a future failed with; exception.getClass() makes a null throwable throw
 * NullPointerException at construction.
 */
package unnamed;

public final class FailedFuture {
   public final Throwable exception;

   static {
      new FailedFuture(new FutureFailure("Failure occurred while trying to finish a future.", 0));
   }

   public FailedFuture(Throwable exception) {
      boolean captureCauses = FutureSupport.captureCauses;
      exception.getClass();
      this.exception = exception;
   }
}
