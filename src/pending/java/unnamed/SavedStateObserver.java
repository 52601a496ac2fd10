/*
 * Lifecycle observer binding one registry key to a callback: on start it registers the callback
 * and delivers any result already waiting, on stop it drops that registration, and on destroy it
 * unregisters the key.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

public final class SavedStateObserver implements LifecycleStateObserver {

    public final ResultRegistry registry;

    public final String key;

    public final CoroutineTarget callback;

    public final StateConverter converter;

    public SavedStateObserver(ResultRegistry registry, String key, CoroutineTarget callback, StateConverter converter) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.converter = converter;
    }

    @Override
    public final void onStateChanged(LifecycleOwnerKey source, LifecycleEvent event) {
        if (LifecycleEvent.ON_START.equals(event)) {
            ResultRegistry resultRegistry = this.registry;
            HashMap hashMap = resultRegistry.entries;
            CoroutineTarget callback = this.callback;
            String str = this.key;
            StateConverter converter = this.converter;
            // The registration is stored before any delivery, so the key is already registered
            // while callback.deliver runs.
            hashMap.put(str, new PendingRestore(converter, callback));
            HashMap hashMap2 = resultRegistry.restored;
            // A restored value is delivered unchanged and removed first, so it reaches the
            // callback once.
            if (hashMap2.containsKey(str)) {
                Object obj = hashMap2.get(str);
                hashMap2.remove(str);
                callback.deliver(obj);
            }
            Bundle bundle = resultRegistry.savedState;
            // A ResultRecord from the saved bundle goes through the converter with its result code
            // and data; both this and a restored value can be delivered in one ON_START.
            ResultRecord result = (ResultRecord) bundle.getParcelable(str);
            if (result != null) {
                bundle.remove(str);
                callback.deliver(converter.convert(result.resultCode, result.data));
            }
        } else if (LifecycleEvent.ON_STOP.equals(event)) {
            // Only the registration is dropped; restored and saved results stay for the next
            // ON_START.
            this.registry.entries.remove(this.key);
        } else if (LifecycleEvent.ON_DESTROY.equals(event)) {
            this.registry.unregister(this.key);
        }
    }
}
