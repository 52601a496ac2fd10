/*
 * Runnable whose mode picks one of three jobs over loosely typed fields. Mode 0 prepares a
 * ReceiverHandler and passes it the context, intent and start id. Mode 1 reports an upload result
 * to the request's listener. Other modes stop the measurement service if this start id is the last
 * one and then complete its wakeful intent. Only the four-argument constructor fills the fields,
 * and it sets mode 0.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public final class DispatchRunnable2 implements Runnable {
    public final int mode;
    public int startId;
    public Object context;
    public Object intent;
    public Object handler;

    public DispatchRunnable2(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ((ReceiverHandler) this.handler).prepare();
                ((ReceiverHandler) this.handler).handleIntent((Context) this.context, (Intent) this.intent, this.startId);
                return;
            }
            case 1: {
                ((UploadListener) ((UploadRequest) this.context).listener).onUploadResult(this.startId, (IOException) this.intent, (byte[]) this.handler);
                return;
            }
            default: {
                CallbackAdapter callbackAdapter = (CallbackAdapter) this.context;
                Service service = (Service) callbackAdapter.delegate;
                MeasurementServiceSupport measurementServiceSupport = (MeasurementServiceSupport) service;
                // The logging and completeWakefulIntent run only when stopSelfIfLast returns true
                // for this start id.
                if (measurementServiceSupport.stopSelfIfLast(this.startId)) {
                    ((ServiceLogger) this.handler).logger.logWithValue("Local AppMeasurementService processed last upload request. StartId", this.startId);
                    callbackAdapter.newTracker().logger.logInfo("Completed wakeful intent.");
                    measurementServiceSupport.completeWakefulIntent((Intent) this.intent);
                }
            }
        }
    }


    public DispatchRunnable2(ReceiverHandler receiverHandler, Context context, Intent intent, int i) {
        this.handler = receiverHandler;
        this.context = context;
        this.intent = intent;
        this.startId = i;
        this.mode = 0;
    }
}
