/*
 * Handles an MMS read report off the calling thread. It loads the read-report PDU at the given
 * URI, writes the device's line number into header 137 and persists the result. It then moves the
 * message to the Sent box. The listener ends with status 1 and the new URI on success, or status 2
 * and the original URI otherwise, and finish runs in every case.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.Telephony;

import java.io.IOException;

public final class MmsReadTransaction extends BaseTransaction implements Runnable {

    public final Uri uri;

    public MmsReadTransaction(Context context, int serviceId,
                              TransactionCallback callback, String contentLocation) {
        super(context, serviceId, callback);
        uri = Uri.parse(contentLocation);

        this.contentLocation = contentLocation;

        PduPersister persister = PduPersister.getPduPersister(context);
        tasks.add(persister);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void execute() {
        // execute returns at once; the work happens in run on a new thread named
        // ReadRecTransaction.
        new Thread(this, "ReadRecTransaction").start();
    }

    @Override
    public void run() {
        Uri messageUri   = uri;
        OptionsListener cb = listener;
        Context ctx      = context;

        MessageStore store = MessageStore.getInstance(ctx);

        try {
            // A URI that does not hold a read-report PDU fails this cast with a RuntimeException
            // and ends in the failure path.
            GenericPdu pdu = (ReadRecPdu) store.load(messageUri);

            String lineNumber = SimInfo.getLineNumber(ctx);
            StringValue from = new StringValue(lineNumber);
            ((PduHeaderSet) pdu.headers).setEncodedValue(from, 137);
            persist(-1L, new MmsPersistTask(ctx, pdu).getResult(), PduDefaults.endpoint);

            // Status 1 is set only after the move succeeds, so any earlier failure leaves the
            // status unset.
            Uri newUri = store.moveTo(messageUri, Telephony.Mms.Sent.CONTENT_URI);
            cb.setStatus(1);
            cb.setUri(newUri);

        } catch (IOException iox) {
            // the failure state is recorded in finally
        } catch (TransactionException tex) {
            // the failure state is recorded in finally
        } catch (RuntimeException rte) {
            // the failure state is recorded in finally
        } finally {
            // Any path that did not reach status 1, including an uncaught error, is recorded as
            // status 2 with the original URI before finish.
            if (cb.getStatus() != 1) {
                cb.setStatus(2);
                cb.setUri(messageUri);
            }
            finish();
        }
    }
}
