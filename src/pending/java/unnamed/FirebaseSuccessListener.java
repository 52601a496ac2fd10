/*
 * Success callback for two Firebase Messaging tasks, chosen by kind. Kind 0 treats the result as a
 * TopicSyncManager and starts an immediate sync when messaging.e.f() holds, the task store has an
 * entry and no sync is running. Any other kind treats the result as ResultData, passes its payload
 * to PayloadHandler and then calls messaging.e().
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseSuccessListener
  implements OnSuccessListener
{
  public final int kind;
  public final FirebaseMessaging messaging;
  
  public FirebaseSuccessListener(FirebaseMessaging paramFirebaseMessaging, int paramInt)
  {
    kind = paramInt;
    messaging = paramFirebaseMessaging;
  }
  
  public final void onSuccess(Object paramObject)
  {
    switch (kind)
    {
      case 0:
      {
        TopicSyncManager localTopicSyncManager = (TopicSyncManager)paramObject;
        if ((messaging.e.f()) && (localTopicSyncManager.taskStore.peek() != null))
        {
          boolean bool;
          // The syncing flag is read under the manager's own monitor; scheduleSync is called after
          // the lock is released.
          synchronized (localTopicSyncManager)
          {
            bool = localTopicSyncManager.syncing;
          }
          if (!bool) {
            // A delay of 0 asks for the sync to be scheduled without waiting.
            localTopicSyncManager.scheduleSync(0L);
          }
        }
        return;
      }
      default:
      {
        ResultData localResultData = (ResultData)paramObject;
        TaskWrapper localTaskWrapper = FirebaseMessaging.k;
        // A null result skips both the payload handling and the messaging call.
        if (localResultData != null)
        {
          PayloadHandler.handle(localResultData.payload);
          messaging.e();
        }
        return;
      }
    }
  }
}
