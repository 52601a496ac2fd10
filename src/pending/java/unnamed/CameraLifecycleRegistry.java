/*
 * Packs several unrelated roles into one class, whose four Object fields change meaning with the
 * constructor used. With the int constructor given 6, register, bindCamera, activate and
 * deactivate track cameras per lifecycle owner and keep a stack of owners whose head runs its
 * cameras. The CameraInfoHolder constructor builds a quality table read by getProfileForSize, 2
 * sets up a weak-reference cache for putEntry, and 5 backs depthFirstOrder. Each method casts the
 * fields to its own role's types, so calling it on an instance built for another role throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.CamcorderProfile;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraLifecycleRegistry implements ClickHandler6, FailureListener, Continuation {
    /**
     * Process-wide instance built by getInstanceFor from the application context; created and read
     * under lock.
     */
    public static CameraLifecycleRegistry appInstance;
    /**
     * Instance built by getInstance through the default branch of the int constructor.
     */
    public static CameraLifecycleRegistry instance;
    /**
     * Guards creation and reads of appInstance.
     */
    public static final Object lock;
    /**
     * In the lifecycle role this is the monitor that every camera method synchronizes on; other
     * roles keep unrelated objects here.
     */
    public Object primary;
    /**
     * In the lifecycle role, a stack of owners whose head is the active one.
     */
    public Object queue;
    /**
     * In the lifecycle role, maps each owner's observer entry to the set of camera keys registered
     * for that owner.
     */
    public Object tertiary;
    /**
     * In the lifecycle role, maps each camera key to its CameraStateHolder.
     */
    public Object secondary;

    static {
        lock = new Object();
    }

    /**
     * Recaptcha role: then() uses these values to fetch a token again for the tenant str and chain
     * callbackAdapter onto that fetch.
     */
    public CameraLifecycleRegistry(String str, ComponentContainer componentContainer, RecaptchaAction recaptchaAction, CallbackAdapter callbackAdapter) {
        this.primary = str;
        this.secondary = componentContainer;
        this.tertiary = recaptchaAction;
        this.queue = callbackAdapter;
    }

    public CameraLifecycleRegistry() {
    }
    /**
     * Lazily builds one instance through the default int branch, where only queue is set; the
     * static synchronized method makes concurrent first calls share it.
     */
    public static synchronized CameraLifecycleRegistry getInstance() {
        if (CameraLifecycleRegistry.instance == null) {
            instance = new CameraLifecycleRegistry(0);
        }
        return CameraLifecycleRegistry.instance;
    }
    public static CameraLifecycleRegistry getInstanceFor(FragmentActivity activity) {
        CameraLifecycleRegistry cameraLifecycleRegistry;
        synchronized (lock) {
            if (appInstance == null) {
                // Only the application context is kept, so the instance does not hold the activity
                // that first asked for it.
                Context applicationContext = activity.getApplicationContext();
                CameraLifecycleRegistry manager = new CameraLifecycleRegistry();
                manager.secondary = new HashMap();
                manager.tertiary = new HashMap();
                manager.queue = new ArrayList();
                manager.primary = applicationContext;
                // The handler is built on the main looper with a reference to manager; this method
                // does not store it.
                new BroadcastHandler(manager, applicationContext.getMainLooper());
                appInstance = manager;
            }
            cameraLifecycleRegistry = appInstance;
        }
        return cameraLifecycleRegistry;
    }
    public synchronized void putEntry(EntryKey key, EntryValue value) {
        // The new reference registers with the ReferenceQueue in tertiary, which the int
        // constructor sets up when given 2.
        TargetWeakReference reference = new TargetWeakReference(key, value, (ReferenceQueue) this.tertiary);
        TargetWeakReference previous = (TargetWeakReference) ((HashMap) this.secondary).put(key, reference);
        // A replaced entry loses its resource and its referent; if it later reaches
        // onEntryReleased, the null resource makes that method return early.
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }
    /**
     * Builds the video quality table: primary maps each supported quality to its profile in
     * SORTED_QUALITIES order, secondary maps profile size back to quality, and tertiary and queue
     * hold the first and last profiles, which getProfileForSize returns for HIGHEST and LOWEST.
     */
    public CameraLifecycleRegistry(CameraInfoHolder cameraInfo) {
        this.primary = new LinkedHashMap();
        TreeMap treeMap = new TreeMap(new SizeComparator(false));
        this.secondary = treeMap;
        ProfileProvider provider = cameraInfo.profileProvider;
        Iterator it = new ArrayList(VideoQuality.SORTED_QUALITIES).iterator();
        while (it.hasNext()) {
            VideoQuality videoQuality = (VideoQuality) it.next();
            MapsInitializer.checkType("Currently only support ConstantQuality", videoQuality instanceof VideoQuality);
            int profile = videoQuality.profile;
            ResolutionFilter filter = (ResolutionFilter) provider.resolutionFilter;
            int cameraId = provider.cameraId;
            boolean supported;
            // A quality counts as supported only when the provider has profiles, the platform
            // reports one for this camera and quality, and, if a resolution quirk is set, the
            // profile's size is among the filter's supported sizes; a null profile is unsupported.
            if (provider.hasProfiles && CamcorderProfile.hasProfile(cameraId, profile)) {
                if (((ResolutionQuirk) filter.quirk) != null) {
                    CamcorderProfileHolder holder = provider.getProfile(profile);
                    if (holder == null) {
                        supported = false;
                    } else if (((ResolutionQuirk) filter.quirk) != null) {
                        supported = ((Set) filter.supportedSizes).contains(new Size(holder.width, holder.height));
                    } else {
                        supported = true;
                    }
                } else {
                    supported = true;
                }
            } else {
                supported = false;
            }
            if (supported) {
                // The quality is skipped when any known quirk reports it as problematic
                boolean noQuirk = true;
                for (Object cls : Arrays.asList(new Class[]{BrokenProfileQuirk.class, InvalidProfileQuirk.class, UnsupportedQualityQuirk.class})) {
                    QualityQuirk quirk = (QualityQuirk) QuirkRegistry.quirks.get((Class) cls);
                    if (quirk != null && quirk.affects(videoQuality)) {
                        noQuirk = false;
                        break;
                    }
                }
                if (noQuirk) {
                    CamcorderProfileHolder selected = null;
                    // The profile is fetched again with the same checks; selected.getClass() below
                    // throws NullPointerException if this second lookup yields nothing.
                    if (provider.hasProfiles && CamcorderProfile.hasProfile(cameraId, profile)) {
                        CamcorderProfileHolder holder = provider.getProfile(profile);
                        boolean matches = true;
                        if (holder == null) {
                            matches = false;
                        } else if (((ResolutionQuirk) filter.quirk) != null) {
                            matches = ((Set) filter.supportedSizes).contains(new Size(holder.width, holder.height));
                        }
                        if (matches) {
                            selected = holder;
                        }
                    }
                    selected.getClass();
                    // Two qualities whose sizes compare equal leave only the later one in
                    // secondary, while primary keeps both.
                    Size size = new Size(selected.width, selected.height);
                    Logger2.debug("VideoCapabilities", "profile = " + selected);
                    ((LinkedHashMap) this.primary).put(videoQuality, selected);
                    ((TreeMap) this.secondary).put(size, videoQuality);
                }
            }
        }
        // With no supported quality, tertiary and queue stay null, and getProfileForSize finds
        // nothing in the empty size map and returns null.
        if (((LinkedHashMap) this.primary).isEmpty()) {
            Logger2.warn("VideoCapabilities", "No supported CamcorderProfile");
            this.queue = null;
            this.tertiary = null;
            return;
        }
        // Example: if primary holds qualities A, B and C in insertion order, tertiary becomes A's
        // profile and queue C's; with one quality both point to it.
        ArrayDeque arrayDeque = new ArrayDeque(((LinkedHashMap) this.primary).values());
        this.tertiary = (CamcorderProfileHolder) arrayDeque.peekFirst();
        this.queue = (CamcorderProfileHolder) arrayDeque.peekLast();
    }

    /**
     * The owner must already be registered through register; otherwise its key set is null and the
     * loop throws NullPointerException.
     */
    public final void bindCamera(CameraStateHolder cameraStateHolder, ViewPort viewPort, List list, List list2) {
        synchronized (this.primary) {
            // An empty use case list is rejected before any state changes.
            MapsInitializer.requireTrue(!list2.isEmpty());
            LifecycleOwner lifecycleOwner = null;
            synchronized (cameraStateHolder.lock) {
                lifecycleOwner = cameraStateHolder.owner;
            }
            LifecycleObserverEntry findLifecycleKey = findLifecycleKey(lifecycleOwner);
            Set<LifecycleCameraKey> set = (Set) ((HashMap) this.tertiary).get(findLifecycleKey);
            for (LifecycleCameraKey lifecycleCameraKey : set) {
                CameraStateHolder cameraStateHolder3 = (CameraStateHolder) ((HashMap) this.secondary).get(lifecycleCameraKey);
                cameraStateHolder3.getClass();
                // Another camera under the same owner may stay registered only while it has no use
                // cases, which keeps at most one camera with use cases per owner.
                if (!cameraStateHolder3.equals(cameraStateHolder) && !cameraStateHolder3.getUseCases().isEmpty()) {
                    throw new IllegalArgumentException("Multiple LifecycleCameras with use cases are registered to the same LifecycleOwner.");
                }
            }
            try {
                // View port and effects are stored before the use cases are added, each under the
                // adapter's own lock; if adding fails they stay set, and the UseCaseException
                // surfaces as IllegalArgumentException with its message.
                UseCaseAdapter adapter = cameraStateHolder.adapter;
                synchronized (adapter.lock) {
                    adapter.viewPort = viewPort;
                }
                UseCaseAdapter adapter2 = cameraStateHolder.adapter;
                synchronized (adapter2.lock) {
                    adapter2.effects = list;
                }
                synchronized (cameraStateHolder.lock) {
                    cameraStateHolder.adapter.addUseCases(list2);
                }
            } catch (UseCaseException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            // Owners already at STARTED or later are activated at once; others are left inactive
            // here.
            if (((LifecycleStateRegistry) lifecycleOwner.getLifecycle()).state.compareTo(LifecycleState.STARTED) >= 0) {
                activate(lifecycleOwner);
            }
        }
    }

    /**
     * Collects every missing property before failing. Example: with primary and secondary null the
     * suffix is " qualitySelector frameRate", and the message reads "Missing required properties:
     * qualitySelector frameRate".
     */
    public final VideoSpecification build() {
        String str = "";
        if (((VideoQualitySelector) this.primary) == null) {
            str = " qualitySelector";
        }
        if (((Range) this.secondary) == null) {
            str = str.concat(" frameRate");
        }
        if (((Range) this.tertiary) == null) {
            str = BundleUtils.append(str, " bitrate");
        }
        if (((Integer) this.queue) == null) {
            str = BundleUtils.append(str, " aspectRatio");
        }
        if (str.isEmpty()) {
            return new VideoSpecification((VideoQualitySelector) this.primary, (Range) this.secondary, (Range) this.tertiary, (Integer) this.queue);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }
    /**
     * The key is dropped from the map under the instance lock; only a persistent reference that
     * still holds a resource goes on to the listener in queue.
     */
    public final void onEntryReleased(TargetWeakReference reference) {
        StoredResource resource;
        synchronized (this) {
            ((HashMap) this.secondary).remove(reference.key);
            if (!reference.persistent || (resource = reference.resource) == null) {
                return;
            }
        }
        // The listener call happens after the synchronized block, so the listener runs without
        // this instance locked.
        EntryValue entryValue = new EntryValue(resource, true, false, reference.key, (ResourceReleaseListener) this.queue);
        ((ResourceReleaseListener) this.queue).onResourceReleased(reference.key, entryValue);
    }

    /**
     * The int picks a role: 2 the weak-reference cache, 5 the dependency graph and 6 the lifecycle
     * registry; any other value leaves only an empty queue.
     */
    public CameraLifecycleRegistry(int i) {
        switch (i) {
            case 2:
                Executor newSingleThreadExecutor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));
                this.secondary = new HashMap();
                this.tertiary = new ReferenceQueue();
                // The fields are assigned before the task is submitted, and actions before
                // Executor.execute happen-before the task runs, so the task sees them set.
                this.primary = newSingleThreadExecutor;
                newSingleThreadExecutor.execute(new RegistryTask(this, 1));
                return;
            case 5:
                // Dependency graph role: depthFirstOrder reads the edges from secondary.
                this.primary = new ObjectPool(10);
                this.secondary = new AdjacencyMap(0);
                this.tertiary = new ArrayList();
                this.queue = new HashSet();
                return;
            case 6:
                // Lifecycle role: a plain lock object, the camera map, the owner map and the owner
                // stack.
                this.primary = new Object();
                this.secondary = new HashMap();
                this.tertiary = new HashMap();
                this.queue = new ArrayDeque();
                return;
            default:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.queue = new ArrayDeque();
                return;
        }
    }

    // Depth-first walk that appends each node after its dependencies
    public final void depthFirstOrder(Object obj, ArrayList arrayList, HashSet hashSet) {
        // hashSet holds the nodes on the current path and arrayList the finished order. A finished
        // node is skipped, so a shared dependency appears once, while a node met again on the path
        // closes a cycle. Example: with edges a to b and b to c, a call for a yields [c, b, a];
        // adding an edge from c to a makes it throw.
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList dependencies = (ArrayList) ((AdjacencyMap) this.secondary).get(obj);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                depthFirstOrder(dependencies.get(i), arrayList, hashSet);
            }
        }
        // The node leaves the path once its dependencies finish, so the path set holds only the
        // current chain.
        hashSet.remove(obj);
        arrayList.add(obj);
    }
    /**
     * Takes the quality at the ceiling of size in the map's comparator order, falls back to the
     * floor, and uses NONE when the map is empty; NONE yields null.
     */
    public final CamcorderProfileHolder getProfileForSize(Size size) {
        TreeMap treeMap = (TreeMap) this.secondary;
        Map.Entry ceilingEntry = treeMap.ceilingEntry(size);
        VideoQuality videoQuality = ceilingEntry != null ? (VideoQuality) ceilingEntry.getValue() : null;
        if (videoQuality == null) {
            Map.Entry floorEntry = treeMap.floorEntry(size);
            if (floorEntry != null) {
                videoQuality = (VideoQuality) floorEntry.getValue();
            } else {
                videoQuality = VideoQuality.NONE;
            }
        }
        Logger2.debug("VideoCapabilities", "Using supported quality of " + videoQuality + " for size " + size);
        CamcorderProfileHolder camcorderProfileHolder = null;
        if (videoQuality != VideoQuality.NONE) {
            boolean contains = VideoQuality.ALL_QUALITIES.contains(videoQuality);
            MapsInitializer.checkArgument("Unknown quality: " + videoQuality, contains);
            // HIGHEST and LOWEST map to the first and last profiles stored by the constructor
            // rather than to entries of primary.
            if (videoQuality == VideoQuality.HIGHEST) {
                camcorderProfileHolder = (CamcorderProfileHolder) this.tertiary;
            } else if (videoQuality == VideoQuality.LOWEST) {
                camcorderProfileHolder = (CamcorderProfileHolder) this.queue;
            } else {
                camcorderProfileHolder = (CamcorderProfileHolder) ((LinkedHashMap) this.primary).get(videoQuality);
            }
            if (camcorderProfileHolder == null) {
                throw new AssertionError("Camera advertised available quality but did not produce CamcorderProfile for advertised quality.");
            }
            return camcorderProfileHolder;
        }
        return null;
    }
    /**
     * Linear scan of the registered owner entries by owner equality; returns null for an
     * unregistered owner.
     */
    public final LifecycleObserverEntry findLifecycleKey(LifecycleOwner lifecycleOwner) {
        synchronized (this.primary) {
            for (LifecycleObserverEntry lifecycleObserverEntry : (Set<LifecycleObserverEntry>) ((HashMap) this.tertiary).keySet()) {
                if (lifecycleOwner.equals(lifecycleObserverEntry.owner)) {
                    return lifecycleObserverEntry;
                }
            }
            return null;
        }
    }
    /**
     * Caches the result in tertiary on the first call; checkCallingOrSelfPermission returns 0 when
     * the permission is granted. The debug line is written on every call while the permission is
     * missing and DEBUG logging is on for the tag.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        Boolean bool = (Boolean) this.tertiary;
        if (bool == null) {
            this.tertiary = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        if (!((Boolean) this.tertiary).booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.tertiary).booleanValue();
    }
    /**
     * True when any camera registered under the owner has use cases; false for an unregistered
     * owner.
     */
    public final boolean hasUseCases(LifecycleOwner lifecycleOwner) {
        synchronized (this.primary) {
            LifecycleObserverEntry findLifecycleKey = findLifecycleKey(lifecycleOwner);
            if (findLifecycleKey != null) {
                for (LifecycleCameraKey lifecycleCameraKey : (Set<LifecycleCameraKey>) ((HashMap) this.tertiary).get(findLifecycleKey)) {
                    CameraStateHolder cameraStateHolder = (CameraStateHolder) ((HashMap) this.secondary).get(lifecycleCameraKey);
                    cameraStateHolder.getClass();
                    if (!cameraStateHolder.getUseCases().isEmpty()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
    /**
     * Same caching as hasNetworkStatePermission, for WAKE_LOCK, kept in secondary.
     */
    public final boolean hasWakeLockPermission(Context context) {
        Boolean bool = (Boolean) this.secondary;
        if (bool == null) {
            this.secondary = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        if (!((Boolean) this.secondary).booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.secondary).booleanValue();
    }
    public final void writeEntry(String str, String str2) {
        ((EntryWriter) this.tertiary).write(str, str2);
    }
    /**
     * Offers message to the channel in tertiary and launches a consumer only when the counter in
     * queue goes from 0 to 1; later messages only raise the count. A closed channel rethrows its
     * cause, or ChannelClosedException if it closed without one.
     */
    public final void receiveFrom(ChannelMessage message) {
        try {
            Object result = ((TaskRunner) this.tertiary).offer(message);
            if (result instanceof ClosedWithCause) {
                Throwable cause = ((ClosedWithCause) result).cause;
                throw cause == null ? new ChannelClosedException("Channel was closed normally") : cause;
            }
            if (result instanceof Placeholder) {
                throw new IllegalStateException("Check failed.");
            }
            if (((AtomicInteger) this.queue).getAndIncrement() == 0) {
                Coroutines.launch((LaunchScope) this.primary, null, 0, new ChannelConsumer(this, null), 3);
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, including those raised just above, propagates
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // While the renderer is live, both the registration and the surface request go to its
        // executor; once it is released they are released and cancelled instead, so nothing is
        // queued on a released renderer.
        RegistrationHolder registrationHolder = (RegistrationHolder) obj;
        registrationHolder.getClass();
        RendererHolder rendererHolder = (RendererHolder) this.queue;
        SurfaceRenderer surfaceRenderer = (SurfaceRenderer) rendererHolder.renderer;
        if (surfaceRenderer.released.get()) {
            registrationHolder.release();
        } else {
            CameraTaskRunnable cameraTaskRunnable = new CameraTaskRunnable(27, surfaceRenderer, registrationHolder);
            surfaceRenderer.executor.execute(cameraTaskRunnable);
        }
        SurfaceRequest surfaceRequest = (SurfaceRequest) this.primary;
        SurfaceRenderer surfaceRenderer2 = (SurfaceRenderer) rendererHolder.renderer;
        if (surfaceRenderer2.released.get()) {
            surfaceRequest.cancel();
        } else {
            CameraTaskRunnable cameraTaskRunnable2 = new CameraTaskRunnable(28, surfaceRenderer2, surfaceRequest);
            surfaceRenderer2.executor.execute(cameraTaskRunnable2);
        }
        // The listener is attached whether or not the renderer was released.
        surfaceRequest.addListener(TypeChecks.directExecutor(), new ColorSelectAdapter(registrationHolder, (ResultCompleter) this.secondary, (ResultCompleter) this.tertiary));
    }

    /**
     * The first camera for an owner creates its observer entry, maps it to a new key set and adds
     * it as an observer of the owner's lifecycle; later cameras join the existing set.
     */
    public final void register(CameraStateHolder cameraStateHolder) {
        synchronized (this.primary) {
            LifecycleOwner lifecycleOwner = null;
            synchronized (cameraStateHolder.lock) {
                lifecycleOwner = cameraStateHolder.owner;
            }
            LifecycleCameraKey lifecycleCameraKey = new LifecycleCameraKey(lifecycleOwner, cameraStateHolder.adapter.cameraId);
            LifecycleObserverEntry findLifecycleKey = findLifecycleKey(lifecycleOwner);
            // The existing set is changed in place, so the owner map needs no update when the
            // entry already exists.
            Set hashSet = findLifecycleKey != null ? (Set) ((HashMap) this.tertiary).get(findLifecycleKey) : new HashSet();
            hashSet.add(lifecycleCameraKey);
            ((HashMap) this.secondary).put(lifecycleCameraKey, cameraStateHolder);
            if (findLifecycleKey == null) {
                LifecycleObserverEntry lifecycleObserverEntry = new LifecycleObserverEntry(lifecycleOwner, this);
                ((HashMap) this.tertiary).put(lifecycleObserverEntry, hashSet);
                lifecycleOwner.getLifecycle().addObserver(lifecycleObserverEntry);
            }
        }
    }
    /**
     * Looks up receivers for the intent's action while holding the receivers map; an action with
     * no list or an empty list returns without doing anything.
     */
    public final void sendBroadcast(Intent intent) {
        synchronized (((HashMap) this.secondary)) {
            int i;
            intent.getAction();
            String type = intent.resolveTypeIfNeeded(((Context) this.primary).getContentResolver());
            intent.getData();
            String scheme = intent.getScheme();
            intent.getCategories();
            // Intent.FLAG_DEBUG_LOG_RESOLUTION
            if ((intent.getFlags() & 8) != 0) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + intent);
            }
            ArrayList arrayList = (ArrayList) ((HashMap) this.tertiary).get(intent.getAction());
            if (arrayList != null) {
                if (i != 0) {
                    Log.v("LocalBroadcastManager", "Action list: " + arrayList);
                }
                if (arrayList.size() > 0) {
                    if (arrayList.get(0) != null) {
                        throw new ClassCastException();
                    }
                    if (i != 0) {
                        throw null;
                    }
                    throw null;
                }
            }
        }
    }
    /**
     * Makes the owner the active one when it has use cases. Example: with stack [B], activating A
     * suspends B, leaves [A, B] and resumes A; activating the head again only resumes it. Owners
     * without use cases are ignored.
     */
    public final void activate(LifecycleOwner lifecycleOwner) {
        synchronized (this.primary) {
            if (hasUseCases(lifecycleOwner)) {
                if (((ArrayDeque) this.queue).isEmpty()) {
                    ((ArrayDeque) this.queue).push(lifecycleOwner);
                } else {
                    LifecycleOwner lifecycleOwner2 = (LifecycleOwner) ((ArrayDeque) this.queue).peek();
                    if (!lifecycleOwner.equals(lifecycleOwner2)) {
                        // Removing the owner before the push keeps each owner in the stack at most
                        // once.
                        suspendUseCases(lifecycleOwner2);
                        ((ArrayDeque) this.queue).remove(lifecycleOwner);
                        ((ArrayDeque) this.queue).push(lifecycleOwner);
                    }
                }
                resumeUseCases(lifecycleOwner);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            CornerTreatment.checkNotNull(exception);
            if (zzadg.zzc(exception)) {
                if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                    Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + ((String) this.primary));
                }
                return ((ComponentContainer) this.secondary).fetchRecaptchaToken((String) this.primary, Boolean.TRUE, (RecaptchaAction) this.tertiary).continueWithTask((CallbackAdapter) this.queue);
            }
            return task;
        }
        return task;
    }
    /**
     * Example: with stack [A, B], deactivating A suspends A, leaves [B] and resumes B; an empty
     * stack resumes nothing.
     */
    public final void deactivate(LifecycleOwner lifecycleOwner) {
        synchronized (this.primary) {
            ((ArrayDeque) this.queue).remove(lifecycleOwner);
            suspendUseCases(lifecycleOwner);
            if (!((ArrayDeque) this.queue).isEmpty()) {
                resumeUseCases((LifecycleOwner) ((ArrayDeque) this.queue).peek());
            }
        }
    }
    /**
     * No-op for an unregistered owner; every camera of a registered one is suspended, whether or
     * not it has use cases.
     */
    public final void suspendUseCases(LifecycleOwner lifecycleOwner) {
        synchronized (this.primary) {
            LifecycleObserverEntry findLifecycleKey = findLifecycleKey(lifecycleOwner);
            if (findLifecycleKey != null) {
                for (LifecycleCameraKey lifecycleCameraKey : (Set<LifecycleCameraKey>) ((HashMap) this.tertiary).get(findLifecycleKey)) {
                    CameraStateHolder cameraStateHolder = (CameraStateHolder) ((HashMap) this.secondary).get(lifecycleCameraKey);
                    cameraStateHolder.getClass();
                    cameraStateHolder.suspend();
                }
            }
        }
    }
    /**
     * The owner must be registered: a null key gives a null set, and the loop throws
     * NullPointerException. Only cameras holding use cases are resumed.
     */
    public final void resumeUseCases(LifecycleOwner lifecycleOwner) {
        synchronized (this.primary) {
            LifecycleObserverEntry findLifecycleKey = findLifecycleKey(lifecycleOwner);
            for (LifecycleCameraKey lifecycleCameraKey : (Set<LifecycleCameraKey>) ((HashMap) this.tertiary).get(findLifecycleKey)) {
                CameraStateHolder cameraStateHolder = (CameraStateHolder) ((HashMap) this.secondary).get(lifecycleCameraKey);
                cameraStateHolder.getClass();
                if (!cameraStateHolder.getUseCases().isEmpty()) {
                    cameraStateHolder.resume();
                }
            }
        }
    }

    /**
     * A failed future cancels the surface request held in primary.
     */
    @Override
    public final void onFailure(Throwable th) {
        ((SurfaceRequest) this.primary).cancel();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return lets callers write throw sneakyThrow(t), which the
        // compiler treats as ending the path; the erased cast lets a checked throwable leave
        // without being wrapped.
        throw (T) thrown;
    }
}
