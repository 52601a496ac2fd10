/*
 * Bundles many unrelated callbacks into one class, where the final kind number and the Object
 * target set at construction decide what a callback does. Most methods cast target to the type
 * they expect, so a wrapper must only reach callers that match the constructor and kind that built
 * it; a mismatch surfaces as ClassCastException. Ad callbacks refresh list adapters or hide ad
 * views on app screens, camera callbacks choose a preview implementation or finish a recording,
 * and other methods forward results to an ObserverWrapper's downstream, read a MessagingConfig,
 * parse and cache compositions, or make binder calls. A few methods are static or never touch
 * target.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.lanmetor.messages.smstexting.activity.AGMG_ContactPickActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SettingsActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzu;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipInputStream;

public class ObjectWrapper
        implements
        NativeAdListener, AdShowCallback,
        Pair,
        DiffCallbackBridge,
        InstanceFactory,
        ClickHandler6,
        InsetsHandler, SurfaceRequestListener, SuccessContinuation,
        FutureListener,
        ResultObserver
{
    /**
     * Fixed by every constructor and read by the switch-based callbacks (ad errors and loads,
     * shown ads, successes, encoding errors); some constructors force a value: 0, 10, 13-style
     * pools via the int constructor, 19, 22 or 23.
     */
    public final int kind;
    /**
     * The object the callbacks act on; its runtime type must match what the chosen method casts it
     * to.
     */
    public Object target;

    /**
     * Only kind is set, so target stays null and any method that dereferences it needs target
     * assigned first.
     */
    public ObjectWrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Looks up getLine1NumberForSubscriber(int) on the TelephonyManager's runtime class by
     * reflection and calls it with the given slot id; any exception (missing method, access or
     * invocation failure) falls back to getLine1Number() for the default line, and an exception
     * from that fallback propagates.
     */
    public static String getPhoneNumber(Context context, int mSlotId) {
        TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return (String) tMgr.getClass().getMethod("getLine1NumberForSubscriber", int.class)
                    .invoke(tMgr, mSlotId);
        } catch (Exception e) {
            return tMgr.getLine1Number();
        }
    }

    /**
     * Keeps the toolbar layout's stored insets in step with the window: insets are stored only
     * when it fits system windows, otherwise null, and a new layout pass is requested only when
     * the stored value actually changes (Objects.equals handles null on both sides). The returned
     * insets have their system-window part consumed regardless of what was stored.
     */
    @Override
    public InsetsCompat onApplyWindowInsets(View v, InsetsCompat insets) {
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) target;
        WeakHashMap viewTags = ViewCompatHelper.viewTags;
        InsetsCompat newInsets;
        if (toolbarLayout.getFitsSystemWindows()) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        if (!Objects.equals(toolbarLayout.lastInsets, newInsets)) {
            toolbarLayout.lastInsets = newInsets;
            toolbarLayout.requestLayout();
        }
        return insets.impl.consumeSystemWindowInsets();
    }

    /**
     * Wraps the target in a WrapperAdapterLookup with code 2; getDefault builds the same wrapper
     * with code 3.
     */
    @Override
    public AdapterLookup getFallback() {
        androidx.recyclerview.widget.e target1 = (androidx.recyclerview.widget.e) target;
        return new WrapperAdapterLookup(target1, 2);
    }

    /**
     * Target must be the reflective Type of the map being created, e.g. EnumMap<Color, String>,
     * whose first type argument Color becomes the key class. A raw type, or a first argument that
     * is a wildcard or type variable rather than a Class, throws CodedException with code 6.
     */
    @Override
    public Object createEnumMap() {
        Type telegramType = (Type) target;
        if (!(telegramType instanceof ParameterizedType)) {
            throw new CodedException("Invalid EnumMap type: " + telegramType.toString(), 6);
        }

        Type k = ((ParameterizedType) telegramType).getActualTypeArguments()[0];
        if (!(k instanceof Class)) {
            throw new CodedException("Invalid EnumMap type: " + telegramType.toString(), 6);
        }
        return new EnumMap((Class<?>) k);
    }

    /**
     * Target is an ObjectAdapter whose own target is the language screen; the ad container is set
     * to GONE so it no longer takes layout space.
     */
    @Override
    public void onNativeAdFailedToShow() {
        Log.e("AGMG_LanguageActivity", "onAdFailedToShow: The native ad failed to show because of a null object.");
        AGMG_LanguageActivity activity = (AGMG_LanguageActivity) ((ObjectAdapter) target).target;
        ((CircularRevealLinearLayout) activity.binding.nativeAdContainer).setVisibility(View.GONE);
    }

    /**
     * Passes the menu to the window callback with the fixed feature id 108 and reports true even
     * when no callback is installed.
     */
    @Override
    public boolean openMenu(MenuModel menu) {
        SnackbarState state = (SnackbarState) target;
        Window.Callback callback = state.window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    /**
     * All three branches log the same message and tag, so kind has no effect on the outcome here.
     */
    @Override
    public void onAdError(String errorMessage) {
        switch (kind) {
            case 1: {
                Logs.error("onAdFailed: ", errorMessage, "ContentValues");

                break;
            }
            case 2: {
                Logs.error("onAdFailed: ", errorMessage, "ContentValues");

                break;
            }
            default: {
                Logs.error("onAdFailed: ", errorMessage, "ContentValues");

                break;
            }
        }
    }

    /**
     * The ObserverWrapper methods (bindHandler, release, onError and onSuccess for kind 25) all
     * work on the same target; this one hands the handle to DisposableRefs.setOnce with it.
     */
    @Override
    public void bindHandler(DisposableHandle handle) {
        DisposableRefs.setOnce((ObserverWrapper) target, handle);
    }

    @Override
    public void release() {
        // Completion is forwarded straight to the wrapper's downstream observer.
        ObserverWrapper target = (ObserverWrapper) this.target;
        target.downstream.onComplete();
    }

    /**
     * The allMenusAreClosing flag is ignored; only the menu is forwarded.
     */
    @Override
    public void closePanel(MenuModel menu, boolean allMenusAreClosing) {
        SnackbarState state = (SnackbarState) target;
        state.onMenuClosed(menu);
    }

    /**
     * Must end on the main thread: when called elsewhere it re-posts itself through a
     * TaggedRunnable (tag 26) on the view's main executor and returns, so the rest always runs
     * there. It records the camera info, registers an info listener, chooses a preview
     * implementation, installs a stream-state observer and finally hands the request to the
     * implementation.
     */
    @Override
    public void onSurfaceRequested(PreviewSurfaceRequest surfaceRequest) {
        PreviewSurfaceView target = (PreviewSurfaceView) this.target;
        if (!CameraLog.isMainThread()) {
            Executor executor = ContextUtils.getMainExecutor(target.getContext());
            executor.execute(new TaggedRunnable(26, this, surfaceRequest));
            return;
        }

        CameraLog.debug("PreviewView", "Surface requested by Preview.");
        CameraHandle cameraInfo = surfaceRequest.camera;
        target.cameraInfo = cameraInfo.info;

        Executor mainThreadExecutor = ContextUtils.getMainExecutor(target.getContext());
        TaggedCallback callback = new TaggedCallback(this, cameraInfo, surfaceRequest, 12);
        surfaceRequest.setInfoListener(mainThreadExecutor, callback);

        PreviewMode implMode = target.implementationMode;
        // A missing hardware level would throw NullPointerException at intValue().
        Integer hwLevel = (Integer) surfaceRequest.camera.info.characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // The string round trip reduces to one test: isCamera2Legacy is true exactly when the
        // reported level is 2.
        boolean isCamera2Legacy = (hwLevel.intValue() == 2 ? "androidx.camera.camera2.legacy" : "androidx.camera.camera2").equals("androidx.camera.camera2.legacy");

        QuirkSet cameraQuirks = DeviceQuirkRegistry.QUIRKS;
        boolean hasFallbackQuirk = cameraQuirks.get(FallbackRequiredQuirk.class) != null || cameraQuirks.get(DirectPreviewQuirk.class) != null;

        PreviewImplementation impl;
        // The fallback implementation wins whenever the request forces it, the SDK is 24 or lower,
        // the level is legacy, or either quirk is present; e.g. an SDK 24 device gets it even in
        // mode ordinal 0, while SDK 30 with level 1, no quirks and ordinal 0 gets the direct one.
        if (surfaceRequest.forceFallback || Build.VERSION.SDK_INT <= 24 || isCamera2Legacy || hasFallbackQuirk) {
            FallbackPreviewImplementation jc = new FallbackPreviewImplementation(target, target.transformation);
            // Both places that build a fallback implementation reset it the same way: not released
            // and a fresh empty pending reference.
            jc.released = false;
            jc.pendingRef = new AtomicReference<>();
            impl = jc;
        } else {
            int ordinal = implMode.ordinal();
            if (ordinal == 0) {
                impl = new DirectPreviewImplementation(target, target.transformation);
            } else {
                // Only ordinals 0 and 1 are accepted; any other mode throws
                // IllegalArgumentException before target.implementation is replaced.
                if (ordinal != 1) {
                    throw new IllegalArgumentException("Invalid implementation mode: " + implMode);
                }
                FallbackPreviewImplementation jc = new FallbackPreviewImplementation(target, target.transformation);
                jc.released = false;
                jc.pendingRef = new AtomicReference<>();
                impl = jc;
            }
        }
        target.implementation = impl;

        StreamStateHolder meteredProvider = target.streamState;

        StreamStateObserver observer = new StreamStateObserver(cameraInfo.info, meteredProvider, impl);
        // The observer is recorded on the view before it is registered with the camera's state
        // observable on the main executor.
        target.activeObserver.set(observer);
        Executor mainExecutor2 = ContextUtils.getMainExecutor(target.getContext());
        cameraInfo.stateObservable.addObserver(mainExecutor2, observer);

        // target.implementation is the impl chosen just above; the completion callback carries the
        // observer and camera (tag 13).
        target.implementation.onSurfaceRequested(surfaceRequest, new TaggedCallback(this, observer, cameraInfo, 13));
    }

    /**
     * Writes remoteCallback into a fresh parcel, sends it with code 11, reads a strong binder from
     * the reply parcel and passes it to zzu.zzg, then recycles the reply. A RemoteException is
     * rethrown as an unchecked ServiceException with code 7.
     */
    public void sendRequest(RemoteCallback remoteCallback) {
        try {
            zza target1 = (MapDelegate) target;
            Parcel parcel = target1.zza();
            zzc.zza(parcel, remoteCallback);
            Parcel inParcel = target1.zza(11, parcel);
            zzu.zzg(inParcel.readStrongBinder());
            inParcel.recycle();
        } catch (RemoteException e) {
            throw new ServiceException(e, 7);
        }
    }

    /**
     * Always null for any id, as is getEntryOrNull; onExtraCommand likewise always returns false.
     */
    public NodeInfo getEntry(int virtualViewId) {
        return null;
    }

    public NodeInfo getEntryOrNull(int focus) {
        return null;
    }

    /**
     * Picks zip or JSON parsing, then optionally caches the download. With a non-null file
     * argument the stream is first written to a temp cache file and parsed from there with the URL
     * as cache key; otherwise it is parsed straight from the stream with a null key. Only the file
     * argument's nullness is used, never its contents.
     */
    public CompositionResult fetchComposition(Context context, String url, InputStream inputStream, String contentType, String file) throws IOException {
        boolean isZip;
        if (contentType == null) {
            // A null content type is treated as JSON.
            contentType = "application/json";
        }
        // Zip is chosen when the type contains any of the three zip markers, or the URL path
        // before any "?" ends with ".lottie"; e.g. a URL ending "anim.lottie?v=2" served as
        // application/json still parses as zip.
        if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            isZip = false;
        } else {
            isZip = true;
        }

        CompositionCache target = (CompositionCache) (this.target);
        CompositionResult result;
        FileExtensionType fileExtension;
        if (isZip) {
            NetworkLog.get();
            fileExtension = FileExtensionType.ZIP;
            if (file != null) {
                File temporaryFile = target.writeTempCacheFile(url, inputStream, fileExtension);
                result = CompositionFactories.fromZipStream(context, new ZipInputStream(new FileInputStream(temporaryFile)), url);
            } else {
                result = CompositionFactories.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        } else {
            NetworkLog.get();
            fileExtension = FileExtensionType.JSON;
            if (file != null) {
                File temporaryFile = target.writeTempCacheFile(url, inputStream, fileExtension);
                result = CompositionFactories.fromJsonInputStream(new FileInputStream(temporaryFile.getAbsolutePath()), url);
            } else {
                result = CompositionFactories.fromJsonInputStream(inputStream, null);
            }
        }
        // The temp file is promoted only after a successful parse (non-null value); a failed parse
        // leaves it as is.
        if (file != null && result.value != null) {
            // Rebuilds the temp file's name from the URL and extension; removing ".temp" from its
            // absolute path gives the final cache name.
            String name = CompositionCache.filenameForUrl(url, fileExtension, true);
            File temporaryFile = new File(target.parentDir(), name);
            String filePath = temporaryFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(filePath);
            boolean rename = temporaryFile.renameTo(finalFile);
            finalFile.toString();
            NetworkLog.get();
            // A failed rename only logs a warning; the parsed result is returned either way.
            if (!rename) {
                String warning = "Unable to rename cache file " + temporaryFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".";
                NetworkLog.warning(warning);
            }
        }
        return result;
    }

    /**
     * Unboxes the stored value, so an absent key throws NullPointerException and a non-Boolean
     * value throws ClassCastException.
     */
    public boolean getBooleanFlag(String key) {
        MessagingConfig target1 = (MessagingConfig) target;
        return (Boolean) target1.values.get(key);
    }

    /**
     * Only kind 4 logs the shown ad; every other kind does nothing.
     */
    @Override
    public void onAdShowed(String sourceData) {
        switch (kind) {
            case 4:
                String TAG = "AGMG_LanguageActivity";
                Log.e(TAG, "onAdShowed: ".concat(sourceData));

                break;
        }
    }

    /**
     * Reads a big-endian short at an absolute offset only when at least two bytes remain from
     * offset as measured by remaining(), otherwise returns -1. With the byte-array constructor
     * (position 0, limit 10), offset 8 reads bytes 8 and 9 while offset 9 returns -1; a stored
     * value of -1 looks the same as the out-of-range result.
     */
    public short getShortAt(int offset) {
        ByteBuffer target1 = (ByteBuffer) target;
        int i = target1.remaining() - offset;
        return i >= 2 ? target1.getShort(offset) : -1;
    }

    /**
     * Null when the key is absent; a non-String value throws ClassCastException.
     */
    public String getStringValue(String key) {
        MessagingConfig target1 = (MessagingConfig) target;
        Object obj = target1.values.get(key);
        return obj != null ? (String) obj : null;
    }

    /**
     * Closing an ad needs no action here; onAdOpened is empty too.
     */
    @Override
    public void onAdClosed() {

    }

    /**
     * Each branch stores the loaded ad on a screen's list adapter and calls notifyDataSetChanged
     * so the rows are rebound with it: kind 1 the contact picker, kind 2 the chat fragment's list
     * adapter, any other kind the main inbox.
     */
    @Override
    public void onAdLoaded(NativeAd nativeAd, String sourceData) {
        switch (kind) {
            case 1: {
                String TAG = "ContentValues";
                Log.e(TAG, "onAdLoaded: ".concat(sourceData));
                AGMG_ContactPickActivity activity = (AGMG_ContactPickActivity) (target);
                ContactAdapter adapter = activity.adapter;
                adapter.nativeAd = nativeAd;
                adapter.notifyDataSetChanged();

                break;
            }
            case 2: {
                String TAG = "ContentValues";
                Log.e(TAG, "onAdLoaded: ".concat(sourceData));

                ChatFragment binding = (ChatFragment) target;
                EmotionAdapter2 adapter = (EmotionAdapter2) binding.listAdapter;
                adapter.nativeAd = nativeAd;
                adapter.notifyDataSetChanged();

                break;
            }
            default: {
                String TAG = "ContentValues";
                Log.e(TAG, "onAdLoaded: ".concat(sourceData));
                AGMG_MainActivity activity = (AGMG_MainActivity) (target);
                MessagesAdapter adapter = activity.messagesAdapter;
                adapter.nativeAd = nativeAd;
                adapter.notifyDataSetChanged();

                break;
            }
        }
    }

    /**
     * Hides the settings screen's native ad layout for every kind, ignoring sourceData.
     */
    @Override
    public void onAdFailedToShow(String sourceData) {
        AGMG_SettingsActivity activity = (AGMG_SettingsActivity) target;
        activity.binding.nativeAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdOpened() {

    }

    /**
     * The config is not kept; only the cache becomes target, with kind 0.
     */
    public ObjectWrapper(CompositionCache cache, FetcherConfig config) {
        kind = 0;
        target = cache;
    }

    /**
     * Chooses target from kind: 21 leaves it null, 24 gets an empty HashMap, 13 gets an empty
     * ArrayDeque that recycleItem fills, and any other kind gets a node provider bound to this
     * wrapper, the API 26 variant on SDK 26 and up.
     */
    public ObjectWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 21:
                target = null;
                break;
            case 24: {
                HashMap hashMap = new HashMap();
                target = hashMap;
                new HashMap();
                break;
            }
            case 13: {
                char[] chars = CharTables.CHARS;
                target = new ArrayDeque(0);

                break;
            }
            default: {
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new NodeProviderApi26(this);
                } else {
                    target = new NodeProviderBase(this);
                }
            }
        }
    }

    /**
     * Errors go straight to the ObserverWrapper's downstream.
     */
    @Override
    public void onError(Throwable error) {
        ObserverWrapper target1 = (ObserverWrapper) target;
        target1.downstream.onError(error);
    }

    /**
     * Kinds 15 and 20 ignore the result (a non-null non-Void value would still throw
     * ClassCastException at the cast); kind 25 forwards it downstream; any other kind treats it as
     * a List of finished encodings and closes the recording with the recorder's pending error code
     * and cause.
     */
    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 15: {
                Void unused = (Void) result;

                break;
            }
            case 20: {
                Void unused = (Void) result;

                break;
            }
            case 25: {
                ObserverWrapper target1 = (ObserverWrapper) target;
                target1.downstream.onSuccess(result);

                break;
            }
            default: {
                List list = (List) result;
                CameraLog.debug("Recorder", "Encodings end successfully.");
                VideoRecorder target2 = (VideoRecorder) this.target;
                target2.finishEncoding(target2.pendingErrorCode, target2.pendingErrorCause);
            }
        }
    }

    /**
     * An explicitly set field wins; TextUtils.isEmpty treats null and "" alike, so an empty field
     * falls back to the map entry, e.g. field "" and stored "X" returns "X"; getUserAgent follows
     * the same rule.
     */
    public String getUaProfUrl() {
        MessagingConfig target1 = (MessagingConfig) target;
        String obj;
        if (!TextUtils.isEmpty(target1.uaProfUrl)) {
            obj = target1.uaProfUrl;
        } else {
            Object obj2 = target1.values.get("uaProfUrl");
            obj = obj2 != null ? (String) obj2 : null;
        }
        return obj;
    }

    public String getUserAgent() {
        MessagingConfig target1 = (MessagingConfig) target;
        String obj;
        if (!TextUtils.isEmpty(target1.userAgent)) {
            obj = target1.userAgent;
        } else {
            Object obj2 = target1.values.get("userAgent");
            obj = obj2 != null ? (String) obj2 : null;
        }
        return obj;
    }

    /**
     * Writes the holder's remote object into a fresh parcel and sends it with code 4 through zzb;
     * no reply is read here, and a RemoteException becomes ServiceException with code 7.
     */
    public void sendData(RemoteObjectHolder holder) {
        try {
            zza target1 = (MapDelegate) target;
            RemoteObject remote = (RemoteObject) holder.remote;
            Parcel parcel = target1.zza();
            zzc.zza(parcel, remote);
            target1.zzb(4, parcel);
        } catch (RemoteException e) {
            throw new ServiceException(e, 7);
        }
    }

    /**
     * The view is set to GONE only while it still has a parent, but onHidden(0) is called on the
     * bar in both cases.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        BaseTransientBar bar = (BaseTransientBar) target;
        bar.onHidden(0);
    }

    /**
     * Both branches return an already-completed Task with a null result. With settings present it
     * runs the controller's settings hook, sends cached reports on its background worker, then
     * completes reportsSentSource; trySetResult leaves an already-completed source unchanged
     * instead of throwing.
     */
    @Override
    public Task then(Object settings) {
        Task forResult;
        if ((AppSettings) settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            forResult = Tasks.forResult(null);
        } else {
            FragmentBinding binding = (FragmentBinding) target;
            ReportController.onSettingsLoaded((ReportController) binding.controller);
            ReportController controller = (ReportController) binding.controller;
            ((ReportManager) controller.reportManager).sendReports((BackgroundWorker) ((WorkerHolder) controller.workerHolder).worker, null);
            ((TaskCompletionSource) controller.reportsSentSource).trySetResult(null);
            forResult = Tasks.forResult(null);
        }
        return forResult;
    }

    public boolean onExtraCommand(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    @Override
    public AdapterLookup getDefault() {
        androidx.recyclerview.widget.e target1 = (androidx.recyclerview.widget.e) target;
        return new WrapperAdapterLookup(target1, 3);
    }

    /**
     * Synchronized on this wrapper so concurrent returns don't corrupt the deque; data and
     * listener are cleared first so a pooled request holds no references. Target must be the
     * ArrayDeque created for kind 13.
     */
    public synchronized void recycleItem(PooledRequest request) {
        request.data = null;
        request.listener = null;
        ((ArrayDeque) target).offer(request);
    }

    /**
     * Kind 15 stops the session opener under the session lock and closes the session only when its
     * state ordinal is 3, 5 or 6 and the error is not a cancellation. Kind 20 reports
     * MediaCodec.CodecException to the encoder with code 1 and any other error with code 0. Any
     * other kind ends the recording with code 6 and the error.
     */
    @Override
    public void onEncodingError(Throwable error) {
        switch (kind) {
            case 15: {
                synchronized (((CaptureSessionState) target).lock) {
                    ((SessionOpener) ((CaptureSessionState) target).openerHolder.opener).stop();
                    int i = ErrorLogger.ordinalOf(((CaptureSessionState) target).state);
                    if ((i == 3 || i == 5 || i == 6) && !(error instanceof CancellationException)) {
                        CameraLog.warn("CaptureSession", "Opening session with fail ".concat(StateNames.nameOf(((CaptureSessionState) target).state)), error);
                        ((CaptureSessionState) target).finishClose();
                    }
                }

                break;
            }
            case 20: {
                ObjectAdapter adapter = (ObjectAdapter) target;
                if (error instanceof MediaCodec.CodecException) {
                    MediaCodec.CodecException codecException = (MediaCodec.CodecException) error;
                    ((MediaEncoder) adapter.target).handleError(1, codecException.getMessage(), codecException);
                } else {
                    ((MediaEncoder) adapter.target).handleError(0, error.getMessage(), error);
                }

                break;
            }
            default: {
                String sb = "Encodings end with error: " + error;
                CameraLog.debug("Recorder", sb);
                ((VideoRecorder) target).finishEncoding(6, error);
            }
        }
    }

    /**
     * General form used when the caller supplies target directly.
     */
    public ObjectWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 23; the content info type is chosen by SDK level, the API 25 variant from SDK 25 up.
     */
    public ObjectWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        kind = 23;
        if (Build.VERSION.SDK_INT >= 25) {
            target = new ContentInfoApi25(uri, clipDescription, uri2);
        } else {
            target = new ContentInfoBase(uri, clipDescription, uri2);
        }
    }

    /**
     * Kind 19. ByteBuffer.wrap shares the array rather than copying it, reads are big-endian, and
     * a limit larger than the array length throws IllegalArgumentException.
     */
    public ObjectWrapper(byte[] bytes, int limit) {
        this.kind = 19;
        this.target = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).limit(limit);
    }

    /**
     * Kind 22; the delegate is passed through BaseTask.checkNotNull before being stored.
     */
    public ObjectWrapper(MapDelegate delegate) {
        this.kind = 22;
        BaseTask.checkNotNull(delegate);
        this.target = delegate;
    }

    /**
     * Kind 10; target starts as an empty AtomicReference, and a DeferredHandler tagged 14 bound to
     * this wrapper is registered through whenAvailable.
     */
    public ObjectWrapper(DeferredValue deferred) {
        this.kind = 10;
        this.target = new AtomicReference();
        DeferredHandler handler = new DeferredHandler(this, 14);
        deferred.whenAvailable(handler);
    }

    private final void ignore(String message) {}
}
