/*
 * One class serving several unrelated callback roles. delegate holds the object each role works
 * on, and mode matters only in onComplete. Depending on the caller, delegate is a ValueSupplier, a
 * TaskContinuation or CountDownLatch, an AdHolder, a request for a service call, a pattern cache,
 * a Service or a TokenRequest. Each method casts delegate to the type it needs, so a method must
 * match how the instance was built.
 */
package unnamed;

import android.app.Service;
import android.os.Parcel;
import android.util.Log;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import kotlin.ResultKt;

public class CallbackAdapter implements AdResultListener, OnCompleteListener, ValueSupplier, ServiceCall, Continuation {
    public final int mode;
    /**
     * Set by the two-argument and no-argument constructors. The int-only constructor leaves it
     * null, so methods that read delegate need an instance built by one of the others.
     */
    public Object delegate;

    public CallbackAdapter(int i) {
        mode = i;
    }

    @Override
    public Object get() {
        return ((ValueSupplier) delegate).get();
    }

    @Override
    public void onComplete(Task task) {
        switch (mode) {
            // Bridges a Task into a continuation. A failure resumes with a failure result, a
            // cancellation cancels, and a success resumes with the task's result.
            case 3:
                Exception exception = task.getException();
                TaskContinuation continuation = (TaskContinuation) delegate;
                if (exception == null) {
                    if (task.isCanceled()) {
                        continuation.cancel(null);
                        return;
                    } else {
                        continuation.resumeWith(task.getResult());
                        return;
                    }
                }
                continuation.resumeWith(ResultKt.createFailure(exception));
                return;
            // Every mode other than 3 counts down a latch. This lets a thread blocked on await
            // continue once the task completes, whether it succeeded or not.
            default:
                ((CountDownLatch) delegate).countDown();
                return;
        }
    }

    public CallbackAdapter(Object delegate, int type) {
        mode = type;
        this.delegate = delegate;
    }

    public CallbackAdapter() {
        mode = 0;
        // cache of compiled patterns used by cachedPattern
        PickerHost patternCache = new PickerHost(28, false);
        patternCache.value = new LruMap(134, 0.75f, true);
        delegate = patternCache;
    }

    @Override
    public void onAdFailed(String s) {
        AdHolder adHolder = (AdHolder) delegate;
        // 8 is View.GONE and 0 is View.VISIBLE. On failure the ad container and the placeholder
        // are hidden, and the page indicator is shown instead.
        adHolder.adContainer.setVisibility(8);
        ((SpringDotsIndicator) adHolder.indicatorHolder.value).setVisibility(0);
        adHolder.placeholderView.setVisibility(8);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onAdFailed: ");
        stringBuilder.append(s);
        Log.e("ViewPagerAdapterWithNat", stringBuilder.toString());
    }

    @Override
    public void onAdLoaded(String str) {
        Log.e("ViewPagerAdapterWithNat", "onAdLoaded: ".concat(str));
        NativeAdManager nativeAdManager = AGMG_SplashActivity.nativeAdManager;
        AdHolder adHolder = (AdHolder) delegate;
        nativeAdManager.showNativeAd(adHolder.activity, adHolder.adContainer, R.layout.ad_native_google_full, R.layout.ad_native_google_full, new AdListenerAdapter(this));
    }

    @Override
    public void accept(Object obj, Object obj2) {
        BaseServiceClient client = (ServiceClient) obj;
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        zaa service = (ServiceProxy) client.getService();
        Parcel parcel = service.zaa();
        zac.zac(parcel, (ServiceRequest) delegate);
        service.zad(1, parcel);
        // The source is completed with null once the send call returns, so callers of the task
        // receive no payload.
        source.setResult(null);
    }

    public Pattern cachedPattern(String regex) {
        Pattern compile;
        PickerHost patternCache = (PickerHost) delegate;
        synchronized (patternCache) {
            compile = (Pattern) ((LruMap) patternCache.value).get(regex);
        }
        // The lock is not held while compiling, so two callers that both miss the same regex may
        // each compile it. The later put then replaces the earlier entry with an equivalent
        // pattern.
        if (compile == null) {
            compile = Pattern.compile(regex);
            PickerHost patternCache2 = (PickerHost) delegate;
            synchronized (patternCache2) {
                ((LruMap) patternCache2.value).put(regex, compile);
            }
        }
        return compile;
    }

    public ServiceLogger newTracker() {
        ServiceLogger logger = ServiceRuntime.getInstance((Service) delegate, null, null).logger;
        ServiceRuntime.checkInitialized(logger);
        return logger;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            return ((TokenRequest) delegate).withToken((String) task.getResult());
        } else {
            Throwable exception = task.getException();
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");
            // When no token is obtained, the request still continues, using the literal
            // "NO_RECAPTCHA" in place of a real token.
            return ((TokenRequest) delegate).withToken("NO_RECAPTCHA");
        }
    }
}
