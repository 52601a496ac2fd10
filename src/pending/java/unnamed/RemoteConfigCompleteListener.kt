/*
 * Reacts to a finished Remote Config task by telling the splash activity that config is ready.
 * With flags 0 it notifies only on success and logs the exception on failure. Any other flags
 * value notifies regardless of the outcome. Both context fields are cast, so wrong types throw
 * ClassCastException.
 */
package unnamed

import android.util.Log
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class RemoteConfigCompleteListener(
    private val context: ListenerContext,
    private val flags: Int
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (this.flags == 0) {
            if (task.isSuccessful) {
                Log.e("FirebaseRemoteConfig", "Remote Config fetched and activated.")
                val splashActivity = this.context.activity as AGMG_SplashActivity
                val configState = this.context.configState as ConfigState
                splashActivity.onRemoteConfigReady(configState)
                return
            }
            val error = task.exception
            // On failure with flags 0, onRemoteConfigReady is not called.
            Log.e("FirebaseRemoteConfig", "Failed to fetch Remote Config.", error)
        } else {
            val splashActivity = this.context.activity as AGMG_SplashActivity
            val configState = this.context.configState as ConfigState
            splashActivity.onRemoteConfigReady(configState)
        }
    }
}
