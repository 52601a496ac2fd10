/*
 * A Thread whose run behaviour depends on the constructor that built it. A thread built from a
 * Runnable alone sets thread priority 9 before running its task. A named thread runs its task
 * unchanged. The ThreadGroup form has no task, sets priority 19 and blocks until it is
 * interrupted.
 */
package unnamed;

import android.os.Process;

public final class PriorityThread extends Thread {
   public final int kind;

   public PriorityThread(Runnable r) {
      super(r);
      this.kind = 0;
   }

   public PriorityThread(Runnable r, String name) {
      super(r, name);
      this.kind = 1;
   }

   public PriorityThread(ThreadGroup group, String name) {
      super(group, name);
      this.kind = 2;
   }

   @Override
   public void run() {
      switch (this.kind) {
      case 0:
         Process.setThreadPriority(9);
         super.run();
         return;
      case 2:
         Process.setThreadPriority(19);
         // Parks the thread until it is interrupted
         synchronized (this) {
            try {
               while (true) {
                  // wait() can also return on notify or spuriously, so the loop keeps parking
                  // until an interrupt exits through the catch.
                  this.wait();
               }
            } catch (InterruptedException e) {
            }
         }
         return;
      default:
         super.run();
         return;
      }
   }
}
