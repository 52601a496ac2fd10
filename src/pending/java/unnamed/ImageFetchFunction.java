package unnamed;

import com.lanmetor.messages.smstexting.model.AGMG_Dimension;
import com.lanmetor.messages.smstexting.model.AGMG_ImageInfo;
import com.lanmetor.messages.smstexting.model.AGMG_PreviewData;

import java.io.EOFException;
import java.util.AbstractMap;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Kind 0 returns the raw response, and kind 1 zips preview data with its images sorted by size.
 * Kind 2 builds the lookup for one URL; any other kind fetches a URL and reads its image
 * dimensions.
 */
public final class ImageFetchFunction implements ThrowingFunction {

  public final int kind;

  public final ApiRequestChain fetcher;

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
          ObjectChecks.requireNonNull(previewData, "value is null");
          ValueSingle previewSingle = new ValueSingle(previewData);
          List urls = (List) entry.getValue();
          ObjectChecks.requireNonNull(urls, "source is null");
          SequenceAdapter urlSequence = new SequenceAdapter(new SequenceSource(urls));
          int prefetch = StreamDefaults.bufferSize;
          // Concurrency is unbounded, so every URL may be requested at once.
          ObjectChecks.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
          ObjectChecks.verifyPositive(prefetch, "prefetch");
          // Each URL goes through the kind 2 pipeline.
          FlatMapSource imageInfos = new FlatMapSource(urlSequence, new ImageFetchFunction(fetcher, 2), prefetch);
          MessageComparator bySize = new MessageComparator(17);
          ObjectChecks.verifyPositive(16, "capacityHint");
          // Collected image infos are ordered with MessageComparator kind 17, largest area first.
          SingleMapper sortedImages = new SingleMapper(new ListCollector(imageInfos), new FunctionAdapter(bySize, 22), 1);
          ZipperAdapter zipper = new ZipperAdapter(new StreamFunctions(20));
          ZipSource[] sources = {previewSingle, sortedImages};
          return new ZippedSingle(1, sources, zipper);
        case 2:
          String str2 = (String) obj;
          PresentResult present = ResultWrapper.of(str2);
          // Kind 3 falls into the default branch, which does the fetch and reads the dimensions.
          ResultOperator fetched = new ResultOperator(present, new ImageFetchFunction(fetcher, 3), 0);
          ResultOperator mapped = new ResultOperator(fetched, new StreamFunctions(21), 1);
          WorkScheduler scheduler = fetcher.scheduler;
          // A null scheduler fails here, before any request is made.
          ObjectChecks.requireNonNull(scheduler, "scheduler is null");
          ResultOperator scheduled = new ResultOperator(mapped, scheduler, 2);
          return new SequenceSource(scheduled);
        default:
          String str3 = (String) obj;

          Request request = new Request.Builder()
                  .url(str3)
                  .build();
          Response response = fetcher.client.newCall(request).execute();
          ImageDecoder2 imageDecoder2 = null;

          int i = -1;

          try {
            ResponseBody body = response.body();
            Objects.requireNonNull(body);
            MediaType mediaType = body.contentType();
            Objects.requireNonNull(mediaType);
            // The whole type string must match exactly. Any other type leaves i at -1 and yields
            // EmptyResult.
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
            imageDecoder2 = fetcher.lock;
            // PNG, BMP and GIF keep width and height at fixed header offsets
            switch (i) {
              case 0:
                BufferedSource jpegSource = response.body().source();
                Objects.requireNonNull(imageDecoder2);
                return ResultWrapper.of(new AGMG_ImageInfo(str3, ImageDecoder2.readJpegDimension(jpegSource)));
              case 1:
                BufferedSource pngSource = response.body().source();
                Objects.requireNonNull(imageDecoder2);
                // PNG: an 8-byte signature, a 4-byte chunk length and the 4-byte IHDR tag make 16
                // bytes. Width and height follow as big-endian ints.
                pngSource.skip(16L);
                int pngWidth = pngSource.readInt();
                int pngHeight = pngSource.readInt();
                return ResultWrapper.of(new AGMG_ImageInfo(str3,
                        new AGMG_Dimension(pngWidth, pngHeight)));
              case 2:
                BufferedSource bmpSource = response.body().source();
                Objects.requireNonNull(imageDecoder2);
                // BMP: a 14-byte file header and a 4-byte info header size make 18 bytes. Width
                // and height follow as little-endian ints; height can be negative.
                bmpSource.skip(18L);
                int bmpWidth = bmpSource.readIntLe();
                int bmpHeight = bmpSource.readIntLe();
                return ResultWrapper.of(new AGMG_ImageInfo(str3,
                        new AGMG_Dimension(bmpWidth, bmpHeight)));
              case 3:
                BufferedSource gifSource = response.body().source();
                Objects.requireNonNull(imageDecoder2);
                // GIF: a 6-byte signature and version, then 16-bit little-endian width and height.
                // Read as signed shorts, sizes above 32767 come out negative.
                gifSource.skip(6L);
                short gifWidth = gifSource.readShortLe();
                short gifHeight = gifSource.readShortLe();
                return ResultWrapper.of(new AGMG_ImageInfo(str3,
                        new AGMG_Dimension((int) gifWidth, (int) gifHeight)));
              default:
                return EmptyResult.INSTANCE;
            }
          } finally {
            // The body is closed on every path, including EmptyResult and thrown exceptions.
            if (response.body() != null) {
              response.body().close();
            }
          }
        case 0:
          String str0 = (String) obj;
          Request request0 = new Request.Builder()
                  .url(str0)
                  .build();
          // The response is returned unclosed, so the caller owns closing it.
          return fetcher.client.newCall(request0).execute();
      }
    } catch (Throwable thrown) {
      // Checked exceptions are rethrown unchanged, not wrapped.
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates as it is.
    throw (T) thrown;
  }
}
