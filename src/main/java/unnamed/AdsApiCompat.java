/*
 * Static helpers that create a Topics request builder, set its ads SDK name, create a measurement
 * deletion request builder and get a job scheduler tied to one namespace; the first two helpers
 * have empty bodies.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.job.JobScheduler;

public abstract class AdsApiCompat extends Object
{
    public static void noOpFirst() {
    }
    
    public static void noOpSecond() {
    }
    
    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }
    
    public static GetTopicsRequest.Builder withAdsSdkName(final GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }
    
    public static void newDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }
    
    public static JobScheduler jobSchedulerForWork(final JobScheduler jobScheduler) {
        // Jobs scheduled through the returned scheduler live in that namespace, apart from the
        // app's other jobs.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
