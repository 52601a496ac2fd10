/*
 * Packs many unrelated small helpers into one class: the int type, fixed by the constructor,
 * decides what the untyped primary and secondary slots hold. Only the methods matching that layout
 * may be called, since each casts the slots directly and a mismatch fails with ClassCastException.
 * Several methods share a layout: enqueue and poll treat the slots as head and tail of a message
 * queue, acquireCrossProcessLock builds the channel-and-lock pair that releaseLock undoes, and
 * onSuccess and onCameraError both finish the current capture request and start the next. The
 * static registrar, guarded by instanceLock, is one service connection shared by every
 * bindToService call.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzci;
import com.google.android.gms.internal.consent_sdk.zzcq;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;

public class ListenerContext
        implements PickerCallback, ClickHandler6, TaskCallback {
    /**
     * Guards lazy creation of registrar in bindToService, so concurrent callers end up with the
     * same connection.
     */
    public static final Object instanceLock = new Object();

    /**
     * Selects the slot layout and is set once per constructor, e.g. 15 for the file lock, 21 for
     * capture requests, 27 for the key=value list.
     */
    public final int type;

    public static ListenerContext instance;

    public static InAppServiceConnection registrar;

    /**
     * Meaning depends on type: a queue head, a list, a camera manager, a database, preferences and
     * so on; methods cast it without checking.
     */
    public Object primary;
    public Object secondary;

    /**
     * Type 0: the database in primary and an inserter bound to it in secondary, the layout
     * getLongPreference and insertInTransaction read.
     */
    public ListenerContext(WorkDatabase_Impl workDatabase) {
        this.type = 0;
        this.primary = workDatabase;
        this.secondary = new EntityInserter(workDatabase, 1);
    }

    public ListenerContext(int i, Object primary, Object secondary) {
        this.type = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Leaves both slots null and ignores the flag, so no slot-reading method works on such an
     * instance.
     */
    public ListenerContext(int i, boolean bl) {
        this.type = i;
    }

    /**
     * Sets only secondary; primary stays null.
     */
    public ListenerContext(Object secondary, int i) {
        this.type = i;
        this.secondary = secondary;
    }

    public ListenerContext(ViewGroup viewGroup, View view, ViewGroup container, int i) {
        this.type = i;
        this.primary = view;
        this.secondary = container;
    }

    // acquire cross-process lock via file lock
    public static ListenerContext acquireCrossProcessLock(Context context) {
        // Declared outside the try so the catch block can release whatever was acquired before the
        // failure.
        FileLock fileLock = null;
        File lockFile = new File(context.getFilesDir(), "generatefid.lock");
        FileChannel channel = null;
        try {
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            // lock() blocks until no other process holds a lock on the same file, serialising work
            // across processes sharing the app's files directory.
            fileLock = channel.lock();
            // Type 15 layout: channel in primary, lock in secondary, which releaseLock relies on
            // to release the lock first and then close the channel.
            return new ListenerContext(15, channel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            // Failure is logged, not thrown; the caller gets null and must carry on without the
            // lock.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ex) {
                    // ignore
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ex) {
                    // ignore
                }
            }
            return null;
        }
    }

    // bind to firebase messaging service
    public static Task bindToService(Context context, Intent intent, boolean foreground) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        InAppServiceConnection connection;
        // The connection is created on the first call and then reused by every later call,
        // whatever context those calls pass.
        synchronized (instanceLock) {
            if (registrar == null) {
                registrar = new InAppServiceConnection(context);
            }
            connection = registrar;
        }
        // Background intents are only sent, and the send's outcome is mapped through the
        // continuation into the returned task.
        if (!foreground) {
            return connection.sendIntent(intent).continueWith(new TaskExecutor(1), new TaskContinuation(27));
        }
        // Without wake-lock permission the intent is still sent, but no wake lock is taken and -1
        // is returned at once.
        if (!ServiceStartHelper.getInstance().hasWakeLockPermission(context)) {
            connection.sendIntent(intent);
            return Tasks.forResult(-1);
        }
        Object lock = WakefulIntentHolder.lock;
        synchronized (lock) {
            WakefulIntentHolder.initWakeLock(context);
            // Reading the flag before setting it means the wake lock is acquired only the first
            // time an intent passes through; a re-sent intent already carries the flag and does
            // not acquire again.
            boolean hasWakeLockIntent = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            if (!hasWakeLockIntent) {
                WakefulIntentHolder.wakeLock.acquire(WakefulIntentHolder.acquireTimeoutMs);
            }
            // The completion listener is given the intent itself; the caller gets -1 without
            // waiting for the send.
            connection.sendIntent(intent).addOnCompleteListener(new IntentCompleteListener(intent, 5));
            return Tasks.forResult(-1);
        }
    }

    // counts the blocks of blockSize needed for the given number of parts
    public static int countBlocks(int parts, int blockSize) {
        // i counts parts in the current block, total the completed blocks.
        int i = 0;
        int total = 0;

        for (int c = 0; c < parts; c++) {
            i++;
            // For a positive blockSize, i reaches blockSize exactly and resets to 0, so the else
            // branch runs only when blockSize is zero or negative.
            if (i == blockSize) {
                total++;
                i = 0;
            } else if (i > blockSize) {
                total++;
                i = 1;
            }
        }

        // After the loop i is below a positive blockSize, so this adds nothing then; parts 5,
        // blockSize 2 close blocks at parts 2 and 4, i ends at 1, 1+1>2 fails, result 2. With
        // blockSize 0 every part counts plus this one, so 3 parts give 4.
        if (i + 1 > blockSize) {
            total++;
        }

        return total;
    }

    /**
     * Routes an incoming event to one of two handlers by the _o origin param.
     */
    public void onAnalyticsEvent(int i, Bundle bundle) {
        Locale locale = Locale.US;
        String str = "Analytics listener received message. ID: " + i + ", Extras: " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
        // Events without a name are dropped after logging.
        String name = bundle.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = bundle.getBundle("params");
        if (params == null) {
            // A missing params bundle becomes empty, so _o is absent and the event goes to the
            // secondary handler.
            params = new Bundle();
        }
        // Origin clx goes to primary, anything else to secondary; if the chosen slot is null the
        // event is dropped.
        BundleCallback handler = "clx".equals(params.getString("_o"))
                ? (ScheduleViews) primary
                : (ConversationClickListener) secondary;
        if (handler != null) {
            handler.deliver(params, name);
        }
    }

    @Override
    public String toString() {
        // Only types 27 and 29 have a custom form; every other type uses Object's default.
        return switch (this.type) {
            case 27 -> {
                // Example: a String as content and entries a=1, b=2 added by addKeyValue print
                // String{a=1, b=2}.
                StringBuilder sb = new StringBuilder(100);
                sb.append(secondary.getClass().getSimpleName()).append('{');
                ArrayList list = (ArrayList) primary;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    sb.append(list.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                yield sb.toString();
            }
            case 29 -> {
                ConstraintVariable secondaryOk = (ConstraintVariable) primary;
                String prefix = "[ ";
                if (secondaryOk != null) {
                    // Exactly nine strength entries are printed, so strengthVector needs at least
                    // nine; a null primary skips the loop and yields [ ] null.
                    for (int i = 0; i < 9; i++) {
                        prefix = prefix + ((ConstraintVariable) primary).strengthVector[i] + " ";
                    }
                }
                yield prefix + "] " + ((ConstraintVariable) primary);
            }
            default -> super.toString();
        };
    }

    // appends a key=value entry
    public void addKeyValue(Object value, String key) {
        // Stores a preformatted string, so toString prints entries in insertion order without
        // further work; a null value becomes key=null.
        String entry = key + "=" + value;
        ((ArrayList) this.primary).add(entry);
    }

    public ConsentDebugConfig checkConsent() {
        // Consent holds if the first check passes or the list in primary already holds the value
        // derived from the Context in secondary, which matches the type 13 layout.
        boolean consented = zzcq.zza(true) || ((ArrayList) this.primary).contains(zzci.zza((Context) this.secondary));
        return new ConsentDebugConfig(consented, this);
    }

    @Override
    public boolean encode(Object data, File file, DecodeOptions options) { // encodes the drawable's bitmap to the file
        Bitmap bitmap = ((BitmapDrawable) ((DecodedResource) data).get()).getBitmap();
        BitmapCache sh = (BitmapCache) this.primary;
        // The bitmap is wrapped with the pool from primary before the encoder in secondary writes
        // it and produces the boolean result.
        PooledBitmap thBitmap = new PooledBitmap(sh, bitmap);
        BitmapFileEncoder encoder = (BitmapFileEncoder) this.secondary;
        return encoder.encode(thBitmap, file, options);
    }

    /**
     * Queue layout: primary is the head, secondary the tail; a non-null tail means the message is
     * appended after it.
     */
    public synchronized void enqueue(PooledMessage msg) {
        PooledMessage secondaryNode = (PooledMessage) this.secondary;
        if (secondaryNode != null) {
            secondaryNode.next = msg;
            this.secondary = msg;
        } else if ((PooledMessage) this.primary != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.secondary = msg;
            this.primary = msg; // head also set
        }
        // Wakes threads waiting on this object; poll itself does not wait.
        this.notifyAll();
    }

    public CameraCharacteristics getCameraCharacteristics2(String id) throws CameraAccessFailure {
        try {
            return ((CameraManager) primary).getCameraCharacteristics(id);
        } catch (CameraAccessException e) {
            throw new CameraAccessFailure(e);
        }
    }

    // SQLite persistence code: Preference table
    public Long getLongPreference(String key) {
        // The key is the only bound argument, at position 1.
        RoomSqlQuery q = RoomSqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        q.bindString(1, key);
        WorkDatabase db = (WorkDatabase_Impl) this.primary;
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(q, null);
        try {
            // Returns null both when no row matches and when the stored value is NULL; cursor and
            // query are released even if reading throws.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            q.release();
        }
    }

    public String getStringPreference(String key) {
        SharedPreferences prefs = (SharedPreferences) primary;
        // A missing key gives an empty string rather than null; the type 3 constructor puts the
        // preferences here.
        return prefs.contains(key) ? prefs.getString(key, null) : "";
    }

    @Override
    public Object get() {
        // Combines the delegating handler's target context with the input the callback holder
        // currently supplies.
        Context ctx = (Context) ((DelegatingHandler) this.primary).target;
        Object opt = ((CallbackHolder) this.secondary).get();
        return new ContextualComponent(ctx, (ComponentInput) opt);
    }

    @Override
    public int getFormat(DecodeOptions w) {
        return 2;
    }

    public Object applyMatrix(float f1, float f2, Object obj2, Object obj3, float f3, float f4,
            float f5) {
        // All seven arguments are written into the builder in primary; the returned value does not
        // depend on them.
        VectorPathBuilder gp = (VectorPathBuilder) primary;
        gp.radius = f1;
        gp.currentX = f2;
        gp.segments = obj2;
        gp.operations = obj3;
        gp.currentY = f3;
        gp.currentAngle = f4;
        gp.endAngle = f5;
        return unwrapResult(gp);
    }

    public Object unwrapResult(VectorPathBuilder gp) {
        // Returns the filter held in secondary and ignores the builder; for ListenerContext(24)
        // that is null.
        return (TintColorFilter) this.secondary;
    }

    public void insertInTransaction(PreferenceRecord record) {
        WorkDatabase db = (WorkDatabase_Impl) this.primary;
        db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        db.beginTransaction();
        try {
            ((EntityInserter) secondary).insert(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Clears only the primary array of the type 20 layout; secondary keeps its entries.
     */
    public void clearAll() {
        ((SparseIntArray) primary).clear();
    }

    @Override
    public void onSuccess(Object obj) {
        ImageReader2 imageReader2 = (ImageReader2) obj;
        // All steps run under the processor's lock so the outstanding count and the current
        // request change together.
        synchronized (((CaptureRequestProcessor) secondary).lock) {
            // Throws NullPointerException on a null result before any state changes.
            imageReader2.getClass();
            // The processor is registered to be told when this image is closed.
            SingleCloseWrapper singleCloseWrapper = new SingleCloseWrapper(imageReader2);
            singleCloseWrapper.addCloseListener((CaptureRequestProcessor) secondary);
            ((CaptureRequestProcessor) secondary).outstandingImages++;
            ((CaptureRequest) primary).dispatchImage(singleCloseWrapper);
            CaptureRequestProcessor processor = (CaptureRequestProcessor) secondary;
            // Request and future are cleared first, so processNextRequest starts from no current
            // request.
            processor.currentRequest = null;
            processor.currentRequestFuture = null;
            processor.processNextRequest();
        }
    }

    public void dispatchMessage(FontFetchResult fetchResult) { // posts the result or the failure code to the handler
        int stateCallback = fetchResult.statusCode;
        Handler handler = (Handler) secondary;
        // Status 0 posts the result; any other code is posted to the error runnable. Both run on
        // the handler's thread, not the caller's.
        if (stateCallback == 0) {
            FontCallbackTarget net = (FontCallbackTarget) primary;
            Runnable r = new PostRunnable(7, net, fetchResult.result);
            handler.post(r);
        } else {
            FontCallbackTarget net = (FontCallbackTarget) primary;
            CallbackErrorRunnable bj = new CallbackErrorRunnable(stateCallback, 0, net);
            handler.post(bj);
        }
    }

    public void openCamera2(String cameraId, SerialExecutor serialExecutor, CameraDevice.StateCallback stateCallback) throws CameraAccessFailure {
        Objects.requireNonNull(serialExecutor);
        Objects.requireNonNull(stateCallback);
        // State events are re-dispatched through the wrapper onto serialExecutor, while the camera
        // calls back on network2's handler.
        ExecutorStateCallback stateWrapper = new ExecutorStateCallback(serialExecutor, stateCallback);
        Network2 network2 = (Network2) secondary;
        try {
            ((CameraManager) primary).openCamera(cameraId, stateWrapper, (Handler) network2.handler);
        } catch (CameraAccessException e) {
            throw new CameraAccessFailure(e);
        }
    }

    /**
     * Non-blocking: returns null on an empty queue. Clearing the tail when the head becomes null
     * keeps the head/tail rule enqueue checks.
     */
    public synchronized PooledMessage poll() {
        PooledMessage msg = (PooledMessage) primary;
        if (msg != null) {
            primary = msg.next;
            if (primary == null) {
                secondary = null;
            }
        }
        return msg;
    }

    public Task processIntent(Intent intent) {
        Object localObject = intent.getStringExtra("gcm.rawData64");
        if (localObject != null) {
            // Replaces the base64 payload with its decoded bytes under rawData.
            intent.putExtra("rawData", Base64.decode((String) localObject, 0));
            intent.removeExtra("gcm.rawData64");
        }

        boolean twoFourAPlus = ViewFinder.isAtLeastO();
        Context context = (Context) primary;
        // Binding is used only when the helper check passes and the app targets SDK 26 or higher.
        boolean useBinding = twoFourAPlus && context.getApplicationInfo().targetSdkVersion >= 26;
        // A set flag bit marks the intent as foreground; foreground intents skip binding and go
        // through the executor path.
        boolean isForeground = (intent.getFlags() & 0x10000000) != 0;

        if (!useBinding || isForeground) {
            TaskExecutor executor = (TaskExecutor) secondary;
            // The start attempt runs on the executor in secondary, and its continuation builds the
            // final task using the foreground flag.
            return Tasks.call(executor, new ServiceStartCallable(1, context, intent))
                    .continueWithTask(executor, new ServiceStartContinuation(context, intent, isForeground));
        }
        return bindToService(context, intent, isForeground);
    }

    public void registerAvailabilityCallback2(SerialExecutor serialExecutor, CameraAvailabilityListener listener) {
        Network2 network2 = (Network2) secondary;
        ExecutorAvailabilityCallback callbackWrapper;
        // Holding the map lock makes lookup and insert one step, so a listener gets one wrapper
        // even under concurrent registration and re-registering passes the same wrapper again.
        synchronized ((HashMap) network2.callbackMap) {
            callbackWrapper = (ExecutorAvailabilityCallback) ((HashMap) network2.callbackMap).get(listener);
            if (callbackWrapper == null) {
                callbackWrapper = new ExecutorAvailabilityCallback(serialExecutor, listener);
                ((HashMap) network2.callbackMap).put(listener, callbackWrapper);
            }
        }
        ((CameraManager) primary).registerAvailabilityCallback(callbackWrapper, (Handler) network2.handler);
    }

    /**
     * Type 15 layout: releases the lock before closing its channel; an I/O failure is only logged.
     */
    public void releaseLock() {
        try {
            ((FileLock) secondary).release();
            ((FileChannel) primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView view = (CardView) secondary;
        // Shadow insets are stored, then added to the content padding; shadow left 4 with content
        // left 8 passes 12.
        view.mShadowBounds.set(left, top, right, bottom);
        Rect r = view.mContentPadding;
        CardView.a(view, left + r.left, top + r.top, right + r.right, bottom + r.bottom);
    }

    public void unregisterAvailabilityCallback2(CameraManager.AvailabilityCallback availabilityCallback) {
        ExecutorAvailabilityCallback callbackWrapper;
        // A null callback skips the lookup, leaving the wrapper null.
        if (availabilityCallback != null) {
            Network2 network2 = (Network2) secondary;
            synchronized ((HashMap) network2.callbackMap) {
                callbackWrapper = (ExecutorAvailabilityCallback) ((HashMap) network2.callbackMap).remove(availabilityCallback);
            }
        } else {
            callbackWrapper = null;
        }
        if (callbackWrapper != null) {
            synchronized (callbackWrapper.lock) {
                // The wrapper is marked disabled under its own lock before it is unregistered.
                callbackWrapper.disabled = true;
            }
        }
        ((CameraManager) primary).unregisterAvailabilityCallback(callbackWrapper);
    }

    @Override
    public void onCameraError(Throwable th) {
        synchronized (((CaptureRequestProcessor) secondary).lock) {
            // Cancellation is not reported as an error, but the processor moves on to the next
            // request either way.
            if (!(th instanceof CancellationException)) {
                ((CaptureRequest) primary).notifyError(CaptureUseCase.getErrorCode(th), th.getMessage(), th);
            }
            CaptureRequestProcessor processor = (CaptureRequestProcessor) secondary;
            processor.currentRequest = null;
            processor.currentRequestFuture = null;
            processor.processNextRequest();
        }
    }

    public ListenerContext(int i) {
        super();
        // Type 20 gets two SparseIntArrays, type 24 a path builder with no filter, every other
        // type two Rects.
        if (i != 20) {
            if (i != 24) {
                this.type = i;
                this.primary = new Rect();
                this.secondary = new Rect();
            } else {
                this.type = i;
                this.primary = new VectorPathBuilder(0);
                this.secondary = null;
            }
        } else {
            this.type = i;
            this.primary = new SparseIntArray();
            this.secondary = new SparseIntArray();
        }
    }

    /**
     * Type 24 with a filter, so applyMatrix returns this value.
     */
    public ListenerContext(TintColorFilter value) {
        this.type = 24;
        this.primary = new VectorPathBuilder(0);
        this.secondary = value;
    }

    public ListenerContext(Context context, Network2 network2) {
        super();
        this.type = 11;
        // Type 11: the camera manager plus the helper whose handler and callback map the camera
        // methods use.
        this.primary = (CameraManager) context.getSystemService("camera");
        this.secondary = network2;
    }

    public ListenerContext(Context context, int i) {
        super();
        this.type = i;
        // Type 2: primary from zza.zza(context).zzb() and a placeholder string; type 3:
        // preferences and their editor; type 13: a list and the application context; any other:
        // the context and a TaskExecutor, the layout processIntent expects.
        if (i != 2) {
            if (i != 3) {
                if (i != 13) {
                    this.primary = context;
                    this.secondary = new TaskExecutor(1);
                } else {
                    this.primary = new ArrayList();
                    this.secondary = context.getApplicationContext();
                }
            } else {
                SharedPreferences pref = context.getSharedPreferences("textMessaging", 0);
                this.primary = pref;
                this.secondary = pref.edit();
            }
        } else {
            this.primary = zza.zza(context).zzb();
            this.secondary = "YOUR_TEST_DEVICE_HASHED_ID";
        }
    }

    public ListenerContext(Context context, Object obj, LinkedHashSet linkedHashSet) throws CameraUnavailableError {
        this.type = 10;
        // One mapper is shared by all tables.
        ToCollectionMapper tc = new ToCollectionMapper(9);
        this.primary = new HashMap();
        this.secondary = tc;

        // A supplied CameraManagerHelper is reused; anything else, null included, makes a new one
        // from the context and TextHelperBase.getHandler().
        CameraManagerHelper managerHelper = obj instanceof CameraManagerHelper
                ? (CameraManagerHelper) obj
                : CameraManagerHelper.from(context, TextHelperBase.getHandler());
        // Throws NullPointerException on a null context.
        context.getClass();

        // One table per camera id; the set rules out duplicates and keeps insertion order.
        for (String s : (LinkedHashSet<String>) linkedHashSet) {
            SurfaceCombinationTable p = new SurfaceCombinationTable(context, s, managerHelper, (ToCollectionMapper) this.secondary);
            ((HashMap) this.primary).put(s, p);
        }
    }

    public ListenerContext(CircularRevealRelativeLayout viewGroup1, SwitchButton ph, ShapeableImageView cv, AGMG_CustomTextView agmg, CardView cv2,
            CircularRevealLinearLayout crl, AGMG_CustomTextView agmg2, ShapeableImageView shapimg, AGMG_CustomTextView agm3, SwitchButton ph2,
            ShapeableImageView cv3, AGMG_CustomTextView acv4, RecyclerView rv, CardView cv5, CircularRevealRelativeLayout crl2,
            CardView cv6, AGMG_CustomTextView agm4, CardView ph5, View pover, CircleImageView civ) {
        // Type 18 keeps only crl2 and pover; the other views are accepted but not stored.
        this.type = 18;
        this.primary = crl2;
        this.secondary = pover;
    }

    public ListenerContext(Animator anim) {
        // Type 17 holds either an Animation in primary or an Animator in secondary, with the other
        // slot null.
        this.type = 17;
        this.primary = null;
        this.secondary = anim;
    }

    public ListenerContext(Animation anim) {
        this.type = 17;
        this.primary = anim;
        this.secondary = null;
    }

    public ListenerContext(EditText editText) {
        this.type = 16;
        this.primary = editText;
        EditTextChangeWatcher ey = new EditTextChangeWatcher(editText);
        this.secondary = ey;
        // The watcher is attached before the editable factory is swapped in.
        editText.addTextChangedListener(ey);

        // Double-checked creation: the outer test avoids locking once set, the inner one stops two
        // threads creating separate instances.
        if (EditableFactoryImpl.instance == null) {
            Object lock = EditableFactoryImpl.instanceLock;
            synchronized (lock) {
                if (EditableFactoryImpl.instance == null) {
                    EditableFactoryImpl instance = new EditableFactoryImpl();
                    try {
                        // A lookup failure is swallowed, leaving watcherClass unset while the
                        // instance is still published.
                        EditableFactoryImpl.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                EditableFactoryImpl.class.getClassLoader());
                    } catch (Throwable t) {
                        // ignore
                    }
                    EditableFactoryImpl.instance = instance;
                }
            }
        }

        editText.setEditableFactory(EditableFactoryImpl.instance);
        return;
    }

    public ListenerContext(CaptureRequestProcessor processor, CaptureRequest request) {
        // Type 21 layout read by onSuccess and onCameraError.
        this.type = 21;
        this.secondary = processor;
        this.primary = request;
    }

    public ListenerContext(Object content) {
        this.type = 27;
        // Rejects null content, since toString reads its class name.
        BaseTask.checkNotNull(content);
        this.secondary = content;
        this.primary = new ArrayList();
    }

    public ListenerContext(BindingSource source) {
        // Type 26: an item binding with empty entries and key set, the default strategy and the
        // given source; secondary gets a fresh binding state.
        this.type = 26;
        BindingStrategy strategy = ItemBinding.defaultStrategy;
        ItemBinding bindingGroup = new ItemBinding();
        bindingGroup.entries = new ArrayList();
        bindingGroup.seenKeys = new HashSet();
        bindingGroup.source = source;
        bindingGroup.strategy = strategy;
        this.secondary = new BindingState(0);
        this.primary = bindingGroup;
    }
}
