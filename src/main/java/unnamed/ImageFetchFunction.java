/*
 * Fetches images over HTTP with OkHttp and, through RxJava, turns a link preview plus its image
 * URLs into that preview paired with each image's size. The kind field picks the step. Kind 1 fans
 * the URL list out through kind 2. Kind 2 wraps one URL in a Maybe that runs the size probe on the
 * fetcher's scheduler. Any kind other than 0, 1 and 2 is that probe, reading width and height from
 * the response's first bytes. Kind 0 only returns the raw Response. The ApiRequestChain supplies
 * the HTTP client, scheduler and decoder.
 */
package unnamed;

import com.lanmetor.messages.smstexting.model.AGMG_Dimension;
import com.lanmetor.messages.smstexting.model.AGMG_ImageInfo;
import com.lanmetor.messages.smstexting.model.AGMG_PreviewData;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import okio.BufferedSource;

import java.io.EOFException;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ImageFetchFunction implements ThrowingFunction {

  public final int kind;

  public final ApiRequestChain fetcher;

  /**
   * Kind 1 expects a SimpleEntry of preview and URL list, kind 1's nested steps expect a URL
   * String, and the kind decides which of these casts apply.
   */
  public ImageFetchFunction(ApiRequestChain fetcher, int kind) {
    this.fetcher = fetcher;
    this.kind = kind;
  }

  @Override
  public final Object apply(Object obj) throws EOFException, InvalidPropertiesFormatException {
    try {
      switch (kind) {
        case 1:
          AbstractMap.SimpleEntry entry = (AbstractMap.SimpleEntry) obj;
          AGMG_PreviewData previewData = (AGMG_PreviewData) entry.getKey();
          ObjectHelper.requireNonNull(previewData, "value is null");
          Single previewSingle = Single.just(previewData);
          List urls = (List) entry.getValue();
          ObjectHelper.requireNonNull(urls, "source is null");
          Observable urlSequence = Observable.fromIterable(urls);
          int prefetch = Flowable.bufferSize();
          ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
          ObjectHelper.verifyPositive(prefetch, "prefetch");
          // Each URL becomes its own inner stream with no concurrency cap, so image results arrive
          // in the order the downloads finish, not in list order.
          Observable imageInfos = urlSequence.flatMap(new ImageFetchFunction(fetcher, 2), false, Integer.MAX_VALUE, prefetch);
          MessageComparator bySize = new MessageComparator(17);
          ObjectHelper.verifyPositive(16, "capacityHint");
          // Sorting after collecting gives a fixed order: comparator kind 17 puts the largest area
          // first, so 100x50 (area 5000) comes before 40x40 (area 1600).
          Single sortedImages = imageInfos.toList(16).map(list -> {
            Collections.sort((List) list, bySize);
            return list;
          });
          // The preview and its sorted images come out as one pair.
          return Single.zip(previewSingle, sortedImages, (preview, images) -> new AbstractMap.SimpleEntry(preview, images)).toObservable();
        case 2:
          String str2 = (String) obj;
          Maybe present = Maybe.just(str2);
          // Any kind above 2 lands in the default branch, so kind 3 here runs the size probe for
          // this URL.
          Maybe fetched = present.flatMap(new ImageFetchFunction(fetcher, 3));
          // An image that cannot be fetched is left out instead of failing the whole preview.
          Maybe mapped = fetched.onErrorComplete();
          Scheduler scheduler = fetcher.scheduler;
          ObjectHelper.requireNonNull(scheduler, "scheduler is null");
          // subscribeOn moves the blocking HTTP call made by the probe onto the fetcher's
          // scheduler instead of the subscribing thread.
          Maybe scheduled = mapped.subscribeOn(scheduler);
          return scheduled.toObservable();
        default:
          String str3 = (String) obj;

          Request request = new Request.Builder()
                  .url(str3)
                  .build();
          // execute() blocks until the response headers arrive, and an IOException leaves through
          // sneakyThrow.
          Response response = fetcher.client.newCall(request).execute();
          ImageDecoder2 imageDecoder2 = null;

          // Stays -1 for any content type not listed, which ends in Maybe.empty(), so that image
          // is dropped without an error.
          int i = -1;

          try {
            ResponseBody body = response.body();
            // A missing body or content type throws NullPointerException, which onErrorComplete in
            // the kind 2 chain turns into an empty result.
            Objects.requireNonNull(body);
            MediaType mediaType = body.contentType();
            Objects.requireNonNull(mediaType);
            switch (mediaType.toString()) {
              case "image/bmp":
                i = 2;
                break;
              case "image/gif":
                i = 3;
                break;
              case "image/jpeg":
                i = 0;
                break;
              case "image/png":
                i = 1;
                break;
            }
            imageDecoder2 = fetcher.decoder;
            // PNG, BMP and GIF keep width and height at fixed header offsets
            switch (i) {
              case 0:
                BufferedSource jpegSource = response.body().source();
                // The decoder must be present for every format, not only JPEG; JPEG sizes are read
                // by ImageDecoder2.readJpegDimension.
                Objects.requireNonNull(imageDecoder2);
                return Maybe.just(new AGMG_ImageInfo(str3, ImageDecoder2.readJpegDimension(jpegSource)));
              case 1:
                BufferedSource pngSource = response.body().source();
                Objects.requireNonNull(imageDecoder2);
                // Skips the first 16 bytes, then reads width and height as big-endian 32-bit ints.
                pngSource.skip(16L);
                int pngWidth = pngSource.readInt();
                int pngHeight = pngSource.readInt();
                return Maybe.just(new AGMG_ImageInfo(str3,
                        new AGMG_Dimension(pngWidth, pngHeight)));
              case 2:
                BufferedSource bmpSource = response.body().source();
                Objects.requireNonNull(imageDecoder2);
                // Skips 18 bytes, then reads width and height as little-endian 32-bit ints.
                bmpSource.skip(18L);
                int bmpWidth = bmpSource.readIntLe();
                int bmpHeight = bmpSource.readIntLe();
                return Maybe.just(new AGMG_ImageInfo(str3,
                        new AGMG_Dimension(bmpWidth, bmpHeight)));
              case 3:
                BufferedSource gifSource = response.body().source();
                Objects.requireNonNull(imageDecoder2);
                // Skips 6 bytes, then reads width and height as little-endian 16-bit values that
                // are widened to int below.
                gifSource.skip(6L);
                short gifWidth = gifSource.readShortLe();
                short gifHeight = gifSource.readShortLe();
                return Maybe.just(new AGMG_ImageInfo(str3,
                        new AGMG_Dimension((int) gifWidth, (int) gifHeight)));
              default:
                return Maybe.empty();
            }
          } finally {
            // Runs on every exit from the probe, including the returns above and thrown errors, so
            // the body is closed once the size bytes are read.
            if (response.body() != null) {
              response.body().close();
            }
          }
        case 0:
          String str0 = (String) obj;
          Request request0 = new Request.Builder()
                  .url(str0)
                  .build();
          // The Response is returned open, so the caller owns it and must close its body.
          return fetcher.client.newCall(request0).execute();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rethrows the Throwable unchanged, without wrapping. The unchecked cast lets checked exceptions
   * such as IOException leave apply. The RuntimeException return type only lets callers write
   * throw sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
