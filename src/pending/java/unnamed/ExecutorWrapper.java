/*
 * An Executor that hands each runnable to a target chosen by kind. Kind 0 posts to a zzh, which
 * the Looper constructor builds. Kind 1 posts to the Handler stored in
 * CameraLifecycleRegistry.tertiary. Kind 2 posts to a zau. Any other kind enqueues the runnable on
 * the object returned by WorkerHost's zzl(). Each branch casts target, so kind and target type
 * must match.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.base.zau;
import com.google.android.gms.internal.common.zzh;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
   public final int kind;
   public final Object target;

   public ExecutorWrapper(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void execute(Runnable runnable) {
      switch (this.kind) {
      case 0:
         ((zzh) this.target).post(runnable);
         return;
      case 1:
         ((Handler) ((CameraLifecycleRegistry) this.target).tertiary).post(runnable);
         return;
      case 2:
         ((zau) this.target).post(runnable);
         return;
      default:
         ((WorkerHost) this.target).zzl().enqueue(runnable);
         return;
      }
   }

   public ExecutorWrapper(Looper looper) {
      this.kind = 0;
      this.target = new zzh(looper);
   }
}
