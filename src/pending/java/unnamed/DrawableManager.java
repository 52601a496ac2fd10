/*
 * Loads drawables by resource id, caches their constant states per Context, and tints them by
 * rule. getDrawable goes through getDrawableInternal, which first runs a one-time vector-support
 * check. It then tries loadDrawableFromDelegates (the cache, then layer drawables built here),
 * falls back to ContextHelper.getDrawable, and passes the result through tintDrawable and
 * DrawableFixer.fix. getDrawable, getDrawableInternal and getTintList are synchronized on the
 * instance, loadDrawableFromDelegates locks it around cache access, and the static filter cache
 * uses the class lock.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import com.karumi.dexter.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableManager {
    public static final PorterDuff.Mode TINT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * Shared by every instance and constructed with 6. It is filled only through
     * getPorterDuffColorFilter.
     */
    public static final ColorFilterCache COLOR_FILTER_CACHE = new ColorFilterCache(6);
    public static DrawableManager instance;
    /**
     * Per-Context maps from a 64-bit resource key to weak ConstantState references. Each Context
     * is held as a weak key, so its map can go once the Context is collected.
     */
    public final WeakHashMap sDrawableCaches = new WeakHashMap(0);
    /**
     * When null, none of the built-in layer drawables, tint lists or tint rules apply. Only the
     * state cache and the plain ContextHelper load are used, and tintDrawable with z true then
     * returns null.
     */
    public ComponentContainer delegate;
    public WeakHashMap colorStateLists;
    public TypedValue tempTypedValue;
    /**
     * Set before the check runs, so the recursive getDrawable call made by the check does not run
     * it again.
     */
    public boolean hasCheckedVector;

    /**
     * Creates the singleton lazily. The class lock stops two threads from each building one.
     */
    public static synchronized DrawableManager getInstance() {
        DrawableManager drawableManager = instance;
        if (drawableManager == null) {
            drawableManager = new DrawableManager();
            instance = drawableManager;
        }
        return drawableManager;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int i, PorterDuff.Mode mode) {
        PorterDuffColorFilter porterDuffColorFilter;
        BoundedCache cache = COLOR_FILTER_CACHE;
        // Looks up the filter under the key mode.hashCode() + (color + 31) * 31. For color 0 this
        // is 961 plus the mode's hash. A miss builds a new filter and stores it under the same
        // key.
        porterDuffColorFilter = (PorterDuffColorFilter) cache.get(mode.hashCode() + ((i + 31) * 31));
        if (porterDuffColorFilter == null) {
            porterDuffColorFilter = new PorterDuffColorFilter(i, mode);
            cache.put(mode.hashCode() + ((i + 31) * 31), porterDuffColorFilter);
        }
        return porterDuffColorFilter;
    }

    /**
     * Returns a drawable from the per-Context state cache or, with a delegate present, builds the
     * action-bar or rating-bar layer drawable. Anything it builds that has a ConstantState is
     * cached. It returns null for every other id, which leaves loading to the caller.
     */
    public final Drawable loadDrawableFromDelegates(Context context, int i) {
        Drawable drawable;

        // Initialize tempTypedValue if null
        if (this.tempTypedValue == null) {
            this.tempTypedValue = new TypedValue();
        }
        // A single scratch TypedValue is reused for every lookup. This is sound only because the
        // method runs inside the synchronized getDrawableInternal.
        TypedValue typedValue = this.tempTypedValue;
        Resources resources = context.getResources();
        resources.getValue(i, typedValue, true);
        // Puts the asset cookie in the high 32 bits and the data in the low 32. Cookie 1 with data
        // 5 gives 0x100000005.
        long key = ((long) typedValue.assetCookie << 32) | typedValue.data;

        // Synchronize the access to sDrawableCaches
        synchronized (this) {
            drawable = null;
            LongSparseMap entries = (LongSparseMap) sDrawableCaches.get(context);
            if (entries != null) {
                // Look up the cached constant state for this resource
                WeakReference<Drawable.ConstantState> weakReference = (WeakReference<Drawable.ConstantState>) entries.get(key);
                if (weakReference != null) {
                    Drawable.ConstantState constantState = weakReference.get();
                    if (constantState != null) {
                        // Builds a fresh drawable from the live cached state, so callers never
                        // share one Drawable instance.
                        drawable = constantState.newDrawable(context.getResources());
                    } else {
                        // The state was collected: mark the entry as deleted
                        int index = ArraySearch.binarySearch(entries.keys, entries.size, key);
                        if (index >= 0) {
                            Object[] values = entries.values;
                            Object current = values[index];
                            Object deleted = SparseSentinels.DELETED;
                            if (current != deleted) {
                                values[index] = deleted;
                                entries.garbage = true;
                            }
                        }
                    }
                }
            }
        }

        if (drawable != null) {
            // Drawable reference successfully obtained
            return drawable;
        }

        ComponentContainer componentContainer = this.delegate;
        if (componentContainer != null) {
            // The action-bar background is a two-layer LayerDrawable whose layers come back
            // through getDrawable, and so through the same caching and tinting path.
            if (i == R.drawable.abc_cab_background_top_material) {
                // Handle specific drawable
                drawable = new LayerDrawable(new Drawable[]{
                        getDrawable(context, R.drawable.abc_cab_background_internal_bg),
                        getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)
                });
            } else if (i == R.drawable.abc_ratingbar_material || i == R.drawable.abc_ratingbar_indicator_material || i == R.drawable.abc_ratingbar_small_material) {
                // Handle rating bar drawables
                if (i == R.drawable.abc_ratingbar_material) {
                    // The three rating-bar ids differ only in the star size dimension passed to
                    // createRatingDrawable: big, medium or small.
                    drawable = ComponentContainer.createRatingDrawable(this, context, com.lanmetor.messages.smstexting.R.dimen.abc_star_big);
                } else if (i == R.drawable.abc_ratingbar_indicator_material) {
                    drawable = ComponentContainer.createRatingDrawable(this, context, com.lanmetor.messages.smstexting.R.dimen.abc_star_medium);
                } else {
                    drawable = ComponentContainer.createRatingDrawable(this, context, com.lanmetor.messages.smstexting.R.dimen.abc_star_small);
                }
            }
        }

        if (drawable != null) {
            // Set changing configurations on the created drawable
            drawable.setChangingConfigurations(typedValue.changingConfigurations);

            synchronized (this) {
                Drawable.ConstantState constantState = drawable.getConstantState();
                if (constantState != null) {
                    // Store the ConstantState in cache
                    LongSparseMap cache = (LongSparseMap) sDrawableCaches.get(context);
                    if (cache == null) {
                        cache = new LongSparseMap();
                        sDrawableCaches.put(context, cache);
                    }
                    // Only the weak reference is stored, so a cached state can vanish between
                    // calls. That is why the lookup above handles a cleared reference.
                    cache.put(key, new WeakReference<>(constantState));
                }
            }
        }

        return drawable;
    }


    public final synchronized Drawable getDrawable(Context context, int i) {
        return getDrawableInternal(context, i, false);
    }

    /**
     * Loads a drawable and tints it. When z is true, a drawable that has no tint rule is returned
     * as null instead.
     */
    public final synchronized Drawable getDrawableInternal(Context context, int i, boolean z) {
        if (!this.hasCheckedVector) {
            boolean z2 = true;
            this.hasCheckedVector = true;
            Drawable drawable = getDrawable(context, R.drawable.abc_vector_test);
            // The test drawable passes only if it is a CompatVectorDrawable or the platform
            // VectorDrawable class. Otherwise the flag is reset and an IllegalStateException is
            // thrown, so the check runs again on the next call.
            if (drawable == null || !((drawable instanceof CompatVectorDrawable) || "android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName()))) {
                z2 = false;
            }
            this.hasCheckedVector = z2;
            if (!z2) {
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        Drawable drawableLoadDrawableFromDelegates = loadDrawableFromDelegates(context, i);
        if (drawableLoadDrawableFromDelegates == null) {
            // Falls back to a plain resource load for ids that are neither cached nor built here.
            drawableLoadDrawableFromDelegates = ContextHelper.getDrawable(context, i);
        }
        if (drawableLoadDrawableFromDelegates != null) {
            // Tinting may return a mutated copy, or null when z is true and no rule matches, hence
            // the null check that follows.
            drawableLoadDrawableFromDelegates = tintDrawable(context, i, z, drawableLoadDrawableFromDelegates);
        }
        if (drawableLoadDrawableFromDelegates != null) {
            DrawableFixer.fix(drawableLoadDrawableFromDelegates);
        }
        return drawableLoadDrawableFromDelegates;
    }

    /**
     * Returns the tint list for a resource id, checking the per-Context cache first and then
     * asking the delegate. Only non-null delegate results are cached, so an id with no tint list
     * asks the delegate again on every call.
     */
    public final synchronized ColorStateList getTintList(Context context, int i) {
        WeakHashMap weakHashMap = this.colorStateLists;
        ColorStateList colorStateList = null;
        if (weakHashMap != null) {
            IntSparseMap cachedLists = (IntSparseMap) weakHashMap.get(context);
            if (cachedLists != null) {
                colorStateList = (ColorStateList) cachedLists.get(i);
            }
        }
        if (colorStateList == null) {
            ComponentContainer componentContainer = this.delegate;
            colorStateList = componentContainer == null ? null : componentContainer.getTintList(context, i);
            if (colorStateList != null) {
                if (this.colorStateLists == null) {
                    this.colorStateLists = new WeakHashMap();
                }
                IntSparseMap contextLists = (IntSparseMap) this.colorStateLists.get(context);
                if (contextLists == null) {
                    contextLists = new IntSparseMap();
                    this.colorStateLists.put(context, contextLists);
                }
                // Stores the delegate's answer under this Context so later lookups skip the
                // delegate.
                contextLists.append(i, colorStateList);
            }
        }
        return colorStateList;
    }

    /**
     * Applies the first matching rule. A tint list is set on a mutated copy. The seek-bar and
     * rating-bar layer drawables get per-layer color filters. Ids in the delegate's id arrays, the
     * list divider and the dialog background get a theme-color filter. With no match, the drawable
     * is returned unchanged, or null when z is true.
     */
    public final Drawable tintDrawable(Context context, int i, boolean z, Drawable drawable) {
        PorterDuff.Mode mode;
        ColorStateList tintList = getTintList(context, i);  // Initialize tintList

        if (tintList != null) {
            // Obtain a mutable copy of the drawable
            Drawable mutate = drawable.mutate();
            DrawableTinting.setTintList(mutate, tintList);  // Apply tint list

            // Ensure 'this.delegate' does not cause issues if it's null
            mode = null;
            // The switch thumb alone gets MULTIPLY on top of its tint list, and only when a
            // delegate is set.
            if (this.delegate != null && i == R.drawable.abc_switch_thumb_material) {
                mode = PorterDuff.Mode.MULTIPLY;  // Set mode to MULTIPLY
            }

            if (mode != null) {
                DrawableTinting.setTintMode(mutate, mode);  // Apply the mode
            }

            drawable = mutate;  // Replace with mutated drawable
        } else {
            if (this.delegate != null) {
                if (i == R.drawable.abc_seekbar_track_material) {
                    // The drawable must be a LayerDrawable here, or the cast throws. Its
                    // background and secondary progress get colorControlNormal, and its progress
                    // gets colorControlActivated.
                    LayerDrawable layerDrawable = (LayerDrawable) drawable;
                    ComponentContainer.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.background), ThemeColors.getThemeAttrColor(context, R.attr.colorControlNormal), TintDefaults.DEFAULT_MODE);
                    Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
                    ComponentContainer.applyColorFilter(findDrawableByLayerId, ThemeColors.getThemeAttrColor(context, R.attr.colorControlNormal), TintDefaults.DEFAULT_MODE);
                    ComponentContainer.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), TintDefaults.DEFAULT_MODE);
                    return drawable;
                } else if (i == R.drawable.abc_ratingbar_material || i == R.drawable.abc_ratingbar_indicator_material || i == R.drawable.abc_ratingbar_small_material) {
                    LayerDrawable layerDrawable2 = (LayerDrawable) drawable;
                    // Unlike the seek bar, the rating bar's background uses the disabled variant
                    // of colorControlNormal, while its secondary progress uses
                    // colorControlActivated.
                    ComponentContainer.applyColorFilter(layerDrawable2.findDrawableByLayerId(android.R.id.background), ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorControlNormal), TintDefaults.DEFAULT_MODE);
                    Drawable findDrawableByLayerId2 = layerDrawable2.findDrawableByLayerId(android.R.id.secondaryProgress);
                    ComponentContainer.applyColorFilter(findDrawableByLayerId2, ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), TintDefaults.DEFAULT_MODE);
                    ComponentContainer.applyColorFilter(layerDrawable2.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), TintDefaults.DEFAULT_MODE);
                    return drawable;
                }
            }
            ComponentContainer componentContainer = this.delegate;
            // Declare and initialize variables outside the if-else blocks
            PorterDuff.Mode modeFromAttrId = TintDefaults.DEFAULT_MODE;
            int attrForDrawable = 0; // Initialize attrForDrawable
            boolean isFragment = false; // Initialize isFragment
            int alpha = -1;  // Initialize alpha

            if (componentContainer != null) {
                // The id-array checks are tried in order normal, activated, multiply. An id found
                // in more than one array takes the first match.
                if (ComponentContainer.containsId(i, (int[]) componentContainer.normalTintIds)) {
                    attrForDrawable = R.attr.colorControlNormal;
                    isFragment = true;
                } else if (ComponentContainer.containsId(i, (int[]) componentContainer.activatedTintIds)) {
                    attrForDrawable = R.attr.colorControlActivated;
                    isFragment = true;
                } else if (ComponentContainer.containsId(i, (int[]) componentContainer.multiplyTintIds)) {
                    modeFromAttrId = PorterDuff.Mode.MULTIPLY;
                    attrForDrawable = android.R.attr.colorBackground;
                    isFragment = true;
                } else if (i == R.drawable.abc_list_divider_mtrl_alpha) {
                    attrForDrawable = android.R.attr.colorForeground;
                    isFragment = true;
                    // Math.round(40.8f) gives 41, so the divider is drawn at alpha 41 out of 255.
                    alpha = Math.round(40.8f);  // Initialize alpha for this case
                } else if (i == R.drawable.abc_dialog_material_background) {
                    attrForDrawable = android.R.attr.colorBackground;
                    isFragment = true;
                }
            }

            if (isFragment) {
                Drawable mutate2 = drawable.mutate();
                // The theme color is read for the chosen attribute and turned into a filter with
                // the chosen mode, on a mutated drawable so the shared state is not changed.
                mutate2.setColorFilter(TintDefaults.getColorFilter(ThemeColors.getThemeAttrColor(context, attrForDrawable), modeFromAttrId));
                if (alpha != -1) {
                    mutate2.setAlpha(alpha);
                }
            } else if (z) {
                drawable = null;
            }
        }
        return drawable;
    }

}
