/*
 * Runnable whose kind selects one of four steps for a DelayedScheduler, each tied to the token it
 * was created with. Kinds 0 and 1 only hop onto the owner's executor, re-posting themselves as
 * kinds 3 and 2. Kind 2 runs the pending work. Any other kind cancels the future and completes the
 * completer with ScheduleResult(false). Both of these act only while the token still equals
 * currentToken, so tasks from an older scheduling round do nothing.
 */
package unnamed;

import java.util.concurrent.Future;

public final class DelayedTask2
  implements Runnable
{
  public final int kind;
  public final DelayedScheduler owner;
  public final long token;
  
  public DelayedTask2(DelayedScheduler paramDelayedScheduler, long paramLong, int paramInt)
  {
    kind = paramInt;
    owner = paramDelayedScheduler;
    token = paramLong;
  }
  
  public final void run()
  {
    switch (kind)
    {
      case 0:
      {
        DelayedTask2 localDelayedTask2 = new DelayedTask2(owner, token, 3);
        owner.executor.execute(localDelayedTask2);
        return;
      }
      case 1:
      {
        DelayedTask2 localDelayedTask2 = new DelayedTask2(owner, token, 2);
        owner.executor.execute(localDelayedTask2);
        return;
      }
      case 2:
      {
        // For example, a task created with token 5 is skipped once currentToken has moved to 6.
        long l = owner.currentToken;
        if (token == l) {
          owner.runPending();
        }
        return;
      }
      default:
      {
        long l = owner.currentToken;
        if (token == l)
        {
          // Each field is cleared after use, so a second cancel run with the same token finds the
          // future and completer null and skips them.
          owner.scheduled = false;
          Future localFuture = owner.future;
          if (localFuture != null)
          {
            localFuture.cancel(true);
            owner.future = null;
          }
          Completer localCompleter = owner.completer;
          if (localCompleter != null)
          {
            localCompleter.set(new ScheduleResult(false));
            owner.completer = null;
          }
        }
        return;
      }
    }
  }
}
