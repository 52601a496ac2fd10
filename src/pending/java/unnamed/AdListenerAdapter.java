/*
 * One adapter serves several unrelated callback interfaces. Each callback casts the single target
 * field to the type it needs, so an instance works only for the callbacks that match the object it
 * was built with and throws ClassCastException for the rest.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.zzapq;
import com.google.android.gms.internal.ads.zzapv;
import com.google.android.gms.internal.ads.zzcab;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AdListenerAdapter implements AdShowCallback, ValueProvider, OnSuccessListener, ConnectionCallback, zzapq, EventCallback {
    public Object target;

    public AdListenerAdapter(Object corrector) {
        this.target = corrector;
    }

    public AdListenerAdapter() {
    }

    @Override
    public void onNativeAdFailed() {
        // target is a CallbackAdapter holding a ViewHolderImages in its base field; on failure the
        // loading and ad layouts are hidden and the dots indicator is shown in their place.
        ViewHolderImages viewHolderImages = (ViewHolderImages) ((CallbackAdapter) target).base;
        viewHolderImages.loadingLayout.setVisibility(View.GONE);
        SpringDotsIndicator springDotsIndicator = (SpringDotsIndicator) viewHolderImages.indicatorBinding.indicatorView;
        springDotsIndicator.setVisibility(View.VISIBLE);
        viewHolderImages.adLayout.setVisibility(View.GONE);
        Log.e("ViewPagerAdapterWithNat", "onAdFailedToShow: The native ad failed to show because of a null object.");
    }

    @Override
    public Object create() {
        CachingProvider provider = (CachingProvider) target;
        if (provider == null) {
            // A null target passes the cast and is then reported as IllegalStateException.
            throw new IllegalStateException();
        }
        return provider.create();
    }

    @Override
    public void onAdShowed(String string) {
        Log.e("ViewPagerAdapterWithNat", "onAdShowed: ".concat(string));
    }


    @Override
    public void onConnectionFailed(ConnectionStatus status) {
        ((ConnectionFailureListener) target).onConnectionFailed(status);
    }

    @Override
    public void onSuccess(Object o) {
        // o is the list of pack names to keep; any other directory is deleted unless its version
        // equals the current version code.
        List list = (List) o;
        PackStorage storage = (PackStorage) target;
        int i = storage.versionSource.versionCode();
        for (File file : (ArrayList<File>) storage.listPackDirs()) {
            if (!list.contains(file.getName()) && PackStorage.versionOf(file) != i) {
                PackStorage.deleteRecursively(file);
            }
        }
    }

    @Override
    public void zza(zzapv zzapv) {
        ((zzcab) target).zzd(zzapv);
    }

    @Override
    public void onEvent(String string, String string2, Bundle bundle) {
        // TextUtils.isEmpty is true for null as well as for an empty name.
        boolean empty = TextUtils.isEmpty(string);
        AnalyticsComponent component = (AnalyticsComponent) target;
        if (!empty) {
            ((AnalyticsService) component.service).getClass();
            // The getClass() call above only forces a NullPointerException for a null service
            // before the call is rejected.
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((AnalyticsService) component.service).clock.getClass();
        // An empty name records an event named "_err" under origin "auto", stamped with the
        // current wall-clock time.
        component.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }
}
