/*
 * Gathers many small single-method implementations in one class, where most methods return a fixed
 * value or do nothing. createLoader, createValue and createExecutor switch on the type number
 * fixed at construction to choose what they build. makeLine, parseSettings, filter and the media
 * source setters ignore that number. parseSettings turns a settings JSON object into SettingsData,
 * filling defaults for absent keys, and filter shortens stack traces that contain repeated blocks
 * of frames.
 */
package unnamed;

import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.lanmetor.messages.smstexting.R;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.measurement.zznu;
import com.google.android.gms.internal.measurement.zzoy;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiTypeHelper implements IntMapper, Resettable, EventLog, LoaderFactory, Clock, SettingsParser, SummaryProvider, MediaSourceInitializer, HandlerBinder, StackTraceFilter, ExecutorFactory, RewardItem, ValueSupplier {
    public static MultiTypeHelper defaultInstance;
    public static MultiTypeHelper alternateInstance;
    /**
     * The switches test only 12, 22 and 26 to 28; any other value takes each switch's default
     * branch.
     */
    public final int type;

    public MultiTypeHelper(int n) {
        this.type = n;
    }

    /**
     * Builds a path holding one straight segment from (x1, y1) to (x2, y2).
     */
    public static Path makeLine(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    @Override
    public int identity(int n) {
        return n;
    }

    @Override
    public void reset() {
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public CharSequence getSummaryText(Preference preference) {
        ListPreference listPreference = (ListPreference)preference;
        // Calling getClass() on a null preference throws NullPointerException here; a preference
        // that is not a ListPreference has already failed at the cast.
        listPreference.getClass();
        // Returns the not_set string when no entry is chosen, otherwise the chosen entry.
        return TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.mContext.getString(R.string.not_set) : listPreference.getEntry();
    }

    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object source) throws IOException {
        // A source that is not a ByteBuffer throws ClassCastException before the extractor is
        // touched.
        source = (ByteBuffer)source;
        mediaExtractor.setDataSource(new ByteBufferMediaSource((ByteBuffer)source));
    }

    @Override
    public void onEvent(long l, String message) {
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public SettingsData parseSettings(MultiTypeHelper clock, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        // Absent keys fall back to defaults: 3600 seconds of caching, 10 uploads per minute,
        // backoff base 1.2 and 60-second backoff steps.
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        // Without a session object the limit is read from an empty JSONObject, so it becomes the
        // default 8.
        SessionSettings sessionSettings = json.has("session") ? new SessionSettings(json.getJSONObject("session").optInt("max_custom_exception_events", 8)) : new SessionSettings(new JSONObject().optInt("max_custom_exception_events", 8));
        // features is required: getJSONObject throws JSONException when it is absent, unlike the
        // optional keys around it.
        JSONObject features = json.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
        FeatureFlags featureFlags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);
        // An explicit expires_at wins; otherwise expiry is now plus the cache duration in
        // milliseconds, so 3600 gives now + 3,600,000.
        long expiresAt = json.has("expires_at") ? json.optLong("expires_at") : (long)cacheDuration * 1000L + System.currentTimeMillis();
        return new SettingsData(expiresAt, sessionSettings, featureFlags, uploadRate, backoffBase, backoffStep);
    }

    // Keeps at most ten consecutive copies of a repeating sequence of frames.
    @Override
    public StackTraceElement[] filter(StackTraceElement[] iSource) {
        // Maps each frame to the index where it was last seen, so a recurring frame marks a
        // candidate block running from that index up to i.
        HashMap<StackTraceElement, Integer> lastIndex = new HashMap<StackTraceElement, Integer>();
        int count = 0;
        StackTraceElement[] buffer = new StackTraceElement[iSource.length];
        // Counts the copies of the current block kept so far; the first copy was written frame by
        // frame, so counting starts at 1.
        int repeats = 1;
        block2: for (int i = 0; i < iSource.length; ++i) {
            StackTraceElement stackTraceElement = iSource[i];
            Integer previous = lastIndex.get(stackTraceElement);
            block3: {
                int span;
                // The bound check keeps iSource[i + j] in range. Example: A B repeated 12 times;
                // at i=2 A was last seen at 0, span is 2 and A B matches A B. Nine repeats are
                // copied (repeats 2 to 10) and the last two are skipped, leaving 20 of 24 frames.
                if (previous != null && i + (span = i - previous.intValue()) <= iSource.length) {
                    for (int j = 0; j < span; ++j) {
                        if (iSource[previous + j].equals(iSource[i + j])) {
                            continue;
                        }
                        // A mismatch means there is no full repeat, so the frame is copied singly
                        // below.
                        break block3;
                    }
                    int runLength = i - previous;
                    if (repeats < 10) {
                        System.arraycopy(iSource, i, buffer, count, runLength);
                        count += runLength;
                        ++repeats;
                    }
                    lastIndex.put(stackTraceElement, i);
                    // Kept or skipped, the matched block is jumped over; with the loop increment,
                    // i lands where the next copy would start.
                    i += runLength - 1;
                    continue block2;
                }
            }
            buffer[count] = iSource[i];
            ++count;
            // Any frame outside a repeat restarts the count, so a later run gets its own ten
            // copies.
            repeats = 1;
            lastIndex.put(stackTraceElement, i);
        }
        StackTraceElement[] trimmed = new StackTraceElement[count];
        System.arraycopy(buffer, 0, trimmed, 0, count);
        // When nothing was dropped, including empty input, the original array is returned instead
        // of the copy.
        return count < iSource.length ? trimmed : iSource;
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
        source = (ByteBuffer)source;
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaSource((ByteBuffer)source));
    }

    public boolean isEmptyText(CharSequence charSequence) {
        return charSequence instanceof EmptyText;
    }

    @Override
    public Loader createLoader(LoaderRegistry registry) {
        switch (this.type) {
            default: {
                return new UrlLoader(registry.build(ImageUrl.class, InputStream.class));
            }
            // Only type 12 reaches here and builds a Uri to ParcelFileDescriptor loader; the
            // default branch above covers every other type.
            case 12: 
        }
        return new UriLoader(registry.build(Uri.class, ParcelFileDescriptor.class), 0);
    }

    @Override
    public Object createValue() {
        // Types 26, 27 and 28 each pick a different static factory; any other type uses the last
        // one.
        switch (this.type) {
            case 26: {
                return zznu.zza();
            }
            case 27: {
                return zzoy.zzk();
            }
            case 28: {
                return zzoy.zzd();
            }
            default: {
                return zzoy.zzh();
            }
        }
    }

    public MultiTypeHelper() {
        // Type 9 matches no case, so every switch in this class takes its default branch.
        this.type = 9;
        new LinkedHashSet<>();
    }

    @Override
    public void bindHandler(EventHandler handler) {
    }

    @Override
    public Object createExecutor() {
        switch (this.type) {
            default: {
                // Each call creates a new single-thread executor, while type 22 gets a
                // DefaultComponent below.
                ExecutorService executorService = Executors.newSingleThreadExecutor(new SimpleThreadFactory(3));
                Checks.notNull(executorService);
                return executorService;
            }
            case 22: 
        }
        return new DefaultComponent();
    }
}
