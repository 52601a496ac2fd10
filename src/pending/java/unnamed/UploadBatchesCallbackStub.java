/*
 * Binder stub that receives an upload-batches result over IPC and passes it to a waiting thread
 * through a shared AtomicReference. Transaction code 2 is unparceled into a BatchResult and handed
 * to setResult, and all other codes return false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzbw;
import com.google.android.gms.internal.measurement.zzbx;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends zzbx implements UploadBatchesCallback {
    public final AtomicReference result;

    public UploadBatchesCallbackStub(AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.result = atomicReference;
    }

    @Override
    public final void setResult(BatchResult batchResult) {
        // Storing the result and calling notifyAll under the reference's own monitor wakes threads
        // that wait on that same object.
        synchronized (this.result) {
            this.result.set(batchResult);
            this.result.notifyAll();
        }
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Returning true tells the binder layer that this stub handled the transaction.
        if (i == 2) {
            BatchResult batchResult = zzbw.zza(parcel, BatchResult.CREATOR);
            zzbw.zzb(parcel);
            setResult(batchResult);
            return true;
        }
        return false;
    }
}
