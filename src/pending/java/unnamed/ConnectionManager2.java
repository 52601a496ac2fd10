/*
 * getInstance lazily builds a single process-wide ConnectionManager under a lock, using the
 * application context and main looper of the first caller. unbind rebuilds the config key from its
 * arguments and finds the managed connection for it. It then removes the caller's listener, and
 * once none remain it queues a delayed handler message instead of unbinding at once. unbind casts
 * this to ConnectionManager, so it works only on that subclass.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Executor;

public abstract class ConnectionManager2
{
  public static ConnectionManager instance;
  public static HandlerThread handlerThread;
  public static final Object lock = new Object();
  
  public static ConnectionManager getInstance(Context paramContext)
  {
    synchronized (lock)
    {
      if (instance == null) {
        // Taking the application context keeps the singleton from holding an Activity. The first
        // caller's context and looper then serve every later caller.
        instance = new ConnectionManager(paramContext.getApplicationContext(), paramContext.getMainLooper());
      }
    }
    return instance;
  }
  
  public final void unbind(String paramString1, String paramString2, ServiceConnection paramServiceConnection, boolean paramBoolean)
  {
    IntentFactory localIntentFactory = new IntentFactory(paramString1, paramString2, paramBoolean);
    // Any subclass other than ConnectionManager would throw ClassCastException here.
    ConnectionManager localConnectionManager = (ConnectionManager)this;
    BaseTask.checkNotNull(paramServiceConnection, "ServiceConnection must not be null");
    // Locking the connections map makes the lookup, the listener removal and the emptiness check
    // one step with respect to other code locking the same map.
    synchronized (localConnectionManager.connections)
    {
      ManagedServiceConnection localManagedServiceConnection = (ManagedServiceConnection)localConnectionManager.connections.get(localIntentFactory);
      if (localManagedServiceConnection == null) {
        // An unknown config and an unknown listener both throw IllegalStateException, so unbinding
        // the same connection twice fails on the second call.
        throw new IllegalStateException("Nonexistent connection status for service config: ".concat(localIntentFactory.toString()));
      }
      if (!localManagedServiceConnection.listeners.containsKey(paramServiceConnection)) {
        throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=".concat(localIntentFactory.toString()));
      }
      localManagedServiceConnection.listeners.remove(paramServiceConnection);
      if (localManagedServiceConnection.listeners.isEmpty())
      {
        // The actual unbind happens after a delay, once no listener is left.
        Message localMessage = localConnectionManager.handler.obtainMessage(0, localIntentFactory);
        // The message carries what 0 and the config key, and waits for the manager's unbindDelay
        // before it is handled.
        localConnectionManager.handler.sendMessageDelayed(localMessage, localConnectionManager.unbindDelay);
      }
    }
  }
  
  public abstract BindResult bind(IntentFactory paramIntentFactory, ServiceConnectionProxy paramServiceConnectionProxy, String paramString, Executor paramExecutor);
}
