/*
 * Several unrelated helpers share this class, each built by its own constructor and tagged in
 * kind: an ImageReader proxy, an instance-creator chooser, a Glide registry supplier, an MMS
 * status updater, a connectivity-callback registrar, a request tracker and a video-capture update
 * callback. The fields primary, secondary and active mean something different for each role, so
 * every method casts them for its own role and only works on instances built for it. getInstance
 * lazily builds one static holder; initialize must run before requireInstance can return the
 * other.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.Image;
import android.media.ImageReader;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Surface;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;

public class ResourceHolder implements ImageReaderProxy, ValueSupplier, ClickHandler6 {
    /**
     * Shared kind-1 holder with active set and neither a string nor an exception.
     */
    public static final ResourceHolder EMPTY;
    /**
     * Kind-0 connectivity holder; volatile so the double-checked locking in getInstance never
     * hands out a half-built object.
     */
    public static volatile ResourceHolder instance;
    public static ResourceHolder registryInstance;
    public final int kind;
    public final Object primary;
    public final Object secondary;
    /**
     * Mutable, role-dependent flag: re-entry guard in get, auto-download preference for kind 4,
     * callback-registered state for connectivity, no-listener state for the image proxy, isPaused
     * for kind 6.
     */
    public boolean active;

    /**
     * Kind 1: primary holds the string that getStringValue returns, secondary the exception.
     */
    public ResourceHolder(boolean active, String str, Exception exc) {
        kind = 1;
        this.active = active;
        primary = str;
        secondary = exc;
    }

    static {
        EMPTY = new ResourceHolder(true, null, null);
    }

    /**
     * Interfaces are tested first because getModifiers also reports them abstract; returns null
     * for any other class, e.g. a concrete class with a private constructor.
     */
    public static String checkInstantiable(Class<?> cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + cls.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + cls.getName();
        }
        return null;
    }

    /**
     * The outer null test skips locking once built; the inner one stops two racing threads from
     * each creating an instance. The application context is stored, not the caller's.
     */
    public static ResourceHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (ResourceHolder.class) {
                if (instance == null) {
                    instance = new ResourceHolder(context.getApplicationContext(), 0);
                }
            }
        }
        return instance;
    }

    public static ResourceHolder requireInstance() {
        ResourceHolder registry = ResourceHolder.registryInstance;
        if (registry == null) {
            throw new IllegalStateException("Uninitialized.");
        }
        return registry;
    }

    public static void initialize(Context context) {
        registryInstance = new ResourceHolder(context, 4);
    }

    /**
     * Kind 2: secondary is a private lock that every ImageReader call synchronizes on; active
     * starts true, meaning no listener is attached.
     */
    public ResourceHolder(ImageReader imageReader) {
        kind = 2;
        secondary = new Object();
        this.active = true;
        this.primary = imageReader;
    }

    @Override
    public ImageReader2 acquireLatestImage2() {
        synchronized (this.secondary) {
            Image image;
            try {
                image = ((ImageReader) this.primary).acquireLatestImage();
            } catch (RuntimeException e) {
                // Only this exact RuntimeException message is turned into a null result; any other
                // runtime failure is rethrown to the caller.
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }
            if (image != null) {
                return new CameraImageProxy(image);
            }
            return null;
        }
    }

    @Override
    public int getFormat() {
        synchronized (this.secondary) {
            return ((ImageReader) this.primary).getImageFormat();
        }
    }

    @Override
    public void close() {
        synchronized (this.secondary) {
            ((ImageReader) this.primary).close();
        }
    }

    @Override
    public void removeListener() {
        synchronized (this.secondary) {
            this.active = true;
            ((ImageReader) this.primary).setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public Surface getSurface2() {
        synchronized (this.secondary) {
            return ((ImageReader) this.primary).getSurface();
        }
    }

    /**
     * Kind 3: primary maps types to registered creators, secondary is the list given to
     * CommonUtils.checkFilters, and active allows the AdCallbackWrapper fallback in
     * createInstanceCreator.
     */
    public ResourceHolder(Map map, boolean active, List list) {
        kind = 3;
        primary = map;
        this.active = active;
        secondary = list;
    }

    /**
     * Kind 5: the Glide object and list are what get passes to LayoutMath.createRegistry; active
     * starts false, so the first get is allowed.
     */
    public ResourceHolder(com.bumptech.glide.a glide, ArrayList arrayList, TypeChecks typeChecks) {
        kind = 5;
        primary = glide;
        secondary = arrayList;
    }

    /**
     * Kind 4 stores the context, a main-looper Handler and, in active, the auto_download_mms
     * preference defaulting to true; any other i builds the connectivity role with an empty
     * pending set and a MessageSender bound to this holder.
     */
    public ResourceHolder(Context context, int i) {
        kind = i;
        switch (i) {
            case 4:
                primary = context;
                secondary = new Handler(Looper.getMainLooper());
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                String str = null;
                try {
                    Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
                    str = (String) systemProperties.getMethod("get", String.class, String.class).invoke(systemProperties, new String("gsm.operator.isroaming"), new String((String) null));
                } catch (IllegalArgumentException e) {
                    // Only IllegalArgumentException from the reflective SystemProperties lookup
                    // propagates; any other failure leaves str null.
                    throw e;
                } catch (Exception e) {
                }
                "true".equals(str);
                this.active = preferences.getBoolean("auto_download_mms", true);
                return;
            default:
                secondary = new HashSet();
                ConnectivityServiceLookup lookup = new ConnectivityServiceLookup(context);
                MemoizedSupplier supplier = new MemoizedSupplier(lookup);
                ConnectivityChangeListener listener = new ConnectivityChangeListener(this);
                primary = new MessageSender(supplier, listener);
                return;
        }
    }

    /**
     * Null counts as removed. Both sets are always searched, and clear runs only when the request
     * was in at least one of them.
     */
    public boolean removeRequest(Request2 request2) {
        boolean removed = true;
        if (request2 == null) {
            return true;
        }
        boolean removedFromSet = ((Set) this.primary).remove(request2);
        if (!((HashSet) this.secondary).remove(request2) && !removedFromSet) {
            removed = false;
        }
        if (removed) {
            request2.clear();
        }
        return removed;
    }

    @Override
    public void setListener(CallbackDispatcher listener, Executor executor) {
        synchronized (this.secondary) {
            // Clearing active records that a listener is now attached; events go through an
            // ImageAvailableDispatcher built from this holder, the executor and the listener, on
            // TextHelperBase's handler.
            this.active = false;
            ((ImageReader) this.primary).setOnImageAvailableListener(new ImageAvailableDispatcher(this, executor, listener), TextHelperBase.handler());
        }
    }

    @Override
    public Object get() {
        // A call made while the registry is still being built throws; finally resets the guard and
        // closes the trace section even when creation fails.
        if (this.active) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection(TraceUtil.sectionName("Glide registry"));
        this.active = true;
        try {
            return LayoutMath.createRegistry((com.bumptech.glide.a) this.primary, (ArrayList) this.secondary);
        } finally {
            this.active = false;
            Trace.endSection();
        }
    }

    @Override
    public int getHeight() {
        synchronized (this.secondary) {
            return ((ImageReader) this.primary).getHeight();
        }
    }

    @Override
    public int getWidth() {
        synchronized (this.secondary) {
            return ((ImageReader) this.primary).getWidth();
        }
    }

    @Override
    public int getMaxImages2() {
        synchronized (this.secondary) {
            return ((ImageReader) this.primary).getMaxImages();
        }
    }

    /**
     * Tries in order: EnumSet or EnumMap factories, an accessible no-argument constructor, default
     * collection or map factories by interface, an error for interfaces or abstract classes, then
     * the fallback or an error factory.
     */
    public ObjectFactory createInstanceCreator(TypeRef typeRef) {
        Map map = (Map) this.primary;
        Type type = typeRef.type;
        // A non-null map entry for the full type, or else for its raw class, ends here with
        // ClassCastException rather than returning a creator.
        if (map.get(type) != null) {
            throw new ClassCastException();
        }
        Class cls = typeRef.rawType;
        if (map.get(cls) != null) {
            throw new ClassCastException();
        }
        ObjectFactory v = null;
        if (EnumSet.class.isAssignableFrom(cls)) {
            v = new ConversationClickListener(type, 16);
        } else if (cls == EnumMap.class) {
            v = new ObjectWrapper(type, 17);
        }
        if (v != null) {
            return v;
        }
        CommonUtils.checkFilters((List) this.secondary);
        ObjectFactory v2 = null;
        // Abstract classes and interfaces skip this step; a class with no no-argument constructor
        // leaves v2 null and falls through.
        if (!Modifier.isAbstract(cls.getModifiers())) {
            try {
                Constructor declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
                ReflectionAccessor accessor = ReflectionUtil.accessor;
                String accessError;
                try {
                    declaredConstructor.setAccessible(true);
                    accessError = null;
                } catch (Exception e) {
                    accessError = "Failed making constructor '" + ReflectionUtil.describe(declaredConstructor)
                            + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + e.getMessage();
                }
                // A setAccessible failure is not thrown here; its message goes into an
                // ObjectAdapter returned in place of a constructor-based factory.
                if (accessError != null) {
                    v2 = new ObjectAdapter(accessError, 16);
                } else {
                    v2 = new CallbackHolder(declaredConstructor, 16);
                }
            } catch (NoSuchMethodException e) {
            }
        }
        if (v2 != null) {
            return v2;
        }
        // Narrower interfaces are checked first because they extend the wider ones; e.g. cls
        // SortedSet, an interface, skips the constructor step and gets AdCallbackSpec(11) rather
        // than the Set branch's AdCallbackSpec2(11).
        if (Collection.class.isAssignableFrom(cls)) {
            if (SortedSet.class.isAssignableFrom(cls)) {
                v2 = new AdCallbackSpec(11);
            } else if (Set.class.isAssignableFrom(cls)) {
                v2 = new AdCallbackSpec2(11);
            } else if (Queue.class.isAssignableFrom(cls)) {
                v2 = new ToCollectionMapper(12);
            } else {
                v2 = new AdCallbackSpec(12);
            }
        } else if (Map.class.isAssignableFrom(cls)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                v2 = new AdCallbackSpec2(12);
            } else if (ConcurrentMap.class.isAssignableFrom(cls)) {
                v2 = new ToCollectionMapper(13);
            } else if (SortedMap.class.isAssignableFrom(cls)) {
                v2 = new AdCallbackSpec(13);
            } else {
                // Plain maps split on key type: Map<Integer, V> is parameterized with a non-String
                // key and gets AdCallbackSpec2(13), while Map<String, V> or a raw Map gets
                // ToCollectionMapper(14).
                if ((type instanceof ParameterizedType) && !String.class.isAssignableFrom(new TypeRef(((ParameterizedType) type).getActualTypeArguments()[0]).rawType)) {
                    v2 = new AdCallbackSpec2(13);
                } else {
                    v2 = new ToCollectionMapper(14);
                }
            }
        }
        if (v2 != null) {
            return v2;
        }
        String instantiationError = checkInstantiable(cls);
        if (instantiationError != null) {
            return new InstantiationErrorFactory(instantiationError);
        }
        // Only concrete classes that are neither collections nor maps and have no declared
        // no-argument constructor reach this point.
        if (this.active) {
            return new AdCallbackWrapper(cls, 16);
        }
        return new ErrorMessageFactory("Unable to create instance of " + cls + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.", 0);
    }

    @Override
    public ImageReader2 acquireNextImage2() {
        synchronized (this.secondary) {
            Image image;
            try {
                image = ((ImageReader) this.primary).acquireNextImage();
            } catch (RuntimeException e) {
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }
            if (image != null) {
                return new CameraImageProxy(image);
            }
            return null;
        }
    }

    /**
     * Loads the stored message at uri through MessageStore, then either deletes it or rewrites its
     * st column with the possibly adjusted status i.
     */
    public void updateMessageStatus(Uri uri, int i) {
        Context context = (Context) this.primary;
        try {
            long status = ((MessageHeaders) ((StoredMessage) MessageStore.getInstance(context).load(uri)).headers).getLong(136);
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            Handler threadHandler = (Handler) this.secondary;
            // header 136 is compared as seconds; past it in state 129 or 136 the message is deleted
            if (status < currentTimeMillis && (i == 129 || i == 136)) {
                threadHandler.post(new PostedTask(this, 8));
                CommonUtils.delete(context, context.getContentResolver(), uri);
            } else {
                // Status 135 also posts a BackupPresenter task and is written unchanged; any other
                // status gets bit 4 when auto-download is off, e.g. 130 becomes 134.
                if (i == 135) {
                    threadHandler.post(new BackupPresenter(this, uri, 7, false));
                } else if (!this.active) {
                    i |= 4;
                }
                ContentValues contentValues = new ContentValues(1);
                contentValues.put("st", Integer.valueOf(i));
                CommonUtils.update(context, context.getContentResolver(), uri, contentValues, null);
            }
        } catch (MessageStoreException e) {
            e.getMessage();
        }
    }

    /**
     * Returns at once when already registered (active) or when nothing is pending in the HashSet.
     */
    public void registerNetworkCallback() {
        if (this.active || ((HashSet) this.secondary).isEmpty()) {
            return;
        }
        MessageSender monitor = (MessageSender) this.primary;
        MemoizedSupplier supplier = (MemoizedSupplier) monitor.connectivitySupplier;
        ConnectivityManager connectivityManager = (ConnectivityManager) supplier.get();
        Network network = connectivityManager.getActiveNetwork();
        monitor.isConnected = network != null;
        boolean registered = false;
        try {
            ((ConnectivityManager) supplier.get()).registerDefaultNetworkCallback((DefaultNetworkCallback) monitor.networkCallback);
            registered = true;
        } catch (RuntimeException e) {
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e);
            }
        }
        // active becomes true only on successful registration, so after a RuntimeException the
        // next call tries again.
        this.active = registered;
    }

    /**
     * Ignores results for a future that is no longer session.pendingUpdate, or when sourceState is
     * 3; otherwise active maps to state 1 or 2 and onSourceStateChanged fires only when that
     * changes the state.
     */
    @Override
    public void onSuccess(Object obj) {
        Void ignored = (Void) obj;
        VideoCaptureSession session = (VideoCaptureSession) this.secondary;
        UpdateFuture pending = session.pendingUpdate;
        UpdateFuture current = (UpdateFuture) this.primary;
        if (current != pending || session.sourceState == 3) {
            return;
        }
        int state = this.active ? 1 : 2;
        if (state != session.sourceState) {
            session.sourceState = state;
            session.getOutput().onSourceStateChanged(state);
        }
    }

    @Override
    public void onFailure(Throwable th) {
        if (th instanceof CancellationException) {
            return;
        }
        Logger2.i("VideoCapture", "Surface update completed with unexpected exception", th);
    }

    public String getStringValue() {
        return (String) this.primary;
    }

    /**
     * Kind 6: primary is a weak-keyed set, whose requests can disappear once unreferenced
     * elsewhere, and secondary a strong HashSet; removeRequest searches both and toString reports
     * the weak set's size.
     */
    public ResourceHolder() {
        kind = 6;
        primary = Collections.newSetFromMap(new WeakHashMap());
        secondary = new HashSet();
    }

    @Override
    public String toString() {
        // Kind 3 prints its creator map and kind 6 its request count and active as isPaused; every
        // other kind uses Object's default text.
        switch (kind) {
            case 3:
                return ((Map) this.primary).toString();
            case 6:
                return super.toString() + "{numRequests=" + ((Set) this.primary).size() + ", isPaused=" + this.active + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 7: secondary is the session and primary the future this callback belongs to; active
     * true reports state 1, false state 2.
     */
    public ResourceHolder(VideoCaptureSession session, UpdateFuture future, boolean active) {
        kind = 7;
        this.secondary = session;
        this.primary = future;
        this.active = active;
    }
}
