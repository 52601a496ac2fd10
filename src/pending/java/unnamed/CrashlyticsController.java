/*
 * Bundles several unrelated roles, and the constructor used decides which one an instance plays.
 * The roles are: resolving whether Crashlytics collection is enabled, registering billing purchase
 * receivers, holding camera zoom state, a method registry keyed by name and parameter class, and
 * forwarding connection results. The generic Object fields hold different types under each
 * constructor, and each method casts them to the type its constructor stored. Calling a method on
 * an instance built by a different constructor therefore fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Range;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public final class CrashlyticsController implements Listener6 {
    public final Object app;
    public final Object lock;
    /**
     * Holds a HashMap, a BillingListener, a ZoomRatioState or a TaskCompletionSource, depending on
     * the constructor; null in the connection constructor.
     */
    public Object cache;
    /**
     * Holds a ConnectionManager, a PurchaseReceiver, a ZoomState, or the Boolean collection
     * override, where null means no override.
     */
    public Object enabledOverride;
    /**
     * Holds a StringBuilder, a second PurchaseReceiver, a LiveValue of zoom snapshots or a
     * TaskCompletionSource, depending on the constructor.
     */
    public Object buffer;
    /**
     * In the Crashlytics role, true only when the collection flag came from manifest metadata.
     * registerPurchaseReceivers reuses it to record its argument.
     */
    public boolean fromManifest;

    /**
     * Connection role: postOnHandler and notifyListener use the manager and the key passed here.
     */
    public CrashlyticsController(ConnectionManager manager, ApiClient client, CacheKey key) {
        this.enabledOverride = manager;
        this.cache = null;
        this.buffer = null;
        this.fromManifest = false;
        this.app = client;
        this.lock = key;
    }

    /**
     * Billing role: the receiver built with true goes in buffer and the one built with false in
     * enabledOverride; registerPurchaseReceivers relies on this split.
     */
    public CrashlyticsController(Context context,
                                PurchaseUpdateListener credentialsStore, BillingListener billingClient) {
        this.app = context;
        this.lock = credentialsStore;
        this.cache = billingClient;
        PurchaseReceiver purchaseReceivers = new PurchaseReceiver(this, true);
        this.buffer = purchaseReceivers;
        this.enabledOverride = new PurchaseReceiver(this, false);
    }

    /**
     * On API 30 and above, a camera that reports CONTROL_ZOOM_RATIO_RANGE gets ZoomController.
     * Older devices, a missing range, or an AssertionError while reading it all fall back to
     * ScheduleViews with empty current and pending state.
     */
    public static ZoomState createZoomControl(CameraProperties cameraProperties) {
        if (Build.VERSION.SDK_INT >= 30) {
            Range<Float> zoomRange = null;
            try {
                zoomRange = (Range<Float>) cameraProperties.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            } catch (AssertionError e) {
                Logger2.warn("ZoomControl", "AssertionError, fail to get camera characteristic.", e);
            }
            if (zoomRange != null) {
                return new ZoomController(cameraProperties);
            }
        }
        ScheduleViews zoomImpl = new ScheduleViews();
        zoomImpl.current = null;
        zoomImpl.pending = null;
        zoomImpl.cameraProperties = cameraProperties;
        return zoomImpl;
    }

    /**
     * Maps the key "methodName>paramClassName" to the method's declaring class. A new class
     * replaces the stored one only if it is the same class or a subclass. Example: registering
     * from B, then from subclass C, stores C and returns true. Registering from B again restores C
     * and returns false.
     */
    public boolean registerMethod(Method method, Class<?> cls) {
        StringBuilder sb = (StringBuilder) this.buffer;
        // The builder is shared between calls, so it must be cleared before each key is built.
        sb.setLength(0);
        sb.append(method.getName());
        sb.append('>').append(cls.getName());
        String sb2 = sb.toString();
        Class<?> declaringClass = method.getDeclaringClass();
        HashMap<String, Class<?>> hashMap = (HashMap<String, Class<?>>) this.cache;
        Class<?> put = hashMap.put(sb2, declaringClass);
        // An already registered class that is not a superclass of the new one stays in place.
        if (put != null && !put.isAssignableFrom(declaringClass)) {
            hashMap.put(sb2, put);
            return false;
        }
        return true;
    }

    /**
     * An explicit Boolean override wins. Otherwise the app-wide default decides, and an
     * IllegalStateException from reading it counts as disabled. Each call also logs the outcome
     * and where it came from.
     */
    public synchronized boolean isDataCollectionEnabled() {
        boolean isEnabled;
        Boolean bool = (Boolean) this.enabledOverride;
        if (bool != null) {
            isEnabled = bool.booleanValue();
        } else {
            boolean z = false;
            try {
                if (((AppInitializer) this.app).isDataCollectionDefaultEnabled()) {
                    z = true;
                }
            } catch (IllegalStateException unused) {
            }
            isEnabled = z;
        }
        logCollectionState(isEnabled);
        return isEnabled;
    }

    /**
     * Names where the setting came from. No override means the global Firebase setting. An
     * override from the manifest is named as the manifest flag, and any other override as the API.
     * The message is logged only when DEBUG (3) is loggable for the tag.
     */
    public void logCollectionState(boolean enabled) {
        String source;
        if (enabled) {
            Boolean bool = (Boolean) this.enabledOverride;
            if (bool == null) {
                source = "global Firebase setting";
            } else {
                source = this.fromManifest ? "firebase_crashlytics_collection_enabled manifest flag" : "API";
            }
            String msg = BundleUtils.concat("Crashlytics automatic data collection ", "ENABLED", " by ", source, ".");
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", msg, null);
                return;
            }
            return;
        }
        Boolean bool2 = (Boolean) this.enabledOverride;
        if (bool2 == null) {
            source = "global Firebase setting";
        } else {
            source = this.fromManifest ? "firebase_crashlytics_collection_enabled manifest flag" : "API";
        }
        String msg2 = BundleUtils.concat("Crashlytics automatic data collection ", "DISABLED", " by ", source, ".");
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", msg2, null);
        }
    }

    /**
     * Delivers the result on the connection manager's handler thread instead of the caller's
     * thread.
     */
    @Override
    public void postOnHandler(BindResult event) {
        Handler handler = ((ConnectionManager) this.enabledOverride).handler;
        handler.post(new PostRunnable(this, event, 18, false));
    }

    /**
     * Uses setValue when already on the main looper and postValue from any other thread.
     */
    public void dispatchOnLooper(ZoomSnapshot snapshot) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ((LiveValue) this.buffer).setValue(snapshot);
        } else {
            ((LiveValue) this.buffer).postValue(snapshot);
        }
    }

    /**
     * Looks up the connection stored under this instance's key; if none is registered, the result
     * is dropped silently.
     */
    public void notifyListener(BindResult event) {
        ClientConnection listener = (ClientConnection) ((ConnectionManager) this.enabledOverride).connections.get((CacheKey) this.lock);
        if (listener != null) {
            listener.handleResult(event);
        }
    }

    /**
     * Always registers the local-broadcast filter, with both of its actions, on one receiver. The
     * Play purchases filter goes on the second receiver: through the permission or flag path when
     * registerExternal is true, otherwise through a plain register call.
     */
    public void registerPurchaseReceivers(boolean registerExternal) {
        IntentFilter intentFilter1 = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        IntentFilter intentFilter2 = new IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        intentFilter2.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        this.fromManifest = registerExternal;
        ((PurchaseReceiver) this.enabledOverride).register((Context) this.app, intentFilter2);
        if (this.fromManifest) {
            PurchaseReceiver receiver = (PurchaseReceiver) this.buffer;
            Context context = (Context) this.app;
            // Checking and setting registered under the receiver's lock means repeated calls
            // register it at most once.
            synchronized (receiver) {
                if (!receiver.registered) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        // Receiver flag: 2 when exported, 4 when not exported.
                        NotificationReceiverHelper.registerBillingReceiver(context, receiver, intentFilter1, receiver.exported ? 2 : 4);
                    } else {
                        // Below API 33, the permission argument means only broadcasters holding
                        // that permission are delivered.
                        context.registerReceiver(receiver, intentFilter1, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null);
                    }
                    receiver.registered = true;
                }
            }
        } else {
            ((PurchaseReceiver) this.buffer).register((Context) this.app, intentFilter1);
        }
    }

    /**
     * Zoom role. The ratio state takes its max and min from the chosen zoom implementation and
     * starts at 1.0, and the LiveValue is seeded with a copy of it. The capture callback is
     * attached only after every field is assigned.
     */
    public CrashlyticsController(CameraControl control,
                                       CameraProperties cameraCharacteristics,
                                       SerialExecutor executor) {
        this.fromManifest = false;
        ZoomCaptureCallback streamListener = new ZoomCaptureCallback(this);
        this.app = control;
        this.lock = executor;
        ZoomState zoomControl = createZoomControl(cameraCharacteristics);
        this.enabledOverride = zoomControl;
        ZoomRatioState zoomLiveData = new ZoomRatioState(zoomControl.getMaxZoomRatio(), zoomControl.getMinZoomRatio());
        this.cache = zoomLiveData;
        zoomLiveData.setZoomRatio(1.0f);
        this.buffer = new LiveValue(ZoomSnapshot.copyOf(zoomLiveData));
        control.addCaptureCallback(streamListener);
    }

    /**
     * Resolves the collection flag in order. A value saved in shared preferences comes first; then
     * the manifest metadata key, read with GET_META_DATA (128); otherwise null, which defers to
     * the global default. If the result is enabled, the first task completes right away.
     */
    public CrashlyticsController(AppInitializer appInitializer) {
        Boolean valueOf;
        Boolean hasValue;
        BaseBundle bundle;
        this.lock = new Object();
        this.cache = new TaskCompletionSource<>();
        this.fromManifest = false;
        this.buffer = new TaskCompletionSource<>();
        appInitializer.ensureActive();
        Context context = appInitializer.applicationContext;
        this.app = appInitializer;
        SharedPreferences prefsStore = context.getSharedPreferences("com.google.firebase.crashlytics", 0);
        if (prefsStore.contains("firebase_crashlytics_collection_enabled")) {
            this.fromManifest = false;
            // The default of true is never used, because the key was just confirmed to be present.
            valueOf = Boolean.valueOf(prefsStore.getBoolean("firebase_crashlytics_collection_enabled", true));
        } else {
            valueOf = null;
        }
        if (valueOf == null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null && (bundle = applicationInfo.metaData) != null && bundle.containsKey("firebase_crashlytics_collection_enabled")) {
                        hasValue = Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled"));
                    } else {
                        hasValue = null;
                    }
                } else {
                    hasValue = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("FirebaseCrashlytics", "Could not read data collection permission from manifest", e);
                hasValue = null;
            }
            if (hasValue == null) {
                this.fromManifest = false;
            } else {
                this.fromManifest = true;
                // hasValue is non-null here, so this keeps its value.
                valueOf = Boolean.valueOf(Boolean.TRUE.equals(hasValue));
            }
        }
        this.enabledOverride = valueOf;
        // The enabled check and the task completion happen together under the lock.
        synchronized (this.lock) {
            if (isDataCollectionEnabled()) {
                ((TaskCompletionSource) this.cache).trySetResult(null);
            }
        }
    }

    /**
     * Registry role: registerMethod uses the HashMap in cache and the 128-character builder in
     * buffer.
     */
    public CrashlyticsController() {
        this.app = new ArrayList();
        this.lock = new HashMap();
        this.cache = new HashMap();
        this.buffer = new StringBuilder(128);
    }
}
