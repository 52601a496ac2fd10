/*
 * Holds nine untyped slots plus a kind tag, and what the slots mean depends on which constructor
 * was used. With the nine-provider constructor, create builds a dependency out of providers: kind
 * 7 a PackSessionManager, kind 6 a PackComponent and every other kind an AssetPackLogger.
 * createStartSpec and createEndSpec read the slots as a chips layout manager, callbacks and
 * factories, and build a FlowRowLayouter for each side of an anchor. The kind-5 constructor keeps
 * settings in an AtomicReference that getSettings reads, loadCachedSettings reads settings from
 * the cache, and kinds 3 and 1 only hold views.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import com.ads.config.view.LibFrameLayout;
import com.lanmetor.messages.smstexting.chipslayoutmanager.AGMG_ChipsLayoutManager;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class FragmentRepeatBinding implements ValueProvider {
    /**
     * Fixed per instance: 1 and 3 for the view layouts, 5 for the settings layout, otherwise the
     * value given; only create reads it.
     */
    public final int kind;
    /**
     * All slots are typed Object, and each method casts them back to the type its layout expects,
     * so calling a method on an instance built for another layout throws ClassCastException.
     */
    public Object context;
    public Object client;
    public Object settingsSource;
    public Object settingsProvider;
    public Object filterChainFactory;
    public Object pairProvider;
    public Object delegatingHandler;
    public Object rowCallback;
    public Object slotHolder;

    /**
     * Sets only the kind; every slot stays null until the caller assigns it, and any method that
     * casts and dereferences a slot fails with NullPointerException before then.
     */
    public FragmentRepeatBinding(int kind) {
        this.kind = kind;
    }


    @Override
    public Object create() {
        switch (kind) {
            case 7: {
                Object context = this.context;
                // Each CachingProvider slot is asked for its value here, in slot order, so every
                // dependency exists before the manager is constructed.
                Object store = ((CachingProvider) context).create();
                Object client = this.client;
                // The client slot is instead wrapped in a CallbackAdapter with index 5 and a new
                // CachingProvider, so the manager receives a provider rather than a created value.
                CallbackAdapter adapter = new CallbackAdapter(client, 5);
                CachingProvider provider = new CachingProvider(adapter);
                Object source = this.settingsSource;
                Object config = ((CachingProvider) source).create();
                Object source2 = this.settingsProvider;
                Object patcher = ((CachingProvider) source2).create();
                Object filterChainFactory = this.filterChainFactory;
                Object merger = ((CachingProvider) filterChainFactory).create();
                Object pairProvider = this.pairProvider;
                Object copier = ((CachingProvider) pairProvider).create();
                Object delegatingHandler = this.delegatingHandler;
                Object cleaner = ((CachingProvider) delegatingHandler).create();
                Object rowCallback = this.rowCallback;
                Object migrator = ((CachingProvider) rowCallback).create();
                Object slotHolder = this.slotHolder;
                Object statusChecker = ((CachingProvider) slotHolder).create();
                Object sharedState = PackSessionManager.sharedState;
                return new PackSessionManager((PackStateStore) store, provider, (PackConfig) config, (PackPatcher) patcher, (PackMerger) merger,
                        (PackCopier) copier, (PackCleaner) cleaner, (PackMigrator) migrator, (PackStatusChecker) statusChecker);
            }
            case 6: {
                // The context slot is a TaskWrapper whose holder is a ContextHolder; its Android
                // Context is passed first to the component.
                ContextHolder holder = (ContextHolder) ((TaskWrapper) this.context).holder;
                Context context2 = holder.context;
                Object store2 = ((CachingProvider) this.client).create();
                Object sessionManager = ((CachingProvider) this.settingsSource).create();
                Object source3 = this.settingsProvider;
                // settingsProvider, delegatingHandler and rowCallback are each wrapped as
                // providers the way client is in kind 7, while the other slots are created at
                // once.
                CallbackAdapter adapter = new CallbackAdapter(source3, 5);
                CachingProvider provider1 = new CachingProvider(adapter);
                Object filterChainFactory2 = this.filterChainFactory;
                Object notifier = ((CachingProvider) filterChainFactory2).create();
                Object pairProvider2 = this.pairProvider;
                Object extractor = ((CachingProvider) pairProvider2).create();
                Object delegatingHandler2 = this.delegatingHandler;
                CallbackAdapter adapter1 = new CallbackAdapter(delegatingHandler2, 5);
                CachingProvider provider2 = new CachingProvider(adapter1);
                Object rowCallback2 = this.rowCallback;
                CallbackAdapter adapter2 = new CallbackAdapter(rowCallback2, 5);
                CachingProvider provider3 = new CachingProvider(adapter2);
                Object slotHolder2 = this.slotHolder;
                Object verifier = ((CachingProvider) slotHolder2).create();
                return new PackComponent(context2, (PackStateStore) store2, (PackSessionManager) sessionManager, provider1, (PackNotifier) notifier,
                        (PackExtractor) extractor, provider2, provider3, (PackVerifier) verifier);
            }
            // Every kind other than 6 and 7 takes this branch.
            default: {
                Object context3 = this.context;
                Object storage = ((CachingProvider) context3).create();
                Object client2 = this.client;
                CallbackAdapter adapter = new CallbackAdapter(client2, 5);
                CachingProvider provider4 = new CachingProvider(adapter);
                Object source4 = this.settingsSource;
                // settingsSource must be an AdListenerAdapter, whose create asks its
                // CachingProvider target and throws IllegalStateException when that target is
                // null; the result is used as the PackComponent.
                Object component = ((AdListenerAdapter) source4).create();
                Object source5 = this.settingsProvider;
                PackListener listener = (PackListener) ((CachingProvider) source5).create();
                Object filterChainFactory3 = this.filterChainFactory;
                Object store3 = ((CachingProvider) filterChainFactory3).create();
                Object pairProvider3 = this.pairProvider;
                Object notifier2 = ((CachingProvider) pairProvider3).create();
                Object delegatingHandler3 = this.delegatingHandler;
                Object extractor2 = ((CachingProvider) delegatingHandler3).create();
                Object rowCallback3 = this.rowCallback;
                CallbackAdapter adapter1 = new CallbackAdapter(rowCallback3, 5);
                CachingProvider provider5 = new CachingProvider(adapter1);
                Object slotHolder3 = this.slotHolder;
                Object verifier2 = ((CachingProvider) slotHolder3).create();
                Object sharedState = AssetPackLogger.sharedState;
                return new AssetPackLogger((PackStorage) storage, provider4, (PackComponent) component, provider5);
            }
        }
    }

    /**
     * Builds the layouter for the side before the anchor. The SlotHolder's index picks builder
     * type 1 when it is 0 and type 3 otherwise, and the same index later picks which side of the
     * anchor becomes the offset rectangle.
     */
    public FlowRowLayouter createStartSpec(Fragment fragment) {
        SlotHolder slotHolder = (SlotHolder) this.slotHolder;
        ChipsLayoutBuilder chipsLayoutManagerSpecBuilder;
        switch (slotHolder.index) {
            case 0:
                chipsLayoutManagerSpecBuilder = new ChipsLayoutBuilder(1);
                break;
            default:
                chipsLayoutManagerSpecBuilder = new ChipsLayoutBuilder(3);
                break;
        }
        // The context slot must be the AGMG_ChipsLayoutManager; its border and child gravity
        // resolver are copied into the builder.
        AGMG_ChipsLayoutManager chipsLayoutManager = (AGMG_ChipsLayoutManager) this.context;
        chipsLayoutManagerSpecBuilder.layoutManager = chipsLayoutManager;
        chipsLayoutManagerSpecBuilder.border = chipsLayoutManager.border;
        chipsLayoutManagerSpecBuilder.childGravityResolver = chipsLayoutManager.childGravityResolver;
        chipsLayoutManagerSpecBuilder.cacheStorage = (SectionCallback) this.client;
        chipsLayoutManagerSpecBuilder.delegatingHandler = (DelegatingHandler) ((DelegatingHandler) this.delegatingHandler);
        ArrayList arrayList = (ArrayList) this.settingsSource;
        // The settingsSource slot must be an ArrayList of views already seen; its entries are
        // added to the builder's seenViews.
        chipsLayoutManagerSpecBuilder.seenViews.addAll(arrayList);
        Rect rect;
        switch (slotHolder.index) {
            case 0:
                Rect anchor = fragment.anchorRect;
                // Index 0 keeps the region left of the anchor: anchor (10,20,50,60) gives
                // Rect(0,20,10,60), and a null anchor gives an all-zero rectangle.
                rect = new Rect(0, anchor == null ? 0 : anchor.top, anchor == null ? 0 : anchor.left, anchor == null ? 0 : anchor.bottom);
                break;
            default:
                Rect anchor2 = fragment.anchorRect;
                // Other indexes start at the anchor's right edge: the same anchor gives
                // Rect(50,20,0,60).
                rect = new Rect(anchor2 == null ? 0 : anchor2.right, anchor2 == null ? 0 : anchor2.top, 0, anchor2 == null ? 0 : anchor2.bottom);
                break;
        }
        chipsLayoutManagerSpecBuilder.offsetRect = rect;
        ConfigureStatusHelper configureStatusHelper = (ConfigureStatusHelper) this.settingsProvider;
        chipsLayoutManagerSpecBuilder.gravityModifiersFactory = configureStatusHelper.startGravityFactory();
        chipsLayoutManagerSpecBuilder.finishingCriteria = ((CriteriaFactory) this.filterChainFactory).startCriteria();
        // Unlike in createEndSpec, the row strategy is used as it is, without an ItemClickHandler2
        // wrapper.
        chipsLayoutManagerSpecBuilder.rowStrategy = (ItemClickHandler3) this.rowCallback;
        chipsLayoutManagerSpecBuilder.strategy = ((StrategyFactory) this.pairProvider).startStrategy();
        int i = ((AGMG_ChipsLayoutManager) this.context).G();
        // The iterator is seeded with the manager's G() value and 0; createEndSpec passes 1.
        chipsLayoutManagerSpecBuilder.positionIterator = new PositionIterator(i, 0);
        return chipsLayoutManagerSpecBuilder.build();
    }

    /**
     * Mirror of createStartSpec for the side after the anchor: index 0 picks builder type 0 and
     * other indexes type 2.
     */
    public FlowRowLayouter createEndSpec(Fragment fragment) {
        androidx.recyclerview.widget.e configHolder;
        SlotHolder slotHolder = (SlotHolder) this.slotHolder;
        ChipsLayoutBuilder chipsLayoutManagerSpecBuilder;
        switch (slotHolder.index) {
            case 0:
                chipsLayoutManagerSpecBuilder = new ChipsLayoutBuilder(0);
                break;
            default:
                chipsLayoutManagerSpecBuilder = new ChipsLayoutBuilder(2);
                break;
        }
        AGMG_ChipsLayoutManager chipsLayoutManager = (AGMG_ChipsLayoutManager) this.context;
        chipsLayoutManagerSpecBuilder.layoutManager = chipsLayoutManager;
        chipsLayoutManagerSpecBuilder.border = chipsLayoutManager.border;
        chipsLayoutManagerSpecBuilder.childGravityResolver = chipsLayoutManager.childGravityResolver;
        chipsLayoutManagerSpecBuilder.cacheStorage = (SectionCallback) this.client;
        chipsLayoutManagerSpecBuilder.delegatingHandler = (DelegatingHandler) ((DelegatingHandler) this.delegatingHandler);
        ArrayList arrayList = (ArrayList) this.settingsSource;
        chipsLayoutManagerSpecBuilder.seenViews.addAll(arrayList);
        Rect rect;
        switch (slotHolder.index) {
            case 0:
                Rect anchor = fragment.anchorRect;
                configHolder = slotHolder.helper;
                // Without an anchor the edges come from slotHolder.helper: J() for left, plus L()
                // for top and I() for bottom only when fragment.position is 0, otherwise 0. With
                // index 0, no anchor and position 3 this gives Rect(J(), 0, 0, 0).
                int left = anchor == null ? configHolder.J() : anchor.left;
                int top = anchor == null ? fragment.position.intValue() == 0 ? configHolder.L() : 0 : anchor.top;
                int bottom = anchor == null ? fragment.position.intValue() == 0 ? configHolder.I() : 0 : anchor.bottom;
                rect = new Rect(left, top, 0, bottom);
                break;
            default:
                Rect anchor2 = fragment.anchorRect;
                configHolder = slotHolder.helper;
                int top2 = anchor2 == null ? fragment.position.intValue() == 0 ? configHolder.L() : 0 : anchor2.top;
                // Other indexes take the right edge from K() instead and leave left at 0; with an
                // anchor, its top, right and bottom are used directly.
                int right = anchor2 == null ? configHolder.K() : anchor2.right;
                int bottom2 = anchor2 == null ? fragment.position.intValue() == 0 ? configHolder.I() : 0 : anchor2.bottom;
                rect = new Rect(0, top2, right, bottom2);
                break;
        }
        chipsLayoutManagerSpecBuilder.offsetRect = rect;
        ConfigureStatusHelper configureStatusHelper = (ConfigureStatusHelper) this.settingsProvider;
        chipsLayoutManagerSpecBuilder.gravityModifiersFactory = configureStatusHelper.endGravityFactory();
        chipsLayoutManagerSpecBuilder.finishingCriteria = ((CriteriaFactory) this.filterChainFactory).endCriteria();
        AGMG_ChipsLayoutManager chipsLayoutManager2 = (AGMG_ChipsLayoutManager) this.context;
        // getClass() only forces a NullPointerException here if the context slot is null.
        chipsLayoutManager2.getClass();
        // The row strategy is wrapped in a new ItemClickHandler2 with enabled set, which delegates
        // to the rowCallback slot.
        ItemClickHandler2 anchorRowStrategy = new ItemClickHandler2(0);
        anchorRowStrategy.delegate = (ItemClickHandler3) this.rowCallback;
        anchorRowStrategy.enabled = true;
        chipsLayoutManagerSpecBuilder.rowStrategy = anchorRowStrategy;
        chipsLayoutManagerSpecBuilder.strategy = ((StrategyFactory) this.pairProvider).endStrategy();
        int i = chipsLayoutManager2.G();
        chipsLayoutManagerSpecBuilder.positionIterator = new PositionIterator(i, 1);
        return chipsLayoutManagerSpecBuilder.build();
    }

    /**
     * Valid for the kind-5 layout, where rowCallback is an AtomicReference; returns whatever
     * settings it currently holds, starting with those set in the constructor.
     */
    public SettingsData getSettings() {
        return (SettingsData) ((AtomicReference) this.rowCallback).get();
    }

    public static void logSettings(JSONObject object, String prefix) {
        // The prefix and the JSON text are joined through BundleUtils' builder, and the line is
        // logged only when DEBUG (3) is enabled for the tag.
        String message = BundleUtils.newBuilder(prefix).append(object.toString()).toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, (Throwable)null);
        }

    }

    /**
     * Stores nine providers in the slot order that create reads; kind picks the branch, with 7
     * giving the session manager, 6 the component and others the logger.
     */
    public FragmentRepeatBinding(ValueProvider targetActivityProvider, ValueProvider repeater, ValueProvider startSpecCreator, ValueProvider endSpecCreator, CachingProvider appConfiguration, CachingProvider crossProcessLockFactory, CachingProvider logSaver, CachingProvider customBootIndicator,
                                 CachingProvider protoStorageClient, int kind) {
        this.kind = kind;
        context = targetActivityProvider;
        client = repeater;
        settingsSource = startSpecCreator;
        settingsProvider = endSpecCreator;
        filterChainFactory = appConfiguration;
        pairProvider = crossProcessLockFactory;
        delegatingHandler = logSaver;
        rowCallback = customBootIndicator;
        slotHolder = protoStorageClient;
    }

    public FragmentRepeatBinding(Context localFileStorage, SettingsParams appContext, TimeProvider appSettings, ResultDeliverer cacheProvider, CallbackHolder downloadClient,
                                 DelegatingHandler idManager, CrashlyticsController logFlusher) {
        // Settings layout: rowCallback holds the current SettingsData, and slotHolder holds an
        // AtomicReference to a new TaskCompletionSource.
        this.kind = 5;
        // The reference is seeded at the end of the constructor with what createDefaultSettings
        // builds from appSettings, which getSettings then returns.
        this.rowCallback = new AtomicReference();
        this.slotHolder = new AtomicReference(new TaskCompletionSource());
        this.context = localFileStorage;
        this.client = appContext;
        this.settingsProvider = appSettings;
        this.settingsSource = cacheProvider;
        this.filterChainFactory = downloadClient;
        this.pairProvider = idManager;
        this.delegatingHandler = logFlusher;
        ((AtomicReference)this.rowCallback).set(Function4.createDefaultSettings(appSettings));
    }

    /**
     * View-binding layout of kind 3: the slots hold the screen's views in parameter order,
     * starting with the root.
     */
    public FragmentRepeatBinding(CircularRevealRelativeLayout root, AppCompatButton button, ShapeableImageView image, TextInputEditText input, MaterialTextView title, CircularRevealLinearLayout container, CircularRevealRelativeLayout firstRow, CircularRevealRelativeLayout secondRow, SwitchCompat toggle, TextInputEditText secondInput) {
        this.kind = 3;

        this.context = root;
        this.client = image;
        this.settingsSource = input;
        this.settingsProvider = title;
        this.filterChainFactory = container;
        this.pairProvider = firstRow;
        this.delegatingHandler = secondRow;
        this.rowCallback = toggle;
        this.slotHolder = secondInput;

    }

    /**
     * View-binding layout of kind 1: the slots hold the frame, the six items, the ad frame and the
     * bottom frame, in that order.
     */
    public FragmentRepeatBinding(CircularRevealRelativeLayout root, FrameLayout frame, CircularRevealLinearLayout firstItem,
                                 CircularRevealLinearLayout secondItem, CircularRevealLinearLayout thirdItem, CircularRevealLinearLayout fourthItem, CircularRevealLinearLayout fifthItem, CircularRevealLinearLayout sixthItem, LibFrameLayout adFrame, FrameLayout bottomFrame) {
        this.kind = 1;

        this.context = frame;
        this.client = firstItem;
        this.settingsSource = secondItem;
        this.settingsProvider = thirdItem;
        this.filterChainFactory = fourthItem;
        this.pairProvider = fifthItem;
        this.delegatingHandler = sixthItem;
        this.rowCallback = adFrame;
        this.slotHolder = bottomFrame;

    }

    /**
     * Returns cached settings or null; any failure while reading or parsing is logged and turns
     * into null.
     */
    public SettingsData loadCachedSettings(int cacheDuration) {
        try {
            // When MessageHelper.isSame(2, cacheDuration) holds, the cache is not consulted at all
            // and null is returned.
            if (!MessageHelper.isSame(2, cacheDuration)) {
                // The filterChainFactory slot is the CallbackHolder that reads the cached JSON;
                // null means nothing is cached.
                JSONObject json = ((CallbackHolder)this.filterChainFactory).readCachedSettings();
                if (json != null) {
                    // The settingsSource slot is the ResultDeliverer that turns the JSON into
                    // SettingsData.
                    SettingsData settings = ((ResultDeliverer)this.settingsSource).parseSettings(json);
                    logSettings(json, "Loaded cached settings: ");
                    ((TimeProvider)this.settingsProvider).getClass();
                    long now = System.currentTimeMillis();
                    // Expiry is skipped when isSame(3, cacheDuration) holds; otherwise, settings
                    // that expire at 1000 ms and are checked at 2000 ms are rejected with null.
                    if (!MessageHelper.isSame(3, cacheDuration) && settings.expiresAtMillis < now) {
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Cached settings have expired.", (Throwable)null);
                        }

                        return null;
                    }

                    // A failure while logging still hands back the parsed settings.
                    try {
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Returning cached settings.", (Throwable)null);
                        }
                    } catch (Exception loggingError) {
                        Log.e("FirebaseCrashlytics", "Failed to get cached settings", loggingError);
                    }

                    return settings;
                }

                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", (Throwable)null);
                }

                return null;
            }
        } catch (Exception error) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", error);
        }

        return null;
    }

}
