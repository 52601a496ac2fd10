/*
 * Reads the stored last metrics upload time from a SQLite database and pairs it with the timestamp
 * given at construction in a new MetricsState.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LastUploadMetricsQuery implements MetricsQueryFunction {
    public final long timestamp;
    public LastUploadMetricsQuery(long j) {
        this.timestamp = j;
    }

    @Override
    public final Object apply(Object database) {
        Cursor query = ((SQLiteDatabase) database).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            // The move result is not checked; on an empty table moveToNext returns false and
            // getLong throws.
            query.moveToNext();
            MetricsState metricsState = new MetricsState(
                    query.getLong(0),
                    this.timestamp);
            query.close();
            return metricsState;
        } catch (Throwable throwable) {
            query.close();
            throw throwable;
        }
    }
}
