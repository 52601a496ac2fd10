package unnamed;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import okhttp3.OkHttpClient;

public final class ApiRequestChain
{
    public final OkHttpClient client;
    public final Scheduler scheduler;
    public final ImageDecoder2 decoder;

    public ApiRequestChain(final OkHttpClient client, final Scheduler scheduler) {
        this.decoder = new ImageDecoder2();
        this.client = client;
        this.scheduler = scheduler;
    }

    /**
     * ObjectHelper.requireNonNull receives the value and the scheduler before use. The fetch step, the
     * LinkPreviewHandler step and the final fetch step each follow a subscribeOn on the same
     * scheduler.
     */
    public final Observable observeValue(final String s) {
        ObjectHelper.requireNonNull(s, "value is null");
        final Observable source = Observable.just(s);
        final Observable fetched = source.map(new ImageFetchFunction(this, 0));
        final Scheduler scheduler = this.scheduler;
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        final Observable fetchedOnScheduler = fetched.subscribeOn(scheduler);
        final Observable handled = fetchedOnScheduler.flatMap(new LinkPreviewHandler(19));
        final Observable handledOnScheduler = handled.subscribeOn(scheduler);
        return handledOnScheduler.flatMap(new ImageFetchFunction(this, 1));
    }
}
