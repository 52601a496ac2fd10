package unnamed;

import okhttp3.OkHttpClient;

public final class ApiRequestChain
{
    public final OkHttpClient client;
    public final L40 scheduler;
    public final ImageDecoder2 decoder;

    public ApiRequestChain(final OkHttpClient client, final L40 scheduler) {
        this.decoder = new ImageDecoder2();
        this.client = client;
        this.scheduler = scheduler;
    }

    /**
     * Sl0.i receives the value and the scheduler before use. The fetch step, the
     * LinkPreviewHandler step and the final fetch step each follow a g80 wrap on the same
     * scheduler.
     */
    public final F70 observeValue(final String s) {
        Sl0.i(s, "value is null");
        final G70 source = new G70(s);
        final F70 fetched = new F70(source, new ImageFetchFunction(this, 0), 1);
        final L40 scheduler = this.scheduler;
        Sl0.i(scheduler, "scheduler is null");
        final g80 fetchedOnScheduler = new g80(0, fetched, scheduler);
        final F70 handled = new F70(fetchedOnScheduler, new LinkPreviewHandler(19), 0);
        final g80 handledOnScheduler = new g80(0, handled, scheduler);
        return new F70(handledOnScheduler, new ImageFetchFunction(this, 1), 0);
    }
}
