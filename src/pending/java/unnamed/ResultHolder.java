/*
 * Wraps a PostRunnable as a ResultHandle through its final task field.
 */
package unnamed;

public final class ResultHolder implements ResultHandle {
   public final PostRunnable task;

   public ResultHolder(PostRunnable task) {
      this.task = task;
   }
}
