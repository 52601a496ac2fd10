/*
 * Implements many unrelated callback interfaces over one untyped target, and each method casts
 * target to the type it needs. Only the methods matching the object passed in can run without a
 * ClassCastException. A MeasurementRuntime serves logEvent, hasSentTimestamp and
 * shouldRefreshSession, and a RecyclerView layout manager serves the offset, space and child
 * methods. ProxyBillingActivityV2 serves onPurchaseResult, a RefreshCallbackHolder serves
 * onFailure, and Resources serve createDecoder. The no-argument constructor supplies the buffer
 * that updateDigest needs.
 */
package unnamed;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.internal.ads.zzfol;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.OnFailureListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class CallbackDelegate implements BoundsCallback, Listener5, AdShowCallback, CacheKeyUpdater, LoaderFactorySource, OnFailureListener, CoroutineTarget, zzfol{

    public final Object target;

    public CallbackDelegate(Object target) {
        this.target = target;
    }

    public CallbackDelegate() {
        // Four bytes hold exactly the one int that updateDigest writes per call.
        target = ByteBuffer.allocate(4);
    }
    /**
     * target must be an ObjectDispatcher whose own target is an AdHolder; that holder's ad
     * container is hidden so no empty slot stays on screen.
     */
    @Override
    public void onAdFailedToShow() {
        Log.e("ViewPagerAdapterWithNat", "onAdFailedToShow: The native ad failed to show because of a null object.");
        ((AdHolder) ((ObjectDispatcher) target).target).adContainer.setVisibility(View.GONE);
    }

    /**
     * Stores the event as a relative URI string with the current time in prefs, where
     * hasSentTimestamp and shouldRefreshSession later read them.
     */
    public void logEvent(String str, Bundle bundle) {
        MeasurementRuntime runtime = (MeasurementRuntime) this.target;
        WorkerScheduler scheduler = runtime.scheduler;
        MeasurementRuntime.requireActive(scheduler);
        scheduler.checkOnWorkerThread();
        if (runtime.isActive()) {
            return;
        }
        String str2 = null;
        // An empty bundle leaves str2 null, so nothing is stored. Example: name "open" with
        // {src=ad} becomes "open?src=ad", and an empty name becomes "auto?src=ad".
        if (!bundle.isEmpty()) {
            if (str.isEmpty()) {
                str = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(str);
            for (String str3 : bundle.keySet()) {
                String string = bundle.getString(str3);
                builder.appendQueryParameter(str3, string);
            }
            str2 = builder.build().toString();
        }
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        MeasurementPrefs prefs = runtime.prefs;
        MeasurementRuntime.requireInitialized(prefs);
        // The URI string and its time are written as two separate preference updates.
        prefs.attributionCache.set(str2);
        MeasurementPrefs prefs2 = runtime.prefs;
        MeasurementRuntime.requireInitialized(prefs2);
        runtime.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        prefs2.attributionCacheTime.set(currentTimeMillis);
    }

    public boolean hasSentTimestamp() {
        MeasurementPrefs prefs = ((MeasurementRuntime) this.target).prefs;
        MeasurementRuntime.requireInitialized(prefs);
        // A stored time of 0 or less counts as never sent.
        return prefs.attributionCacheTime.get() > 0;
    }

    @Override
    public int getItemStartOffset(View view) {
        RecyclerLayoutParams recyclerLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        ((androidx.recyclerview.widget.e) this.target).getClass();
        return androidx.recyclerview.widget.e.F(view) - recyclerLayoutParams.topMargin;
    }

    /**
     * Sends the billing response code and the intent extras to the activity's ResultReceiver when
     * one is set. It logs any outcome other than RESULT_OK with response 0, and always finishes
     * the activity.
     */
    @Override
    public void onPurchaseResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        proxyBillingActivityV2.getClass();
        Intent intent = activityResult.data;
        int i = zzb.zze(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.d;
        if (resultReceiver != null) {
            resultReceiver.send(i, intent == null ? null : intent.getExtras());
        }
        int i2 = activityResult.resultCode;
        if (i2 != -1 || i != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + i2 + " and billing's responseCode: " + i);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * True only when a time is stored and more milliseconds than the attributionCacheTtl config
     * value have passed. Example: stored 1000, now 5000 and TTL 3000 give 4000 > 3000, so true.
     */
    public boolean shouldRefreshSession() {
        boolean hasSentTimestamp = hasSentTimestamp();
        if (!hasSentTimestamp) {
            return false;
        }
        MeasurementRuntime runtime = (MeasurementRuntime) this.target;
        runtime.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        MeasurementPrefs prefs = runtime.prefs;
        MeasurementRuntime.requireInitialized(prefs);
        long elapsed = currentTimeMillis - prefs.attributionCacheTime.get();
        FlagDefinition flag = MeasurementFlags.attributionCacheTtl;
        long maxAge = runtime.config.getLong(null, flag);
        return elapsed > maxAge;
    }

    /**
     * Feeds the key bytes, then the Integer as four big-endian bytes, into the digest; a null
     * Integer adds nothing, not even the key bytes.
     */
    @Override
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num != null) {
            messageDigest.update(bArr);
            // Every call reuses the shared buffer, hence the lock; position(0) makes putInt
            // overwrite the same four bytes, so 7 becomes 00 00 00 07.
            synchronized (target) {
                ((Buffer) (ByteBuffer) target).position(0);
                messageDigest.update(((ByteBuffer) target).putInt(num.intValue()).array());
            }
        }
    }

    @Override
    public int getRemainingSpace() {
        androidx.recyclerview.widget.e layoutManager = (androidx.recyclerview.widget.e) this.target;
        return layoutManager.p - layoutManager.I();
    }

    @Override
    public int getFirstVisiblePosition() {
        return ((androidx.recyclerview.widget.e) target).L();
    }

    /**
     * Converts the start time j into elapsed wall-clock milliseconds before forwarding.
     */
    @Override
    public void zzb(int i, long j, String str) {
        ((zzk) this.target).h.zze(i, System.currentTimeMillis() - j, str);
    }

    @Override
    public void zza(int i, long j) {
        ((zzk) this.target).h.zzd(i, System.currentTimeMillis() - j);
    }

    /**
     * Only NetworkFailureException schedules a retry; other failures are ignored.
     */
    @Override
    public void onFailure(Exception exc) {
        if (exc instanceof NetworkFailureException) {
            DebugLogger logger = TokenRefresher.logger;
            logger.log("Failure to refresh token; scheduling refresh after failure");
            RefreshCallbackHolder holder = (RefreshCallbackHolder) this.target;
            TokenRefresher refresher = (TokenRefresher) holder.refresher;
            long j = refresher.delaySeconds;
            int i = (int) j;
            // The delay doubles 30→60→120→240→480→960, then stays at 960; any other value resets
            // to 30. Example: 480 becomes 960, 960 stays 960, and 45 becomes 30.
            if (i != 30 && i != 60) {
                if (i != 120) {
                    if (i != 240) {
                        if (i == 480) {
                            refresher.delaySeconds = j * 2;
                        } else {
                            refresher.delaySeconds = i != 960 ? 30L : 960L;
                        }
                    } else {
                        refresher.delaySeconds = j * 2;
                    }
                } else {
                    refresher.delaySeconds = j * 2;
                }
            } else {
                refresher.delaySeconds = j * 2;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Seconds become milliseconds for the wall-clock deadline: a 60 s delay gives now +
            // 60000.
            long j2 = ((TokenRefresher) holder.refresher).delaySeconds;
            ((TokenRefresher) holder.refresher).nextRefreshAt = currentTimeMillis + (j2 * 1000);
            logger.log(BundleUtils.append(((TokenRefresher) holder.refresher).nextRefreshAt, "Scheduling refresh for "));
            TokenRefresher refresher2 = (TokenRefresher) holder.refresher;
            // The post uses the same delay, so the logged time matches when the refresh task is
            // due.
            refresher2.handler.postDelayed(refresher2.refreshTask, ((TokenRefresher) holder.refresher).delaySeconds * 1000);
        }
    }

    @Override
    public ModelLoaderFactory createDecoder(ItemBinding binding) {
        // target must be Resources; the binding supplies a loader factory from Uri to
        // AssetFileDescriptor, which StreamLoader wraps.
        ModelLoaderFactory decoder = binding.build(Uri.class, AssetFileDescriptor.class);
        return new StreamLoader((Resources) this.target, decoder);
    }

    @Override
    public int getItemEndOffset(View view) {
        RecyclerLayoutParams recyclerLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        ((androidx.recyclerview.widget.e) this.target).getClass();
        return androidx.recyclerview.widget.e.z(view) + recyclerLayoutParams.bottomMargin;
    }

    @Override
    public View getChildAt(int i) {
        return ((androidx.recyclerview.widget.e) this.target).v(i);
    }

    @Override
    public void onAdShowed(String str) {
        Log.e("ViewPagerAdapterWithNat", "onAdShowed: ".concat(str));
    }
}
